package com.valbenex.app.fcm.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the service component. BaseMessagingService casts generatedComponent() to this type to inject the push
 * service's members.
 */
@OriginatingElement(
    topLevelClass = PushMessagingService.class
)
@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
public interface NotificationServiceEntryPoint {
  void injectMessagingService(PushMessagingService service);
}
