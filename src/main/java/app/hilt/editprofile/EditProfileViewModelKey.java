/*
 * Holds the fully qualified class name that Hilt uses as the key for the edit-profile view model
 * in the activity-retained component's view-model map.
 */
package app.hilt.editprofile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class EditProfileViewModelKey {
    @HiltViewModelMap.KeySet
    public static String getViewModelKey() {
        return "com.lorvinix.valbenex.ui.myprofile.editprofile.EditProfileViewModel";
    }
}
