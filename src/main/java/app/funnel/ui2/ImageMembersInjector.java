/*
 * Stores the given AddressUpdateUseCase reference directly in an AddressOptionsFragment's
 * updateAddress field through one static method.
 */
package app.funnel.ui2;

import ap.MembersInjector;

import addressupdate.AddressUpdateUseCase;

public final class ImageMembersInjector implements MembersInjector<AddressOptionsFragment> {
  public static void injectUpdateAddress(AddressOptionsFragment instance, AddressUpdateUseCase updateAddress) {
    instance.updateAddress = updateAddress;
  }
}
