/*
 * Obtains the Stripe client from AppProvidersModule using the application, and returns it through
 * ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import android.app.Application;

import binding.ClassNameHelper;
import binding.Provider;
import com.stripe.android.Stripe;

public final class StripeFactory implements Provider<Stripe> {
  public static Stripe provide(AppProvidersModule instance, Application application) {
    return ClassNameHelper.checkNotNull(instance.provideStripe(application));
  }
}
