/*
 * Unlike the Retrofit-based factories here, builds VisionService straight from an OkHttpClient
 * through NetworkModule, and returns it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.valbenex.app.services.VisionService;

import http.OkHttpClient;

public final class VisionServiceFactory implements Provider<VisionService> {
  public static VisionService provide(NetworkModule instance, OkHttpClient okHttpClient) {
    return ClassNameHelper.checkNotNull(instance.provideVisionService(okHttpClient));
  }
}
