/*
 * Returns the home view-model key after passing it through e_2.d.
 */
package com.lorvinix.valbenex.ui.home;

import bp.c_2;
import bp.e_2;

public final class HomeViewModelKeySupplier implements c_2<String> {
  public static String getViewModelKey() {
    return e_2.d(HomeViewModelKeyHolder.getViewModelKey());
  }
}
