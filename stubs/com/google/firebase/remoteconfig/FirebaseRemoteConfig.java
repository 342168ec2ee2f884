package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

import app.remoteconfig.RemoteConfigSettings;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here), with the members the
 * app calls. The values are the in-app defaults that the app sets from its XML defaults map; there is no Firebase
 * server to fetch from, so a fetch succeeds and activates nothing new.
 */
public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  private final Context context;
  private final Map<String, String> defaults = new HashMap<>();
  private RemoteConfigSettings settings;

  private FirebaseRemoteConfig(Context context) {
    this.context = context;
  }

  @NonNull
  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
    }
    return instance;
  }

  @NonNull
  public Task<Void> setConfigSettingsAsync(@NonNull RemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  /** Reads a defaults map: {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}. */
  @NonNull
  public Task<Void> setDefaultsAsync(int resourceId) {
    Map<String, String> read = new HashMap<>();
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      String tag = null, key = null, value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT) {
          if ("key".equals(tag)) key = parser.getText();
          else if ("value".equals(tag)) value = parser.getText();
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null) read.put(key, value == null ? "" : value);
          if ("entry".equals(parser.getName())) key = value = null;
          tag = null;
        }
      }
    } catch (Exception e) {
      return Tasks.forException(e);
    }
    synchronized (defaults) {
      defaults.putAll(read);
    }
    return Tasks.forResult(null);
  }

  /** No server answers here: the task succeeds, and false tells that no newer values were activated. */
  @NonNull
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  @NonNull
  public String getString(@NonNull String key) {
    synchronized (defaults) {
      String value = defaults.get(key);
      return value == null ? "" : value;
    }
  }

  public boolean getBoolean(@NonNull String key) {
    String value = getString(key).trim().toLowerCase();
    return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
  }
}
