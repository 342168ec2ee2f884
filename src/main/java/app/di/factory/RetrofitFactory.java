/*
 * Builds the Retrofit instance from an OkHttpClient through NetworkModule.provideRetrofit and
 * returns it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import retrofit2.Retrofit;

import http.OkHttpClient;

public final class RetrofitFactory implements Provider<Retrofit> {
  public static Retrofit provide(NetworkModule instance, OkHttpClient okHttpClient) {
    return ClassNameHelper.checkNotNull(instance.provideRetrofit(okHttpClient));
  }
}
