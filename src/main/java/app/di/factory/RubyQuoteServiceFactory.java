/*
 * Returns the RubyQuoteService that NetworkModule builds from the supplied Retrofit, after passing
 * it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.lorvinix.valbenex.service.RubyQuoteService;

import retrofit2.Retrofit;

public final class RubyQuoteServiceFactory implements Provider<RubyQuoteService> {
  public static RubyQuoteService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideRubyQuoteService(retrofit));
  }
}
