/*
 * Service-scoped Hilt component that also implements the notification service's entry point, so
 * that service can fetch its dependencies.
 */
package app.di.component;

import com.valbenex.app.fcm.notification.NotificationServiceEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
public abstract class ServiceInjectionComponent implements NotificationServiceEntryPoint,ServiceComponent,GeneratedComponent {
}
