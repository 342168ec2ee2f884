/*
 * Returns the take-to-app-store view model key after passing it through bp.e_2.d.
 */
package app.rating;

public final class RatingTakeToAppStoreViewModelKeyProvider implements bp.c_2<String> {
    public static String provideKey() {
        return bp.e_2.d(RatingTakeToAppStoreViewModelKey.getKey());
    }
}
