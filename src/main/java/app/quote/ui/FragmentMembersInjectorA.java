/*
 * Static setters that write an injected JobRepository and CustomQuotePresenter2 straight into
 * CustomQuoteScheduleFragment's fields. Each assigns one field as given, with no null check, and
 * calling one again replaces the earlier value.
 */
package app.quote.ui;

import ap.MembersInjector;

import app.api.job.JobRepository;

import app.quote6.CustomQuotePresenter2;

public final class FragmentMembersInjectorA implements MembersInjector<CustomQuoteScheduleFragment> {
  public FragmentMembersInjectorA() {
  }

  public static void injectDependency(CustomQuoteScheduleFragment instance, JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }

  public static void injectService(CustomQuoteScheduleFragment instance,
      CustomQuotePresenter2 presenter) {
    instance.presenter = presenter;
  }
}
