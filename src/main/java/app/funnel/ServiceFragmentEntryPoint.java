/*
 * Because of the InstallIn annotation, Hilt exposes injectServiceFragmentTarget on each fragment
 * component, and the component fills the fields of the DogCountFragment it is given.
 */
package app.funnel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that ContextAwareFragmentBaseN uses to inject
 * DogCountFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DogCountFragment.class
)
public interface ServiceFragmentEntryPoint {
  void injectServiceFragmentTarget(DogCountFragment serviceFragment);
}
