package dalberio;

import bp.c_2;
import bp.e_2;

public final class DalbeRioViewModelKeyProvider implements c_2<String> {

  /**
   * The key comes from DalbeRioViewModelModule, so renaming it there changes it here.
   */
  public static String getKey() {
    return e_2.d(DalbeRioViewModelModule.viewModelKey());
  }
}
