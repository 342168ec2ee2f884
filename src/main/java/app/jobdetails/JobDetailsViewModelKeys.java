package app.jobdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class JobDetailsViewModelKeys {
    // Key of the view model in the Hilt view model map
    @HiltViewModelMap.KeySet
    public static String getJobDetailsViewModelKey() {
        // Must equal the view model's fully qualified class name, which Hilt uses as the map key.
        return "com.lorvinix.valbenex.ui.jobs.details.JobDetailsViewModel";
    }
}
