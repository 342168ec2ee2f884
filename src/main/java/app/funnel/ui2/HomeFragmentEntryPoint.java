/*
 * Hilt entry point in the fragment component whose single method fills the injected fields of a
 * QuoteFragment instance passed to it.
 */
package app.funnel.ui2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = QuoteFragment.class)
public interface HomeFragmentEntryPoint {
  void injectFragment(QuoteFragment fragment);
}
