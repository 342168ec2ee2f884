/*
 * Hilt entry point installed in the fragment component. HiltFragmentBasic casts its component to
 * this type and calls injectFragment to fill CustomQuoteServicesFragment's injected fields.
 */
package app.quote.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CustomQuoteServicesFragment.class
)
@GeneratedEntryPoint
public interface FragmentEntryPointB {
  void injectFragment(CustomQuoteServicesFragment customQuoteServicesFragment);
}
