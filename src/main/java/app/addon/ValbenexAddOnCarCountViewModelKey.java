package app.addon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Key of ValbenexAddOnCarCountViewModel in Hilt's view model map.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class ValbenexAddOnCarCountViewModelKey {
  @HiltViewModelMap.KeySet
  public static String provideKey() {
    // Must equal ValbenexAddOnCarCountViewModel's fully qualified class name, or Hilt's map lookup
    // misses it.
    return "com.lorvinix.valbenex.ui.order.addon.ValbenexAddOnCarCountViewModel";
  }
}
