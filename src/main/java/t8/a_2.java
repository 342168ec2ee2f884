package t8;

import com.valbenex.app.R;

/**
 * Dimension resource ids, read by their holder name (like R.dimen): {@code e} is the downward
 * offset of the selected row in the plan list.
 */
public final class a_2 {
  public static int e = R.dimen.e;

  private a_2() {}
}
