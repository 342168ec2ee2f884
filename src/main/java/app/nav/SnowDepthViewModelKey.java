/*
 * Supplies the fully qualified ViewModel class name as a key in Hilt's view model map, installed
 * in the activity-retained component.
 */
package app.nav;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class SnowDepthViewModelKey {
    @HiltViewModelMap.KeySet
    public static String getKey() {
        return "com.lorvinix.valbenex.ui.order.valbenex.ValbenexSnowDepthViewModel";
    }
}
