/*
 * Registers the SollaRixViewModel class name as a Hilt view model key, installed in the
 * activity-retained component.
 */
package sollarix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class SollaRixViewModelKey {
    @HiltViewModelMap.KeySet
    public static String getViewModelKey() {
        return "com.lorvinix.valbenex.ui.sollarix.jobratingfragment.SollaRixViewModel";
    }
}
