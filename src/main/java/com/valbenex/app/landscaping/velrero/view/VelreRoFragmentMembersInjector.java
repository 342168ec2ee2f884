/*
 * Holds one static setter that assigns the given CustomJobPresenter to a VelreRoFragment's
 * presenter field.
 */
package com.valbenex.app.landscaping.velrero.view;

import ap.b_2;

import customquote.CustomJobPresenter;

public final class VelreRoFragmentMembersInjector implements b_2<VelreRoFragment> {
  public static void injectDependency(VelreRoFragment instance,
      CustomJobPresenter dependency) {
    instance.presenter = dependency;
  }
}
