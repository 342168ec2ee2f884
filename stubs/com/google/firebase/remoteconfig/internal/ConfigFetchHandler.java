package com.google.firebase.remoteconfig.internal;

/** Stand-in for Firebase Remote Config's fetch handler (firebase-config is not served): the constant the app reads. */
public class ConfigFetchHandler {
  /** Twelve hours, in seconds. */
  public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;
}
