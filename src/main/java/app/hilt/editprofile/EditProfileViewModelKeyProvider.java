/*
 * Hands out the edit-profile view model key through a static provide method, passing it through
 * e_2.d first.
 */
package app.hilt.editprofile;

import bp.c_2;
import bp.e_2;

public final class EditProfileViewModelKeyProvider implements c_2<String> {
    public static String provide() {
        return e_2.d(EditProfileViewModelKey.getViewModelKey());
    }
}
