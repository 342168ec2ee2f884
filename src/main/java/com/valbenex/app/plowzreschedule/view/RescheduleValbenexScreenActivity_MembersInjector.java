/*
 * Puts the supplied ReschedulePresenter into the activity's presenter field directly; null is
 * assigned unchanged.
 */
package com.valbenex.app.plowzreschedule.view;

import ap.b_2;

import reschedule.ReschedulePresenter;

public final class RescheduleValbenexScreenActivity_MembersInjector implements b_2<RescheduleValbenexScreenActivity> {
  public static void injectDependency(RescheduleValbenexScreenActivity instance,
      ReschedulePresenter presenter) {
    instance.presenter = presenter;
  }
}
