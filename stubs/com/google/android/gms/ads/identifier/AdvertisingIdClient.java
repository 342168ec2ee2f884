/*
 * Stand-in for Google Play services' advertising id client (play-services-ads-identifier): the id comes from Play
 * services on a device, an ad service that can't be had here. It answers as a device whose user has opted out of ad
 * personalisation does: the all-zero id, with ad tracking limited.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

  public static Info getAdvertisingIdInfo(Context context) {
    return new Info("00000000-0000-0000-0000-000000000000", true);
  }

  public static final class Info {
    private final String id;
    private final boolean limitAdTrackingEnabled;

    public Info(String id, boolean limitAdTrackingEnabled) {
      this.id = id;
      this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getId() {
      return id;
    }

    public boolean isLimitAdTrackingEnabled() {
      return limitAdTrackingEnabled;
    }
  }
}
