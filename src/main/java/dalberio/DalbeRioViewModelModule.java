/*
 * Installed in the activity-retained component, it adds the NarrowBottomSheetViewModel class name
 * to Hilt's set of view-model keys.
 */
package dalberio;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class DalbeRioViewModelModule {

  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.lorvinix.valbenex.ui.order.address.driveway.widthandlength.narrowbottomsheet.NarrowBottomSheetViewModel";
  }
}
