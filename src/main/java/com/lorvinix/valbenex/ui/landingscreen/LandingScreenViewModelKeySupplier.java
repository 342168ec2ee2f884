/*
 * Returns the landing-screen view-model key after passing it through e_2.d.
 */
package com.lorvinix.valbenex.ui.landingscreen;

import bp.c_2;
import bp.e_2;

public final class LandingScreenViewModelKeySupplier implements c_2<String> {
  public static String getViewModelKey() {
    return e_2.d(LandingScreenViewModelKeyHolder.getViewModelKey());
  }
}
