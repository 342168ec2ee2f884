/*
 * Returns the manage-address view-model key after passing it through e_2.d.
 */
package com.lorvinix.valbenex.ui.manageaddress;

import bp.c_2;
import bp.e_2;

public final class ManageAddressViewModelKeySupplier implements c_2<String> {
  public static String getViewModelKey() {
    return e_2.d(ManageAddressViewModelKeyHolder.getViewModelKey());
  }
}
