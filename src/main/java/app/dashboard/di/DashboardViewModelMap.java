/*
 * Supplies the ViewModel key set for the activity-retained component: one fully qualified class
 * name string, which DashboardViewModelKey passes through e_2.d.
 */
package app.dashboard.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class DashboardViewModelMap {

    @HiltViewModelMap.KeySet
    public static String getDashboardViewModelKeySet() {
        return "com.lorvinix.valbenex.ui.dashboard.DashboardViewModel";
    }
}
