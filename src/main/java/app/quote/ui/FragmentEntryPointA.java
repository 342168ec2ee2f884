/*
 * Hilt entry point installed in the fragment component. HiltFragmentDirect casts its component to
 * this type and calls injectFragment to fill CustomQuoteScheduleFragment's injected fields.
 */
package app.quote.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CustomQuoteScheduleFragment.class
)
@GeneratedEntryPoint
public interface FragmentEntryPointA {
  void injectFragment(CustomQuoteScheduleFragment customQuoteScheduleFragment);
}
