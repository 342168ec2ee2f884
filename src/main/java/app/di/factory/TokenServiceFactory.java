/*
 * Has NetworkModule build TokenService from the given Retrofit, and returns it through
 * ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.valbenex.app.services.TokenService;

import retrofit2.Retrofit;

public final class TokenServiceFactory implements Provider<TokenService> {
  public static TokenService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideTokenService(retrofit));
  }
}
