/*
 * Returns the CreditService that NetworkModule builds from the supplied Retrofit, after passing it
 * through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.lorvinix.valbenex.service.CreditService;

import retrofit2.Retrofit;

public final class CreditServiceFactory implements Provider<CreditService> {
  public static CreditService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideCreditService(retrofit));
  }
}
