/*
 * Four consecutive public static int values; none is final, so callers may reassign them.
 */
package app.brirotec;

public final class ResourceIdsThree {
    public static int resourceOne = 2131296256;
    public static int resourceTwo = 2131296257;
    public static int resourceThree = 2131296258;
    public static int resourceFour = 2131296259;

}
