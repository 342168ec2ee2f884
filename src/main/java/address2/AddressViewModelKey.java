/*
 * Registers the AddressViewModel class name as a Hilt view model key, installed in the
 * activity-retained component.
 */
package address2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class AddressViewModelKey {
    @HiltViewModelMap.KeySet
    public static String getViewModelKey() {
        return "com.lorvinix.valbenex.ui.order.address.AddressViewModel";
    }
}
