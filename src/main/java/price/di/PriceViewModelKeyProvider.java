package price.di;

import bp.e_2;

/**
 * A provider for a ViewModel's key.
 */
public final class PriceViewModelKeyProvider implements bp.c_2<String> {
  public static String provideViewModelKey() {
    // Reads the key from PriceViewModelKeyModule rather than repeating the string.
    return e_2.d(PriceViewModelKeyModule.priceViewModelKey());
  }
}
