/*
 * Contributes the web-view view model's class name to the ActivityRetainedComponent's
 * HiltViewModelMap.KeySet string set, which Hilt's view-model factory consults to recognise view
 * models it builds.
 */
package webview.hilt;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class WebViewViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.lorvinix.valbenex.ui.webview.WebViewViewModel";
  }

}
