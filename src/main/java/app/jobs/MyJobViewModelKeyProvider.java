/*
 * Passes the module's key through e_2.d and returns the result.
 */
package app.jobs;

import bp.c_2;
import bp.e_2;

public final class MyJobViewModelKeyProvider implements c_2<String> {

    public static String provideKey() {
        return e_2.d(MyJobViewModelKeyModule.provideMyJobViewModelKey());
    }
}
