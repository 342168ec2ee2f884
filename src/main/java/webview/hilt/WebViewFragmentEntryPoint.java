/*
 * Fragment-component entry point whose single method injects a WebViewFragment;
 * BindingFragmentBase casts its component to this type to call it.
 */
package webview.hilt;

import com.lorvinix.valbenex.ui.webview.WebViewFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WebViewFragment.class
)
public interface WebViewFragmentEntryPoint {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
