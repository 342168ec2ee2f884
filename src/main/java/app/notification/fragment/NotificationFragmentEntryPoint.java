/*
 * Fragment-component entry point that HiltNotificationFragmentBase casts its generatedComponent
 * to, so that injectNotificationFragment can fill a NotificationFragment's injected fields.
 */
package app.notification.fragment;

import com.valbenex.app.notification.view.NotificationFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NotificationFragment.class
)
public interface NotificationFragmentEntryPoint {
  void injectNotificationFragment(NotificationFragment notificationFragment);
}
