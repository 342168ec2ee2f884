/*
 * Eight static setters hand an OrderFragment its dependencies, each writing one field directly
 * with no check, so a null argument is stored as is and the calls may come in any order.
 */
package app.fragment;

import com.valbenex.app.services.JobService;

import app.analytics2.AppsFlyerTracker;
import app.analytics3.FirebaseEventsManager;
import app.api.job.JobRepository;
import app.api.job.QuoteRepository;
import app.data2.ImageUploadRepository;
import app.prefs.UserPrefs;
import app.torvodor.CheckoutPresenter;

import injection.Injector;

/**
 * The target fields are assigned from another class, so they must stay non-private in package
 * app.fragment for this to compile.
 */
public final class FragmentMembersInjector implements Injector<OrderFragment> {


  /**
   * Tell the setters apart by parameter type, which differs across all eight; the method and
   * parameter names do not name the type or field.
   */
  public static void setNavigator(OrderFragment instance, AppsFlyerTracker navigator) {
    instance.appsFlyerEventsManager = navigator;
  }

  public static void setSessionStore(OrderFragment instance, QuoteRepository sessionStore) {
    instance.remoteRepo = sessionStore;
  }

  public static void setPreferences(OrderFragment instance,
      FirebaseEventsManager preferences) {
    instance.fireBaseEventsManager = preferences;
  }

  public static void setLoader(OrderFragment instance, JobRepository loader) {
    instance.localRepo = loader;
  }

  public static void setJobService(OrderFragment instance, JobService jobService) {
    instance.jobService = jobService;
  }

  public static void setRepository(OrderFragment instance, CheckoutPresenter repository) {
    instance.orderpresenter = repository;
  }

  public static void setClock(OrderFragment instance, UserPrefs clock) {
    instance.userPrefs = clock;
  }

  public static void setAnalytics(OrderFragment instance, ImageUploadRepository analytics) {
    instance.uploadMultipleFiles = analytics;
  }
}
