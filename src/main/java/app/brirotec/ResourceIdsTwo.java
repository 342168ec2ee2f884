/*
 * Two public static int values that are not final and can be reassigned.
 */
package app.brirotec;

public final class ResourceIdsTwo {

    public static int resourceOne = 2131231600;
    public static int resourceTwo = 2131231617;
}
