/*
 * Copies seven view ids from the generated R.id class into public static, non-final fields, so
 * code reads them through these generic names.
 */
package app.brirotec;

import com.valbenex.app.R;

public final class ResourceIdsFour {
    public static int resourceOne = R.id.address_tv;
    public static int resourceTwo = R.id.item1_text;
    public static int resourceThree = R.id.navigation_dashboard;
    public static int resourceFour = R.id.type_one_r_bt;
    public static int resourceFive = R.id.type_two_r_bt;
    public static int resourceSix = R.id.view;
    public static int resourceSeven = R.id.view1;


}
