/*
 * Static setters fill an AddressFragment2 by direct field writes, a QuoteRepository into
 * remoteRepo and a PropertyDetailsLoader into addressInfo; either may run first and null is stored
 * as is.
 */
package app.fragment;

import app.api.job.QuoteRepository;
import property.PropertyDetailsLoader;

import injection.Injector;

public final class DialogMembersInjectorTwo implements Injector<AddressFragment2> {


  public static void setSessionStore(AddressFragment2 instance, QuoteRepository sessionStore) {
    instance.remoteRepo = sessionStore;
  }

  public static void setSettings(AddressFragment2 instance,
      PropertyDetailsLoader settings) {
    instance.addressInfo = settings;
  }
}
