/*
 * Returns ViewModelKeyModule's view model class name after passing it through e_2.d.
 */
package garden.reschedule;

import bp.c_2;
import bp.e_2;

public final class ViewModelKeyProvider implements c_2<String> {
  public static String viewModelKey() {
    return e_2.d(ViewModelKeyModule.viewModelClassName());
  }
}
