/*
 * Static setter storing an AddressUpdateUseCase in a SprinklerFragment's updateAddress field,
 * without any checks.
 */
package app.melrorix.order;

import addressupdate.AddressUpdateUseCase;

public final class FragmentEMembersInjector implements ap.b_2<SprinklerFragment> {
  public static void injectUpdateAddress(SprinklerFragment instance, AddressUpdateUseCase updateAddress) {
    instance.updateAddress = updateAddress;
  }
}
