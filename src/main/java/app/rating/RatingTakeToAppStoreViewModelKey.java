/*
 * Provides the RatingTakeToAppStoreViewModel class name as its key in Hilt's view model map,
 * installed in the activity-retained component.
 */
package app.rating;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class RatingTakeToAppStoreViewModelKey {
    @HiltViewModelMap.KeySet
    public static String getKey() {
        return "com.lorvinix.valbenex.ui.apprating.brararia.ratinglandingscreen.RatingTakeToAppStoreViewModel";
    }
}
