/*
 * Ten resource ids of another type, in ascending value order. As non-final statics, they can be
 * reassigned at run time and are not inlined where used.
 */
package app.res.ids;

/** Resource ids of one resource type. */
public final class ResIdsGroupB {
  public static int resB01 = 2131166988;
  public static int resB02 = 2131166989;
  public static int resB03 = 2131166991;
  public static int resB04 = 2131166992;
  public static int resB05 = 2131166993;
  public static int resB06 = 2131166996;
  public static int resB07 = 2131166999;
  public static int resB08 = 2131167004;
  public static int resB09 = 2131167008;
  public static int resB10 = 2131167009;
}
