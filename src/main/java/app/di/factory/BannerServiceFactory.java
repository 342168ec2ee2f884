/*
 * Returns the BannerService that NetworkModule builds from the supplied Retrofit, after passing it
 * through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.lorvinix.valbenex.service.BannerService;

import retrofit2.Retrofit;

public final class BannerServiceFactory implements Provider<BannerService> {
  public static BannerService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideBannerService(retrofit));
  }
}
