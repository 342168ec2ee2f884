/*
 * Static accessor returning the module's view-model key after passing it through e_2.d.
 */
package webview.hilt;

import bp.c_2;
import bp.e_2;

public final class WebViewViewModelKeyProvider implements c_2<String> {
  
  public static String viewModelKeyName() {
    return e_2.d(WebViewViewModelKeyModule.viewModelKey());
  }
}
