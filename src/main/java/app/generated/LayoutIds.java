package app.generated;

/**
 * One non-final value, assigned once in the static initializer.
 */
public final class LayoutIds {
  public static int a;

  static {
    a = 2131427335;
  }
}
