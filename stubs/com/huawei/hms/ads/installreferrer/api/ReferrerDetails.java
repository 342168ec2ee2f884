/* Stand-in for Huawei AppGallery's install referrer details; see InstallReferrerClient (never handed out here). */
package com.huawei.hms.ads.installreferrer.api;

public final class ReferrerDetails {
  private final String installReferrer;
  private final long referrerClickTimestampSeconds;
  private final long installBeginTimestampSeconds;

  public ReferrerDetails(String installReferrer, long referrerClickTimestampSeconds, long installBeginTimestampSeconds) {
    this.installReferrer = installReferrer;
    this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
    this.installBeginTimestampSeconds = installBeginTimestampSeconds;
  }

  public String getInstallReferrer() {
    return installReferrer;
  }

  public long getReferrerClickTimestampSeconds() {
    return referrerClickTimestampSeconds;
  }

  public long getInstallBeginTimestampSeconds() {
    return installBeginTimestampSeconds;
  }
}
