/*
 * Holds the ChangePasswordViewModel class name as a Hilt key-set string, which
 * ChangePasswordViewModelKeyProvider reads through the static method.
 */
package app.changepassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Provides the Hilt view model key for {@code ChangePasswordViewModel}.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class ChangePasswordViewModelKey {

  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    // Must equal the view model's fully qualified class name.
    return "com.lorvinix.valbenex.ui.myprofile.changepassword.ChangePasswordViewModel";
  }

}
