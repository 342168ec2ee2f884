/*
 * Has NetworkModule build QuoteService from the given Retrofit, and returns it through
 * ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.lorvinix.valbenex.service.QuoteService;

import retrofit2.Retrofit;

public final class QuoteServiceFactory implements Provider<QuoteService> {
  public static QuoteService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideQuoteService(retrofit));
  }
}
