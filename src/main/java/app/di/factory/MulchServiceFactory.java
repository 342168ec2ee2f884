/*
 * Creates the MulchService from a Retrofit instance via NetworkModule.provideMulchService and
 * returns it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.valbenex.app.landscaping.veltatra.service.MulchService;

import retrofit2.Retrofit;

public final class MulchServiceFactory implements Provider<MulchService> {
  public static MulchService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideMulchService(retrofit));
  }
}
