/*
 * Supplies the PriceViewModel class's fully qualified name as a view-model key string in the
 * activity-retained component.
 */
package price.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(
    ActivityRetainedComponent.class
)
public final class PriceViewModelKeyModule {
  @HiltViewModelMap.KeySet
  public static String priceViewModelKey() {
    return "com.lorvinix.valbenex.ui.order.price.PriceViewModel";
  }
}
