package app.res.ids;

/** Resource ids of one resource type. */
public final class ResIdsGroupG {
  /**
   * Gaps are normal; for example, resG03 and resG04 differ by 2.
   */
  public static int resG01 = 2132018489;
  public static int resG02 = 2132018490;
  public static int resG03 = 2132018491;
  public static int resG04 = 2132018493;
}
