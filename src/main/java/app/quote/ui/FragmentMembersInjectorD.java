/*
 * A single static setter that writes an injected JobRepository into JobNotesFragment's
 * jobRemoteRepo field, storing the argument as given.
 */
package app.quote.ui;

import ap.MembersInjector;

import app.api.job.JobRepository;

public final class FragmentMembersInjectorD implements MembersInjector<JobNotesFragment> {
  public FragmentMembersInjectorD() {
  }

  public static void injectDependency(JobNotesFragment instance, JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }
}
