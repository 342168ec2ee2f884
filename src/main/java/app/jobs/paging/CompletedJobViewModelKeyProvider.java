package app.jobs.paging;

import bp.c_2;
import bp.e_2;

public final class CompletedJobViewModelKeyProvider implements c_2<String> {
  /**
   * Returns the completed-job view model key, passed through e_2.d.
   */
  public static String provideKey() {
    return e_2.d(CompletedJobViewModelKey.viewModelClassName());
  }
}
