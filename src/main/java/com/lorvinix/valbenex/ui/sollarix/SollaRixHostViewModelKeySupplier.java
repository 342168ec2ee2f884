/*
 * Returns the host view-model key after passing it through e_2.d.
 */
package com.lorvinix.valbenex.ui.sollarix;

public final class SollaRixHostViewModelKeySupplier implements bp.c_2<String> {
  public static String getViewModelKey() {
    return bp.e_2.d(SollaRixHostViewModelKeyHolder.getViewModelKey());
  }
}
