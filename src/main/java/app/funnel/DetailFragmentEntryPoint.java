/*
 * Installed in FragmentComponent, so each fragment's component exposes injectDetailFragment once a
 * holder's generatedComponent is cast to this interface.
 */
package app.funnel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that ContextAwareFragmentBaseJ uses to inject LawnSizeFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LawnSizeFragment.class
)
public interface DetailFragmentEntryPoint {
  void injectDetailFragment(LawnSizeFragment detailFragment);
}
