/*
 * Supplies, in the activity-retained component, the PridaLor ViewModel key; it must match that
 * ViewModel's fully qualified class name.
 */
package app.pridalor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class PridaLorViewModelKeys {
    @HiltViewModelMap.KeySet
    public static String getViewModelKey() {
        return "com.lorvinix.valbenex.ui.manageaddress.pridalor.PridaLorViewModel";
    }
}
