/*
 * Supplies UpdateAddressPhotoViewModel's fully qualified name from the key class, passed through
 * e_2.d.
 */
package app.updateaddress.injection;

import bp.c_2;
import bp.e_2;

/**
 * Provides the key of {@code UpdateAddressPhotoViewModel}.
 */
public final class UpdateAddressPhotoViewModelKeyProvider implements c_2<String> {
  public static String provideViewModelKey() {
    return e_2.d(UpdateAddressPhotoViewModelKey.updateAddressPhotoViewModelKeyName());
  }
}
