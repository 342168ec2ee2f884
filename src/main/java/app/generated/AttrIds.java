/*
 * Holds animation resource ids as mutable static ints: every named field copies an R.anim entry,
 * and five short-named fields get fixed literals in the static block. Java runs static
 * initializers in textual order, so the block runs before the named fields are set, though none of
 * them reads another. The fields are not final, so callers read the value current at run time and
 * any code can reassign it.
 */
package app.generated;

import com.valbenex.app.R;

public final class AttrIds {
  public static int a;

  public static int b;

  public static int c;

  public static int d;

  public static int e;

  static {
    a = 2130771982;
    b = 2130771983;
    c = 2130771984;
    d = 2130771985;
    e = 2130771987;
  }

  /**
   * The enter*, exit*, pop*, forward* and back* fields each refer to a distinct resource, so
   * choosing enterAnimRes instead of enterAnim picks a different animation, not an alias.
   */
  public static int backEnter = R.anim.back_enter;

  public static int backEnterAnim = R.anim.back_enter_anim;

  public static int backExit = R.anim.back_exit;

  public static int backExitAnim = R.anim.back_exit_anim;

  public static int closeExit = R.anim.close_exit;

  public static int enter = R.anim.enter;

  public static int enterAnim = R.anim.enter_anim;

  public static int enterAnimRes = R.anim.enter_anim_res;

  public static int enterBack = R.anim.enter_back;

  public static int enterForward = R.anim.enter_forward;

  public static int enterFromLeft = R.anim.enter_from_left;

  public static int enterFromRight = R.anim.enter_from_right;

  public static int enterNext = R.anim.enter_next;

  public static int exit = R.anim.exit;

  public static int exitAnim = R.anim.exit_anim;

  public static int exitAnimRes = R.anim.exit_anim_res;

  public static int exitAnimation = R.anim.exit_animation;

  public static int exitBack = R.anim.exit_back;

  public static int exitForward = R.anim.exit_forward;

  public static int exitNext = R.anim.exit_next;

  public static int exitToLeft = R.anim.exit_to_left;

  public static int exitToRight = R.anim.exit_to_right;

  public static int forwardEnter = R.anim.forward_enter;

  public static int forwardEnterAnim = R.anim.forward_enter_anim;

  public static int forwardExit = R.anim.forward_exit;

  public static int forwardExitAnim = R.anim.forward_exit_anim;

  public static int frameView = R.anim.frame_view;

  /**
   * Unlike its camel-case neighbours, this field keeps the resource's underscore name, so callers
   * must spell it exactly this way.
   */
  public static int intercom_suggested_prompt_round_radius = R.anim.intercom_suggested_prompt_round_radius;

  public static int linkColor = R.anim.link_color;

  public static int nextEnterAnim = R.anim.next_enter_anim;

  public static int nextExitAnim = R.anim.next_exit_anim;

  public static int openEnter = R.anim.open_enter;

  public static int popEnter = R.anim.pop_enter;

  public static int popEnterAnim = R.anim.pop_enter_anim;

  public static int popExit = R.anim.pop_exit;

  public static int popExitAnim = R.anim.pop_exit_anim;

  public static int popSlideIn = R.anim.pop_slide_in;

  public static int popSlideOut = R.anim.pop_slide_out;

  public static int scale_up_out_anim = R.anim.scale_up_out_anim;

  public static int slideDown = R.anim.slide_down;

  public static int slideIn = R.anim.slide_in;

  public static int slideOut = R.anim.slide_out;

  public static int slide_in_right = R.anim.slide_in_right;

  public static int stay = R.anim.stay;
}
