/*
 * Gives AddCardViewModel's key in Hilt's view model map for the activity-retained component. The
 * string must equal that class's fully qualified name.
 */
package app.addcard.hilt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Key of AddCardViewModel in Hilt's view model map.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class AddCardViewModelKey {
  @HiltViewModelMap.KeySet
  public static String provideKey() {
    return "com.lorvinix.valbenex.ui.payment.addcard.AddCardViewModel";
  }
}
