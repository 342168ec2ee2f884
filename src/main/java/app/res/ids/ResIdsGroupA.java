/*
 * Thirteen resource ids of one type, in ascending value order with gaps. Because the fields are
 * static but not final, they are not compile-time constants and are read when used.
 */
package app.res.ids;

/** Resource ids of one resource type. */
public final class ResIdsGroupA {
  public static int resA01 = 2131101023;
  public static int resA02 = 2131101026;
  public static int resA03 = 2131101027;
  public static int resA04 = 2131101028;
  public static int resA05 = 2131101029;
  public static int resA06 = 2131101030;
  public static int resA07 = 2131101035;
  public static int resA08 = 2131101036;
  public static int resA09 = 2131101037;
  public static int resA10 = 2131101038;
  public static int resA11 = 2131101040;
  public static int resA12 = 2131101041;
  public static int resA13 = 2131101044;
}
