package app.updateaddress.injection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Key of {@code UpdateAddressPhotoViewModel} in the {@link HiltViewModelMap}, installed in the
 * {@link ActivityRetainedComponent}.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class UpdateAddressPhotoViewModelKey {
  @HiltViewModelMap.KeySet
  public static String updateAddressPhotoViewModelKeyName() {
    // This must equal the view model's fully qualified class name, so renaming or moving the class
    // means changing this string.
    return "com.lorvinix.valbenex.ui.manageaddress.updateaddress.UpdateAddressPhotoViewModel";
  }
}
