package app.funnel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that ContextAwareFragmentBaseN uses to inject
 * ServiceFragmentTarget.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ServiceFragmentTarget.class
)
public interface ServiceFragmentEntryPoint {
  void injectServiceFragmentTarget(ServiceFragmentTarget serviceFragment);
}
