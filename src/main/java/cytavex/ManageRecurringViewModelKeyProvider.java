/*
 * Returns ManageRecurringViewModelKey's view model key string after passing it through e_2.d.
 */
package cytavex;

import bp.c_2;
import bp.e_2;

public final class ManageRecurringViewModelKeyProvider implements c_2<String> {
  public static String getViewModelKey() {
    return e_2.d(ManageRecurringViewModelKey.getViewModelKey());
  }
}
