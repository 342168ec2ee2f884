/*
 * Seven static setters, one per injected field of GutterOrderFragment: two event trackers, the job
 * repository and job service, the order presenter, preferences and the image upload repository.
 * Each assigns the reference directly with no check, so a null argument is stored unchanged.
 * Calling a setter again simply overwrites its field. The setters share no state and can run in
 * any order.
 */
package app.funnel.ui2;

import ap.MembersInjector;

import app.analytics2.AppsFlyerTracker;
import app.analytics3.FirebaseEventsManager;
import app.api.job.JobRepository;
import app.data2.ImageUploadRepository;
import app.prefs.UserPrefs;
import checkout3.OrderSummaryPresenter;

import com.valbenex.app.services.JobService;

public final class ServiceMembersInjector implements MembersInjector<GutterOrderFragment> {
  public static void injectAppsFlyerEventsManager(GutterOrderFragment instance,
      AppsFlyerTracker appsFlyerEventsManager) {
    instance.appsFlyerEventsManager = appsFlyerEventsManager;
  }

  public static void injectFireBaseEventsManager(GutterOrderFragment instance,
      FirebaseEventsManager fireBaseEventsManager) {
    instance.fireBaseEventsManager = fireBaseEventsManager;
  }

  public static void injectJobRemoteRepo(GutterOrderFragment instance,
      JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }

  public static void injectJobService(GutterOrderFragment instance, JobService jobService) {
    instance.jobService = jobService;
  }

  public static void injectOrderPresenter(GutterOrderFragment instance,
      OrderSummaryPresenter orderPresenter) {
    instance.orderPresenter = orderPresenter;
  }

  public static void injectPreferences(GutterOrderFragment instance, UserPrefs preferences) {
    instance.preferences = preferences;
  }

  public static void injectUploadMultipleFiles(GutterOrderFragment instance,
      ImageUploadRepository uploadMultipleFiles) {
    instance.uploadMultipleFiles = uploadMultipleFiles;
  }
}
