/*
 * Creates the MVVM-side AddressService from a Retrofit instance via
 * NetworkModule.provideMvvmAddressService and returns it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.lorvinix.valbenex.service.AddressService;

import retrofit2.Retrofit;

/**
 * Supplies the com.lorvinix.valbenex AddressService, not the com.valbenex.app one.
 */
public final class MvvmAddressServiceFactory implements Provider<AddressService> {
  public static AddressService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideMvvmAddressService(retrofit));
  }
}
