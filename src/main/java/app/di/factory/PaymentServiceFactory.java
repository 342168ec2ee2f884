/*
 * Has NetworkModule build the card-display PaymentService from the given Retrofit instance, and
 * returns it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.valbenex.app.payments.displaycards.retrofit.PaymentService;

import retrofit2.Retrofit;

public final class PaymentServiceFactory implements Provider<PaymentService> {
  public static PaymentService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.providePaymentService(retrofit));
  }
}
