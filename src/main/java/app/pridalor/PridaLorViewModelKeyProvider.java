package app.pridalor;

import bp.c_2;
import bp.e_2;

public final class PridaLorViewModelKeyProvider implements c_2<String> {
    public static String provideViewModelKey() {
        // Reuses the key from PridaLorViewModelKeys, so the string lives in one place.
        return e_2.d(PridaLorViewModelKeys.getViewModelKey());
    }
}
