/*
 * Hilt entry point in the fragment component; SealingFragmentBase casts its component to this type
 * and calls injectFragment once per fragment instance.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SealingFragment.class
)
@GeneratedEntryPoint
public interface SealingFragmentInjector {
  void injectFragment(SealingFragment aFragmentDrivewayQuote);
}
