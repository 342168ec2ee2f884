/*
 * Static setters that write injected dependencies straight into ConsumerApplication's fields:
 * injectService stores the analytics tracker and injectConfig stores the device identifier, each
 * replacing whatever the field held.
 */
package app.di.component;

import com.valbenex.app.applicaiton.ConsumerApplication;

import events.AnalyticsTracker;
import injection.InstanceInjector;
import app.data2.DeviceIdentifier;

public final class ConsumerApplication_MembersInjector implements InstanceInjector<ConsumerApplication> {
  public static void injectService(ConsumerApplication instance, AnalyticsTracker analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectConfig(ConsumerApplication instance, DeviceIdentifier anonymousId) {
    instance.anonymousId = anonymousId;
  }
}
