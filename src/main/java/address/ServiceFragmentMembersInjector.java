/*
 * Static setter that stores the given ManageAddressPresenter, null included, in an
 * AddressPickerFragment's presenter field.
 */
package address;

import ap.b_2;

import address.presentation.ManageAddressPresenter;

public final class ServiceFragmentMembersInjector implements b_2<AddressPickerFragment> {

  public static void injectService(AddressPickerFragment instance,
      ManageAddressPresenter service) {
    instance.presenter = service;
  }

}
