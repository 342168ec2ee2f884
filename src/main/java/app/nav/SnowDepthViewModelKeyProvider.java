/*
 * Returns the snow-depth view model key after passing it through bp.e_2.d.
 */
package app.nav;

public final class SnowDepthViewModelKeyProvider implements bp.c_2<String> {
    public static String provideKey() {
        return bp.e_2.d(SnowDepthViewModelKey.getKey());
    }
}
