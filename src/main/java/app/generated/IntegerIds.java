/*
 * Holds one short-named int, a, which the static block sets to a fixed literal.
 */
package app.generated;

public final class IntegerIds {
  public static int a;

  static {
    a = 2131755011;
  }
}
