/*
 * Three static setters write a JobRepository, UserPrefs and ImageUploadRepository straight into a
 * QuoteFragment's fields. Each is independent, so they may run in any order, and null is stored
 * unchanged.
 */
package app.funnel.ui2;

import ap.MembersInjector;

import app.api.job.JobRepository;
import app.data2.ImageUploadRepository;
import app.prefs.UserPrefs;

public final class HomeMembersInjector implements MembersInjector<QuoteFragment> {
  public static void injectJobRemoteRepo(QuoteFragment instance, JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }

  public static void injectPreferences(QuoteFragment instance, UserPrefs preferences) {
    instance.preferences = preferences;
  }

  public static void injectUploadMultipleFiles(QuoteFragment instance, ImageUploadRepository uploadMultipleFiles) {
    instance.uploadMultipleFiles = uploadMultipleFiles;
  }
}
