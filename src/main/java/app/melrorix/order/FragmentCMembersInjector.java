/*
 * Seven static setters each write one dependency straight into the matching field of a
 * PlaceOrderFragment. No method reads another field, keeps state of its own or checks its
 * argument, so they can run in any order and a null argument simply leaves that field null.
 */
package app.melrorix.order;

import com.valbenex.app.services.JobService;

import app.analytics2.AppsFlyerTracker;
import app.analytics3.FirebaseEventsManager;
import app.api.job.JobRepository;
import app.checkout4.CheckoutPresenter;
import app.data2.ImageUploadRepository;
import app.prefs.UserPrefs;

public final class FragmentCMembersInjector implements ap.b_2<PlaceOrderFragment> {
  public static void injectAppsFlyerEventsManager(PlaceOrderFragment instance, AppsFlyerTracker appsFlyerEventsManager) {
    instance.appsFlyerEventsManager = appsFlyerEventsManager;
  }

  public static void injectFireBaseEventsManager(PlaceOrderFragment instance,
      FirebaseEventsManager fireBaseEventsManager) {
    instance.fireBaseEventsManager = fireBaseEventsManager;
  }

  public static void injectJobRemoteRepo(PlaceOrderFragment instance, JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }

  public static void injectJobService(PlaceOrderFragment instance, JobService jobService) {
    instance.jobService = jobService;
  }

  public static void injectOrderPresenter(PlaceOrderFragment instance, CheckoutPresenter orderPresenter) {
    instance.orderPresenter = orderPresenter;
  }

  public static void injectUserPreferences(PlaceOrderFragment instance, UserPrefs userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * The ImageUploadRepository argument lands in the field named uploadMultipleFiles, which follows
   * the method name rather than the type.
   */
  public static void injectUploadMultipleFiles(PlaceOrderFragment instance,
      ImageUploadRepository uploadMultipleFiles) {
    instance.uploadMultipleFiles = uploadMultipleFiles;
  }
}
