/*
 * Two independent static setters write a JobRepository into a CheckoutActivity's jobRemoteRepo
 * field and a QuoteRepository into its elmowRemoteRepo field, storing each reference as given.
 */
package app.inject;

import ap.MembersInjector;

import app.api.job.JobRepository;
import app.api.job.QuoteRepository;

public final class SampleMembersInjector implements MembersInjector<CheckoutActivity> {
  public static void injectJobRemoteRepo(CheckoutActivity instance, JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }

  public static void injectElmowRemoteRepo(CheckoutActivity instance,
      QuoteRepository elmowRemoteRepo) {
    instance.elmowRemoteRepo = elmowRemoteRepo;
  }
}
