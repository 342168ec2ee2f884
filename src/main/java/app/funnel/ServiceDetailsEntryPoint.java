/*
 * Hilt entry point: the fragment component implements this interface, so a cast of
 * generatedComponent() to it gives access to members injection for ServiceDetailsFragment.
 */
package app.funnel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that ContextAwareFragmentBase uses to inject ServiceDetailsFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ServiceDetailsFragment.class
)
public interface ServiceDetailsEntryPoint {
  void injectServiceDetailsFragment(ServiceDetailsFragment serviceDetailsFragment);
}
