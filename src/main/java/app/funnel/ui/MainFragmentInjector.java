/*
 * Static setters for a SaltingDrivewayFragment's user prefs, driveway presenter and address-update
 * use case. Each assigns its argument directly, so calls in any order give the same result, and
 * repeating a call overwrites the field.
 */
package app.funnel.ui;

import addressupdate.AddressUpdateUseCase;
import app.checkout.DrivewayPresenter;
import app.prefs.UserPrefs;

public final class MainFragmentInjector implements ap.b_2<SaltingDrivewayFragment> {
  public static void injectUserPrefs(SaltingDrivewayFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectPresenter(SaltingDrivewayFragment instance, DrivewayPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUpdateAddress(SaltingDrivewayFragment instance, AddressUpdateUseCase updateAddress) {
    instance.updateAddress = updateAddress;
  }
}
