package app.generated;

/**
 * Two non-final values, one apart: 2131689473 and 2131689474.
 */
public final class BoolIds {
  public static int a;

  public static int b;

  static {
    a = 2131689473;
    b = 2131689474;
  }
}
