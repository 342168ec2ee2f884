package cytavex;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Installed in the activity-retained component. The key must match the one used when the view
 * model is requested.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ManageRecurringViewModelKey {
  // Key under which the view model is registered in Hilt's view model map.
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String getViewModelKey() {
    return "com.lorvinix.valbenex.ui.jobs.managerecurring.ManageRecurringContainerViewModel";
  }
}
