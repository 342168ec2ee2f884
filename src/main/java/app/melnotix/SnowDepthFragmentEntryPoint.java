/*
 * OptionsFragment.inject casts the fragment's component to this interface and calls it once,
 * guarded by its injected flag, on first attach.
 */
package app.melnotix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component; fills SnowDepthFragment's injected fields.
 */
@OriginatingElement(
    topLevelClass = SnowDepthFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SnowDepthFragmentEntryPoint {
  /**
   * Members injection also fills fields SnowDepthFragment inherits from its parent types.
   */
  void injectSnowDepthFragment(SnowDepthFragment fragment);
}
