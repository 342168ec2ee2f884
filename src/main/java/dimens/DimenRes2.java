package dimens;

import com.valbenex.app.R;

/**
 * Dimension resource ids read by the dashboard header, the mulch option grid and the invite chips.
 */
public final class DimenRes2 {
  /** One unit of the dashboard price margin; the header scales it while the app bar collapses. */
  public static int marginRes = R.dimen.marginRes;

  public static int cardImageRadius = R.dimen.cardImageRadius;

  public static int chipHeight = R.dimen.chipHeight;

  private DimenRes2() {
  }
}
