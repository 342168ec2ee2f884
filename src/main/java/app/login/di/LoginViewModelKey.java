package app.login.di;

import bp.c_2;
import bp.e_2;

public final class LoginViewModelKey implements c_2<String> {
    /**
     * Returns the fully qualified class name of the view model.
     */
    public static String get() {
        // Delegates to the key-set method, so the class name lives in one place.
        return e_2.d(LoginViewModelMap.getLoginViewModelKeySet());
    }
}
