package app.aerial;

import ap.b_2;

import app.analytics2.AppsFlyerTracker;
import app.analytics3.FirebaseEventsManager;
import app.api.job.JobRepository;
import app.data2.ImageUploadRepository;
import app.prefs.UserPrefs;
import app.quote.CheckoutPresenter;

import com.valbenex.app.services.JobService;

/**
 * One static setter per AerialOrderFragment field. Each writes its argument into the field named
 * by the parameter, not by the method. For example, injectRepo sets valbenexPreferences and
 * injectPrefs sets fireBaseEventsManager. A null is stored unchecked.
 */
public final class JobFragmentMembersInjector implements b_2<AerialOrderFragment> {
  public static void injectSession(AerialOrderFragment instance, ImageUploadRepository  uploadMultipleFiles) {
    instance.uploadMultipleFiles = uploadMultipleFiles;
  }

  public static void injectRepo(AerialOrderFragment instance, UserPrefs  valbenexPreferences) {
    instance.valbenexPreferences = valbenexPreferences;
  }

  public static void injectTracker(AerialOrderFragment instance, JobRepository  jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }

  public static void injectJobService(AerialOrderFragment instance, JobService  jobService) {
    instance.jobService = jobService;
  }

  public static void injectAdapter(AerialOrderFragment instance, CheckoutPresenter  orderPresenter) {
    instance.orderPresenter = orderPresenter;
  }

  public static void injectPrefs(AerialOrderFragment instance, FirebaseEventsManager  fireBaseEventsManager) {
    instance.fireBaseEventsManager = fireBaseEventsManager;
  }

  public static void injectConfig(AerialOrderFragment instance, AppsFlyerTracker  appsFlyerEventsManager) {
    instance.appsFlyerEventsManager = appsFlyerEventsManager;
  }
}
