/*
 * Holds menu resource ids from R.menu as mutable static ints, plus a and b, which the static block
 * sets to fixed literals; no field holds a boolean.
 */
package app.generated;

import com.valbenex.app.R;

public final class BoolIds {
  public static int a;

  public static int b;

  static {
    a = 2131689473;
    b = 2131689474;
  }

  public static int choosePaymentMenu = R.menu.choose_payment_menu;

  public static int emailMenu = R.menu.email_menu;

  public static int homeMenu = R.menu.home_menu;

  public static int inviteMenu = R.menu.invite_menu;

  public static int rescheduleMenu = R.menu.reschedule_menu;
}
