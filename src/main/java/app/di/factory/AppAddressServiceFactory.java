/*
 * Creates the app-side AddressService from a Retrofit instance via
 * NetworkModule.provideAddressService and returns it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.valbenex.app.services.AddressService;

import retrofit2.Retrofit;

/**
 * Supplies the com.valbenex.app AddressService, not the com.lorvinix.valbenex one.
 */
public final class AppAddressServiceFactory implements Provider<AddressService> {
  public static AddressService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideAddressService(retrofit));
  }
}
