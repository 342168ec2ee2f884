/*
 * Stores the given TrimmingPresenter in the activity's presenter field as passed, without building
 * or checking it.
 */
package com.valbenex.app.landscaping.trimming.view;

import inject.MembersInjector;

import ui.TrimmingPresenter;

public final class TrimmingActivityMembersInjector implements MembersInjector<TrimmingActivity> {
  public static void injectPresenter(TrimmingActivity instance, TrimmingPresenter presenter) {
    instance.presenter = presenter;
  }
}
