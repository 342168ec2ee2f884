/*
 * Holds the id of the R.xml.defaults resource, plus a, which the static block sets to a fixed
 * literal.
 */
package app.generated;

import com.valbenex.app.R;

public final class XmlIds {
  public static int a;

  static {
    a = 2132213761;
  }

  public static int defaults = R.xml.defaults;
}
