/*
 * Static setters writing an EventTracker and a FirebaseEventsManager straight into WebViewFragment
 * fields, which must be public since that class sits in another package. Values are stored
 * unchecked.
 */
package webview.hilt;

import ap.b_2;

import app.analytics2.EventTracker;
import app.analytics3.FirebaseEventsManager;

import com.lorvinix.valbenex.ui.webview.WebViewFragment;

public final class WebViewFragmentMembersInjector implements b_2<WebViewFragment> {
  public static void injectEventTracker(WebViewFragment instance, EventTracker  eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectFireBaseEventsManager(WebViewFragment instance, FirebaseEventsManager  fireBaseEventsManager) {
    instance.fireBaseEventsManager = fireBaseEventsManager;
  }
}
