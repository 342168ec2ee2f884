/*
 * Adds the ActiveJobViewModel class name to Hilt's view-model key set, installed in the
 * activity-retained component.
 */
package app.jobs.activejob;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class ActiveJobViewModelModule {

  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.lorvinix.valbenex.ui.jobs.activejob.ActiveJobViewModel";
  }
}
