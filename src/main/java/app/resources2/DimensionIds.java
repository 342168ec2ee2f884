/*
 * Holds two mutable static resource ids for spacing dimensions.
 */
package app.resources2;

public final class DimensionIds {


    public static int spacingSmallRes = 2131165244;
    public static int spacingLargeRes = 2131165306;

}
