package tc;

import com.valbenex.app.R;

/**
 * Animation resource ids, read by their holder name (like R.anim): {@code e} is the exit
 * animation of the screen left behind when the e-mail address screen opens.
 */
public final class a_2 {
  public static int e = R.anim.e;

  private a_2() {}
}
