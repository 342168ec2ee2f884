/*
 * Hilt entry point installed in the fragment component. HiltFragmentInjectable casts its component
 * to this type and calls injectFragment to fill QuoteSubmitFragment's injected fields.
 */
package app.quote.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = QuoteSubmitFragment.class
)
@GeneratedEntryPoint
public interface FragmentEntryPointE {
  void injectFragment(QuoteSubmitFragment quoteSubmitFragment);
}
