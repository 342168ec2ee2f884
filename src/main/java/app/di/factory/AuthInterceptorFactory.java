/*
 * Creates a new AuthInterceptor on every call, wrapping the given UserPrefs as its token store.
 */
package app.di.factory;

import app.prefs.UserPrefs;
import binding.Provider;

public final class AuthInterceptorFactory implements Provider<AuthInterceptor> {
  public static AuthInterceptor provide(UserPrefs context) {
    return new AuthInterceptor(context);
  }
}
