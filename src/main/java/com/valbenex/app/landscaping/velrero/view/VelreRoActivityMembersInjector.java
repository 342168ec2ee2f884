/*
 * Holds one static setter that assigns a DrivewayQuotePresenter to the presenter field of
 * VelreRoActivityLegacy.
 */
package com.valbenex.app.landscaping.velrero.view;

import ap.b_2;

import customquote.DrivewayQuotePresenter;

public final class VelreRoActivityMembersInjector implements b_2<VelreRoActivityLegacy> {
  public static void injectDependency(VelreRoActivityLegacy instance,
      DrivewayQuotePresenter dependency) {
    instance.presenter = dependency;
  }
}
