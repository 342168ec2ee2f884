/*
 * Stores the given MulchOrderPresenter in the activity's presenter field exactly as passed,
 * creating or checking nothing.
 */
package com.valbenex.app.landscaping.veltatra.view;

import inject.MembersInjector;

import app.mulch2.MulchOrderPresenter;

public final class VeltatraActivityMembersInjector implements MembersInjector<VeltatraActivity> {
  public static void injectPresenter(VeltatraActivity instance, MulchOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
