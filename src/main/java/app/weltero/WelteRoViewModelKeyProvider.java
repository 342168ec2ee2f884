package app.weltero;

import bp.c_2;
import bp.e_2;

public final class WelteRoViewModelKeyProvider implements c_2<String> {
    public static String provideViewModelKey() {
        // Reuses the key from WelteRoViewModelKeys, so the string lives in one place.
        return e_2.d(WelteRoViewModelKeys.getViewModelKey());
    }
}
