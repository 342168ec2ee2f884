package app.generated;

/**
 * Ascending but uneven steps: 2131820544, 2131820546, 2131820550.
 */
public final class AnimIds {
  public static int a;

  public static int b;

  public static int c;

  static {
    a = 2131820544;
    b = 2131820546;
    c = 2131820550;
  }
}
