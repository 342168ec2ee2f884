/*
 * Returns the profile view-model key from MyProfileViewModelKeys after passing it through e_2.d.
 */
package app.myprofile.di;

import bp.c_2;
import bp.e_2;

public final class MyProfileViewModelKeyProvider implements c_2<String> {
  public static String getViewModelKeyProvided() {
    return e_2.d(MyProfileViewModelKeys.getViewModelKey());
  }
}
