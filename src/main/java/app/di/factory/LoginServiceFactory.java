/*
 * Has NetworkModule build LoginService from the given Retrofit, and returns it through
 * ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.lorvinix.valbenex.service.LoginService;

import retrofit2.Retrofit;

public final class LoginServiceFactory implements Provider<LoginService> {
  public static LoginService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideLoginService(retrofit));
  }
}
