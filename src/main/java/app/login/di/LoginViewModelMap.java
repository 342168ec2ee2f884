/*
 * Names the login ViewModel for the activity-retained component's key set; LoginViewModelKey
 * passes this class name string through e_2.d.
 */
package app.login.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class LoginViewModelMap {
    @HiltViewModelMap.KeySet
    public static String getLoginViewModelKeySet() {
        return "com.lorvinix.valbenex.ui.onboarding.login.LoginViewModel";
    }
}
