/*
 * Returns ActiveJobViewModelModule's view-model key after passing it through e_2.d.
 */
package app.jobs.activejob;

import bp.c_2;
import bp.e_2;

public final class ActiveJobViewModelKeyProvider implements c_2<String> {

  public static String getKey() {
    return e_2.d(ActiveJobViewModelModule.viewModelKey());
  }
}
