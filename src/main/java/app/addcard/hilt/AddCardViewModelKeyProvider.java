/*
 * Returns AddCardViewModelKey's string after passing it through bp.e_2.d.
 */
package app.addcard.hilt;

import bp.c_2;

public final class AddCardViewModelKeyProvider implements c_2<String> {

  public static String provideKey() {
    return bp.e_2.d(AddCardViewModelKey.provideKey());
  }

}
