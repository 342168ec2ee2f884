/*
 * Dagger module that contributes the BannerViewViewModel class name into Hilt's view model key set
 * in the activity-retained component. The key-set qualifier and @IntoSet add this single string to
 * that set.
 */
package app.bannerview;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Provides the Hilt view model key for {@code BannerViewViewModel}.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class BannerViewViewModelKey {

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    // The entry must match the view model's fully qualified class name for Hilt to recognise it.
    return "com.lorvinix.valbenex.ui.bannerview.BannerViewViewModel";
  }

}
