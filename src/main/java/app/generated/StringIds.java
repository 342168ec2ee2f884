/*
 * Holds color resource ids as mutable static ints: every named field copies an R.color entry, and
 * six short-named fields get fixed literals in the static block. Each value is an id, not a color,
 * so callers resolve it with a lookup such as ContextCompat.getColor before painting with it.
 */
package app.generated;

import com.valbenex.app.R;

public final class StringIds {
  public static int a;

  public static int b;

  public static int c;

  public static int d;

  public static int e;

  public static int f;

  static {
    a = 2131099685;
    b = 2131100522;
    c = 2131100934;
    d = 2131100941;
    e = 2131100947;
    f = 2131101062;
  }

  public static int accent = R.color.accent;

  public static int colorGate = R.color.colorGate;

  public static int colorLink = R.color.colorLink;

  public static int detailsLink = R.color.detailsLink;

  public static int detailsTitle = R.color.detailsTitle;

  public static int home_up_tint = R.color.home_up_tint;

  /**
   * link, linkColor, linkFont and linkText are four separate color resources, as are the option*
   * fields; similar names here are not aliases.
   */
  public static int link = R.color.link;

  public static int linkColor = R.color.linkColor;

  public static int linkFont = R.color.linkFont;

  public static int linkText = R.color.linkText;

  public static int noteColor = R.color.noteColor;

  public static int optionFont = R.color.optionFont;

  public static int optionStyle = R.color.optionStyle;

  public static int optionText = R.color.optionText;

  public static int optionTextColor = R.color.optionTextColor;

  public static int planName = R.color.planName;

  public static int priceTextColor = R.color.priceTextColor;

  public static int primary = R.color.primary;

  public static int secondary = R.color.secondary;

  public static int serviceDetails = R.color.serviceDetails;

  public static int serviceDetailsAttribute = R.color.serviceDetailsAttribute;

  public static int serviceDetailsColor = R.color.serviceDetailsColor;

  public static int serviceDetailsLink = R.color.serviceDetailsLink;

  public static int service_details_title = R.color.service_details_title;

  public static int textColor = R.color.textColor;

  public static int titleColor = R.color.titleColor;
}
