package app.bannerview;

import app.di.ClassNameHelper;
import app.di.Provider;

/**
 * Supplies the Hilt view model key for {@code BannerViewViewModel}.
 */
public final class BannerViewViewModelKeyProvider implements Provider<String> {

  public static String get() {
    // Returns the same key as BannerViewViewModelKey, passed through ClassNameHelper.verify.
    return ClassNameHelper.verify(BannerViewViewModelKey.viewModelKey());
  }

}
