/*
 * Twenty-seven non-final static resource ids of one type. Apart from resDTop, the fields rise in
 * value from resD01 to resD26, with gaps between some neighbours.
 */
package app.res.ids;

/** Resource ids of one resource type. */
public final class ResIdsGroupD {
  /**
   * This field is declared first but holds the largest value, one above resD26: 2131363790 + 1 =
   * 2131363791. Declaration order therefore does not match value order.
   */
  public static int resDTop = 2131363791;
  public static int resD01 = 2131362289;
  public static int resD02 = 2131362706;
  public static int resD03 = 2131362707;
  public static int resD04 = 2131362708;
  public static int resD05 = 2131362709;
  public static int resD06 = 2131362710;
  public static int resD07 = 2131362791;
  public static int resD08 = 2131362792;
  public static int resD09 = 2131362793;
  public static int resD10 = 2131362874;
  public static int resD11 = 2131362875;
  public static int resD12 = 2131363215;
  public static int resD13 = 2131363231;
  public static int resD14 = 2131363356;
  public static int resD15 = 2131363359;
  public static int resD16 = 2131363360;
  public static int resD17 = 2131363621;
  public static int resD18 = 2131363622;
  public static int resD19 = 2131363623;
  public static int resD20 = 2131363676;
  public static int resD21 = 2131363681;
  public static int resD22 = 2131363723;
  public static int resD23 = 2131363724;
  public static int resD24 = 2131363725;
  public static int resD25 = 2131363747;
  public static int resD26 = 2131363790;
}
