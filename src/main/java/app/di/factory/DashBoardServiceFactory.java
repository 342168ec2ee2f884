/*
 * Returns the DashBoardService that NetworkModule builds from the supplied Retrofit, after passing
 * it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.lorvinix.valbenex.service.DashBoardService;

import retrofit2.Retrofit;

public final class DashBoardServiceFactory implements Provider<DashBoardService> {
  public static DashBoardService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideDashBoardService(retrofit));
  }
}
