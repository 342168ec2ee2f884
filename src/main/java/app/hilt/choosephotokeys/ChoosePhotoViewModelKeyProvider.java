/*
 * Hands out the choose-photo view model key through a static provide method, passing it through
 * e_2.d first.
 */
package app.hilt.choosephotokeys;

import bp.c_2;
import bp.e_2;

public final class ChoosePhotoViewModelKeyProvider implements c_2<String> {
    public static String provide() {
        return e_2.d(ChoosePhotoViewModelKey.getViewModelKey());
    }
}
