package app.jobs.ui;

import bp.c_2;
import bp.e_2;

public final class CheckOutSummaryViewModelKeyProvider implements c_2<String> {
  /**
   * Returns the check-out summary view model key, passed through e_2.d.
   */
  public static String provideKey() {
    return e_2.d(CheckOutSummaryViewModelKey.viewModelClassName());
  }
}
