/*
 * Hilt entry point installed in the fragment component. HiltFragmentLegacy casts its component to
 * this type and calls injectFragment to fill CustomQuoteAddressFragment's injected fields.
 */
package app.quote.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CustomQuoteAddressFragment.class
)
@GeneratedEntryPoint
public interface FragmentEntryPointC {
  void injectFragment(CustomQuoteAddressFragment customQuoteAddressFragment);
}
