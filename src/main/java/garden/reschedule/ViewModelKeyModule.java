/*
 * Installed in the activity-retained component, this supplies EditGardenRecurringViewModel's fully
 * qualified class name as a Hilt view-model key.
 */
package garden.reschedule;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class ViewModelKeyModule {
  @HiltViewModelMap.KeySet
  public static String viewModelClassName() {
    return "com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring.EditGardenRecurringViewModel";
  }
}
