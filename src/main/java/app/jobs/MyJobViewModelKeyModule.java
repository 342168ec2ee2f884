/*
 * Puts this view model's key into the Hilt view-model key set of the activity-retained component.
 */
package app.jobs;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class MyJobViewModelKeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideMyJobViewModelKey() {
        // A literal class name, so it does not follow a rename of that class.
        return "com.lorvinix.valbenex.ui.jobs.MyJobViewModel";
    }
}
