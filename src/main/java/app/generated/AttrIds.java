package app.generated;

/**
 * The fields are not final, so they are not constant expressions and cannot serve as switch case
 * labels.
 */
public final class AttrIds {
  public static int a;

  public static int b;

  public static int c;

  public static int d;

  public static int e;

  static {
    a = 2130771982;
    b = 2130771983;
    c = 2130771984;
    d = 2130771985;
    // Values step by one up to d, then skip one (2130771985 to 2130771987).
    e = 2130771987;
  }
}
