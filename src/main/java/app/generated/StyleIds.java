/*
 * Holds style resource ids from R.style, plus five short-named ints that the static block sets to
 * fixed literals. The ids go wherever a theme or style resource is expected, such as a dialog
 * constructor.
 */
package app.generated;

import com.valbenex.app.R;

public final class StyleIds {
  public static int a;

  public static int b;

  public static int c;

  public static int d;

  public static int e;

  static {
    a = 2132083197;
    b = 2132083380;
    // c and d are assigned out of numeric order, with d smaller than c; nothing here depends on
    // the ordering.
    c = 2132083640;
    d = 2132083639;
    e = 2132084050;
  }

  public static int BOTTOM_SHEET = R.style.BOTTOM_SHEET;

  public static int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;

  public static int CustomDialogStyle = R.style.CustomDialogStyle;

  public static int bottomSheetStyle = R.style.bottomSheetStyle;

  public static int bottomSheetTheme = R.style.bottomSheetTheme;

  public static int dialogStyle = R.style.dialogStyle;

  public static int dialogTheme = R.style.dialogTheme;

  public static int linkStyle = R.style.linkStyle;

  public static int loadingDialogTheme = R.style.loadingDialogTheme;

  public static int progressDialogTheme = R.style.progressDialogTheme;
}
