/*
 * Static setter that stores a PlanPresenter directly in PlanListFragment's presenter field.
 */
package com.valbenex.app.landscaping.mowz.view;

import app.address2.PlanPresenter;

public final class PlanListFragmentMembersInjector implements ap.b_2<PlanListFragment> {
  public static void injectPresenter(PlanListFragment instance, PlanPresenter object) {
    instance.presenter = object;
  }
}
