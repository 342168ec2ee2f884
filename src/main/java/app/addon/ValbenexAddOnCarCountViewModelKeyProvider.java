package app.addon;

public final class ValbenexAddOnCarCountViewModelKeyProvider implements bp.c_2<String> {

  public static String provideKey() {
    // Delegates so the key string lives only in ValbenexAddOnCarCountViewModelKey.
    return bp.e_2.d(ValbenexAddOnCarCountViewModelKey.provideKey());
  }

}
