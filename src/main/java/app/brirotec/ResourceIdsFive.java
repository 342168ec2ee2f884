/*
 * Two public static, non-final int values that any caller may reassign.
 */
package app.brirotec;

public final class ResourceIdsFive {
    public static int resourceOne = 2131558812;
    public static int resourceTwo = 2131558813;
}
