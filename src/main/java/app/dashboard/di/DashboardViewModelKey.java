package app.dashboard.di;

import bp.c_2;
import bp.e_2;

public final class DashboardViewModelKey implements c_2<String> {
    /**
     * Returns the fully qualified class name of the view model.
     */
    public static String get() {
        // Delegates to the key-set method, so the class name is written only once.
        return e_2.d(DashboardViewModelMap.getDashboardViewModelKeySet());
    }
}
