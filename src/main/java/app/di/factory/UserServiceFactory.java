/*
 * Has NetworkModule build UserService from the given Retrofit, and returns it through
 * ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.lorvinix.valbenex.service.UserService;

import retrofit2.Retrofit;

public final class UserServiceFactory implements Provider<UserService> {
  public static UserService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideUserService(retrofit));
  }
}
