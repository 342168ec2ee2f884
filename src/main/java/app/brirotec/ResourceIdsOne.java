/*
 * Three public static int values; being non-final, any caller can overwrite them.
 */
package app.brirotec;

public final class ResourceIdsOne {
    public static int resourceOne = 2131100564;
    public static int resourceTwo = 2131100566;
    public static int resourceThree = 2131100567;
}
