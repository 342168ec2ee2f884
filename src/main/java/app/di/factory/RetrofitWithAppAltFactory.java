/*
 * Gets a Retrofit from NetworkModule.provideRetrofitSecondary, which also takes the application,
 * as opposed to the provideRetrofitPrimary variant. The result passes through
 * ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import android.app.Application;

import binding.ClassNameHelper;
import binding.Provider;
import retrofit2.Retrofit;

import http.OkHttpClient;

public final class RetrofitWithAppAltFactory implements Provider<Retrofit> {
  public static Retrofit provide(NetworkModule instance, OkHttpClient okHttpClient,
      Application application) {
    return ClassNameHelper.checkNotNull(instance.provideRetrofitSecondary(okHttpClient, application));
  }
}
