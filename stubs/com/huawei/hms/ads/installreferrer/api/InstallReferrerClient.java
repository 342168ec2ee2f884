/*
 * Stand-in for Huawei AppGallery's install referrer client (com.huawei.hms:ads-installreferrer, not served by the
 * registry), which Branch's store-referrer code loads. This machine has no AppGallery: the connection is answered
 * as a device without the service answers it, SERVICE_UNAVAILABLE, and no referrer is ever read.
 */
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
  public static final int SERVICE_UNAVAILABLE = 1;

  private InstallReferrerClient() {}

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public void startConnection(InstallReferrerStateListener listener) {
    listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
  }

  public void endConnection() {}

  /** Only readable after a successful connection, which never happens here. */
  public ReferrerDetails getInstallReferrer() {
    throw new IllegalStateException("AppGallery's install referrer service is not available");
  }

  public static final class Builder {
    public InstallReferrerClient build() {
      return new InstallReferrerClient();
    }
  }
}
