package app.res.ids;

/** Resource ids of one resource type. */
public final class ResIdsGroupE {
  /**
   * Non-final, so a reassignment here changes the id for every reader.
   */
  public static int resE01 = 2131558863;
  public static int resE02 = 2131558864;
  public static int resE03 = 2131558865;
  public static int resE04 = 2131558869;
}
