package app.jobs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * The returned string must match the view model's fully qualified class name exactly.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class MyJobViewModelKeyModule {

    @HiltViewModelMap.KeySet
    public static String provideMyJobViewModelKey() {
        return "com.lorvinix.valbenex.ui.jobs.MyJobViewModel";
    }
}
