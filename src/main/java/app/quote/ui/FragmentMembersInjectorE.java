/*
 * Static setters, one per field, that write QuoteSubmitFragment's injected dependencies directly
 * into its fields: the job repository, the JobService, the UserPrefs, the summary presenter and
 * the image upload repository. Each assigns its argument as given, with no null check. No setter
 * reads another field, so their order does not matter, and calling one twice keeps the last value.
 */
package app.quote.ui;

import ap.MembersInjector;

import app.api.job.JobRepository;

import app.data2.ImageUploadRepository;

import app.prefs.UserPrefs;

import app.quote6.CustomQuoteSummaryPresenter;

import com.valbenex.app.services.JobService;

public final class FragmentMembersInjectorE implements MembersInjector<QuoteSubmitFragment> {
  public FragmentMembersInjectorE() {
  }

  public static void injectDependency(QuoteSubmitFragment instance, JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }

  public static void injectJobService(QuoteSubmitFragment instance, JobService jobService) {
    instance.jobService = jobService;
  }

  public static void injectServiceB(QuoteSubmitFragment instance, UserPrefs preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepository(QuoteSubmitFragment instance,
      CustomQuoteSummaryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(QuoteSubmitFragment instance,
      ImageUploadRepository uploadMultipleFiles) {
    instance.uploadMultipleFiles = uploadMultipleFiles;
  }
}
