/*
 * Holds a font resource id from R.font under the name fontFamily, plus a and b, which the static
 * block sets to fixed literals.
 */
package app.generated;

import com.valbenex.app.R;

public final class IdIds {
  public static int a;

  public static int b;

  static {
    a = 2131296260;
    b = 2131296262;
  }

  public static int fontFamily = R.font.font_family;
}
