package constants;

import ap.b_2;

import com.valbenex.app.dashboard.view.DashBoardFragment;

import dashboard.DashboardPresenter;

public final class DashBoardMembersInjector implements b_2<DashBoardFragment> {

  /**
   * Writes the presenter straight into the field, so that field must stay visible to this class.
   */
  public static void injectService(DashBoardFragment instance,
      DashboardPresenter service) {
    instance.presenter = service;
  }

}
