package app.res.ids;

/** Resource ids of one resource type. */
public final class ResIdsGroupF {
  /**
   * The only id in this group; it must match the built resources.
   */
  public static int resF01 = 2131689478;
}
