package app.res.ids;

/** Resource ids of one resource type. */
public final class ResIdsGroupC {
  /**
   * Ids must match the built resources; fields are non-final.
   */
  public static int resC01 = 2131231819;
  public static int resC02 = 2131231820;
}
