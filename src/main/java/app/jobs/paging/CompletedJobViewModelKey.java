/*
 * Supplies the fully qualified class name of the completed-job view model as its key in Hilt's
 * view-model map, in the activity-retained component.
 */
package app.jobs.paging;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class CompletedJobViewModelKey {
  @HiltViewModelMap.KeySet
  public static String viewModelClassName() {
    return "com.lorvinix.valbenex.ui.jobs.completedjob.CompletedJobViewModel";
  }
}
