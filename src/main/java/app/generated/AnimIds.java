/*
 * Holds animation resource ids as mutable static ints. a, b and c get fixed literals in the static
 * block, and the named fields copy R.anim entries. The pairs enterAnim/enter_anim and
 * exitAnim/exit_anim each share one resource.
 */
package app.generated;

import com.valbenex.app.R;

public final class AnimIds {
  public static int a;

  public static int b;

  public static int c;

  static {
    a = 2131820544;
    b = 2131820546;
    c = 2131820550;
  }

  public static int enterAnim = R.anim.enter_anim;

  public static int enter_anim = R.anim.enter_anim;

  public static int exit = R.anim.exit;

  public static int exitAnim = R.anim.exit_anim;

  public static int exit_anim = R.anim.exit_anim;

  public static int fade_in = R.anim.fade_in;

  public static int push_up_out = R.anim.push_up_out;
}
