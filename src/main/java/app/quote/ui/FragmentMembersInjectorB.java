/*
 * Static setters that write an injected RemoteConfigSource and JobRepository straight into
 * CustomQuoteServicesFragment's fields. The two are independent, so they can be called in either
 * order, and each stores its argument as given with no null check.
 */
package app.quote.ui;

import ap.MembersInjector;

import app.api.job.JobRepository;

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;

public final class FragmentMembersInjectorB implements MembersInjector<CustomQuoteServicesFragment> {
  public FragmentMembersInjectorB() {
  }

  public static void injectRemoteConfig(CustomQuoteServicesFragment instance,
      RemoteConfigSource remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectDependency(CustomQuoteServicesFragment instance,
      JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }
}
