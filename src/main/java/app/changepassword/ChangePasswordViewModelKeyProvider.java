package app.changepassword;

import app.di.ClassNameHelper;
import app.di.Provider;

/**
 * Supplies the Hilt view model key for {@code ChangePasswordViewModel}.
 */
public final class ChangePasswordViewModelKeyProvider implements Provider<String> {

  public static String get() {
    // Same key as ChangePasswordViewModelKey, passed through ClassNameHelper.verify.
    return ClassNameHelper.verify(ChangePasswordViewModelKey.viewModelKey());
  }

}
