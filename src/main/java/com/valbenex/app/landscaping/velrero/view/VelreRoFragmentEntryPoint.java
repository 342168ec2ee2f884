package com.valbenex.app.landscaping.velrero.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component; VelreRoFragmentHiltBase casts the fragment's
 * component to this interface.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VelreRoFragment.class
)
public interface VelreRoFragmentEntryPoint {
  void inject(VelreRoFragment fragment);
}
