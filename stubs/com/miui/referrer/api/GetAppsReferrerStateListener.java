/*
 * Stand-in for Xiaomi's install referrer API (com.miui.referrer, the GetApps store's referrer library, not served by
 * any registry here). AppsFlyer's tracker names this listener in the class it uses for that store, so the tracker
 * fails to start on the JVM without it. Only the listener is here, not the client: AppsFlyer looks the client up by
 * name, finds none and goes on without the store's referrer, as on a device without Xiaomi's store.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
  void onGetAppsReferrerSetupFinished(int responseCode);

  void onGetAppsServiceDisconnected();
}
