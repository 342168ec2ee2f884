/*
 * Seven static setters, one per injectable field of ListFragment, covering AppsFlyer and Firebase
 * tracking, the job repository and service, the order presenter, user preferences and image
 * uploading. Each assigns its argument to the instance field and returns, with no checks and no
 * required order between calls, so a field holds whatever value was last passed in.
 */
package app.funnel;

import app.options.Injector;

import app.analytics2.AppsFlyerTracker;
import app.analytics3.FirebaseEventsManager;
import app.api.job.JobRepository;
import app.checkout.summary2.OrderSummaryPresenter;
import app.data2.ImageUploadRepository;
import app.prefs.UserPrefs;

import com.valbenex.app.services.JobService;

public final class ListFragmentMembersInjector implements Injector<ListFragment> {
  public static void injectAppsFlyerEventsManager(final ListFragment instance,
      final AppsFlyerTracker appsFlyerEventsManager) {
    instance.appsFlyerEventsManager = appsFlyerEventsManager;
  }

  public static void injectFirebaseEventsManager(final ListFragment instance,
      final FirebaseEventsManager firebaseEventsManager) {
    instance.firebaseEventsManager = firebaseEventsManager;
  }

  public static void injectJobRemoteRepository(final ListFragment instance,
      final JobRepository jobRemoteRepository) {
    instance.jobRemoteRepository = jobRemoteRepository;
  }

  public static void injectJobService(final ListFragment instance, final JobService jobService) {
    instance.jobService = jobService;
  }

  public static void injectOrderPresenter(final ListFragment instance,
      final OrderSummaryPresenter orderPresenter) {
    instance.orderPresenter = orderPresenter;
  }

  public static void injectPreferences(final ListFragment instance, final UserPrefs preferences) {
    instance.preferences = preferences;
  }

  /**
   * The ImageUploadRepository ends up in a field named multipleFileUploader; callers pass the
   * repository, not a separate uploader type.
   */
  public static void injectMultipleFileUploader(final ListFragment instance,
      final ImageUploadRepository multipleFileUploader) {
    instance.multipleFileUploader = multipleFileUploader;
  }
}
