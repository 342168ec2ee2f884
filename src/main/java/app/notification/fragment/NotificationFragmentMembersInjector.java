/*
 * A single static setter stores a NotificationsPresenter in the fragment's presenter field,
 * overwriting any earlier value without checks.
 */
package app.notification.fragment;

import app.options.Injector;

import app.notifications.NotificationsPresenter;

import com.valbenex.app.notification.view.NotificationFragment;

public final class NotificationFragmentMembersInjector implements Injector<NotificationFragment> {
  public static void injectDependency(NotificationFragment instance, NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
