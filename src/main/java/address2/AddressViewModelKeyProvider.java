/*
 * Returns AddressViewModelKey's key after passing it through e_2.d.
 */
package address2;

import bp.c_2;
import bp.e_2;

public final class AddressViewModelKeyProvider implements c_2<String> {
    public static String getViewModelKey() {
        return e_2.d(AddressViewModelKey.getViewModelKey());
    }
}
