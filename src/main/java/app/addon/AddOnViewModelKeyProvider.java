/*
 * Returns AddOnViewModelKey's string, passed through bp.e_2.d.
 */
package app.addon;

public final class AddOnViewModelKeyProvider implements bp.c_2<String> {

  public static String provideKey() {
    return bp.e_2.d(AddOnViewModelKey.provideKey());
  }

}
