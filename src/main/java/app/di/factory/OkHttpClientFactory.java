/*
 * Asks NetworkModule to assemble the OkHttpClient from the token store, the AuthInterceptor and
 * the application, and returns it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import android.app.Application;

import app.prefs.UserPrefs;
import binding.ClassNameHelper;
import binding.Provider;
import http.OkHttpClient;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
  public static OkHttpClient provide(NetworkModule instance, UserPrefs tokenStore,
      AuthInterceptor authInterceptor, Application application) {
    return ClassNameHelper.checkNotNull(instance.provideOkHttpClient(tokenStore, authInterceptor, application));
  }
}
