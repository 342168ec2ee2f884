/*
 * Builds the AddressServiceNode by having NetworkModule create it from the given Retrofit, then
 * returns it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.lorvinix.valbenex.service.AddressServiceNode;

import retrofit2.Retrofit;

public final class AddressServiceNodeFactory implements Provider<AddressServiceNode> {
  public static AddressServiceNode provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideAddressServiceNode(retrofit));
  }
}
