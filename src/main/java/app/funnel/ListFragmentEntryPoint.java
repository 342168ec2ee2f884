/*
 * Through InstallIn on FragmentComponent, the fragment component implements this interface, which
 * is why casting generatedComponent to it succeeds.
 */
package app.funnel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that HiltListFragmentBase uses to inject PlaceOrderFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlaceOrderFragment.class
)
public interface ListFragmentEntryPoint {
  void injectListFragment(PlaceOrderFragment listFragment);
}
