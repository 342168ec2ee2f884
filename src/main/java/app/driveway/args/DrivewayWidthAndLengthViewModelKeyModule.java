/*
 * Contributes one string to the Hilt view-model key set in the activity-retained component, so
 * that set holds the key for this view model.
 */
package app.driveway.args;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class DrivewayWidthAndLengthViewModelKeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideDrivewayWidthAndLengthViewModelKey() {
        // The key is a fully qualified class name written as a literal, so renaming that class
        // leaves this string unchanged.
        return "com.lorvinix.valbenex.ui.order.address.driveway.widthandlength.DrivewayWidthAndLengthViewModel";
    }
}
