package app.generated;

/**
 * Non-final public fields: any code may reassign them, and readers see the current value.
 */
public final class StringIds {
  public static int a;

  public static int b;

  public static int c;

  public static int d;

  public static int e;

  public static int f;

  static {
    a = 2131099685;
    // Large gaps between entries (2131099685 to 2131100522), so no value can be computed from
    // another.
    b = 2131100522;
    c = 2131100934;
    d = 2131100941;
    e = 2131100947;
    f = 2131101062;
  }
}
