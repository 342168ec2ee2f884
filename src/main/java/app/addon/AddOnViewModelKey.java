/*
 * Names AddOnViewModel's entry in Hilt's view model map for the activity-retained component. The
 * string must equal that class's fully qualified name.
 */
package app.addon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Key of AddOnViewModel in Hilt's view model map.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class AddOnViewModelKey {
  @HiltViewModelMap.KeySet
  public static String provideKey() {
    return "com.lorvinix.valbenex.ui.order.addon.AddOnViewModel";
  }
}
