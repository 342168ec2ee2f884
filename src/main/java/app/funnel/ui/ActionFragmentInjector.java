/*
 * Member injector for ActionFragment. Each static method assigns one dependency straight into a
 * field of the given instance, so those fields must be reachable from this package and not final.
 * Nothing here checks for null or enforces an order: a caller runs whichever setters it needs, and
 * a repeated call for the same field overwrites the earlier value.
 */
package app.funnel.ui;

import app.analytics2.AppsFlyerTracker;
import app.analytics3.FirebaseEventsManager;
import app.api.job.JobRepository;
import app.checkout.CheckoutPresenter;
import app.data2.ImageUploadRepository;
import app.prefs.UserPrefs;

import com.valbenex.app.services.JobService;

public final class ActionFragmentInjector implements ap.b_2<ActionFragment> {
  /**
   * Stores the tracker as given, so passing null leaves the field null.
   */
  public static void injectAppsFlyerEventsManager(ActionFragment instance, AppsFlyerTracker appsFlyerEventsManager) {
    instance.appsFlyerEventsManager = appsFlyerEventsManager;
  }

  public static void injectFireBaseEventsManager(ActionFragment instance, FirebaseEventsManager fireBaseEventsManager) {
    instance.fireBaseEventsManager = fireBaseEventsManager;
  }

  public static void injectJobRemoteRepo(ActionFragment instance, JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }

  public static void injectJobService(ActionFragment instance, JobService jobService) {
    instance.jobService = jobService;
  }

  public static void injectOrderPresenter(ActionFragment instance, CheckoutPresenter orderPresenter) {
    instance.orderPresenter = orderPresenter;
  }

  public static void injectUserPrefs(ActionFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUploadMultipleFiles(ActionFragment instance, ImageUploadRepository uploadMultipleFiles) {
    instance.uploadMultipleFiles = uploadMultipleFiles;
  }
}
