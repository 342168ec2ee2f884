/*
 * A single static setter that writes an injected JobRepository into CustomQuoteAddressFragment's
 * jobRemoteRepo field, storing the argument as given.
 */
package app.quote.ui;

import ap.MembersInjector;

import app.api.job.JobRepository;

public final class FragmentMembersInjectorC implements MembersInjector<CustomQuoteAddressFragment> {
  public FragmentMembersInjectorC() {
  }

  public static void injectDependency(CustomQuoteAddressFragment instance,
      JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }
}
