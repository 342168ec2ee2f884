package app.bannerview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Provides the Hilt view model key for {@code BannerViewViewModel}.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class BannerViewViewModelKey {

  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    // The key is the fully qualified view model class name, so it must change if that class is
    // renamed or moved.
    return "com.lorvinix.valbenex.ui.bannerview.BannerViewViewModel";
  }

}
