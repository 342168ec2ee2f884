/*
 * Creates the CustomerService from a Retrofit instance via NetworkModule.provideCustomerService
 * and returns it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.valbenex.app.services.CustomerService;

import retrofit2.Retrofit;

public final class CustomerServiceFactory implements Provider<CustomerService> {
  public static CustomerService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideCustomerService(retrofit));
  }
}
