/*
 * Returns the ViewModel key from OrderSuccessRatingViewModelKeys after passing it through e_2.d.
 */
package app.apprating;

import bp.c_2;
import bp.e_2;

public final class OrderSuccessRatingViewModelKeyProvider implements c_2<String> {
    public static String provideViewModelKey() {
        return e_2.d(OrderSuccessRatingViewModelKeys.getViewModelKey());
    }
}
