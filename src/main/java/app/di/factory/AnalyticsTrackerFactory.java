/*
 * Builds the AppsFlyerTracker through AppProvidersModule.provideAnalyticsTracker. It passes in the
 * application, the event bus and the device identifier, and returns the result through
 * ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import android.app.Application;

import app.analytics2.AppsFlyerTracker;
import binding.ClassNameHelper;
import binding.Provider;
import app.data2.DeviceIdentifier;
import events.EventBus;

public final class AnalyticsTrackerFactory implements Provider<AppsFlyerTracker> {
  public static AppsFlyerTracker provide(AppProvidersModule instance, Application application,
      EventBus eventBus, DeviceIdentifier deviceIdentifier) {
    return ClassNameHelper.checkNotNull(instance.provideAnalyticsTracker(application, eventBus, deviceIdentifier));
  }
}
