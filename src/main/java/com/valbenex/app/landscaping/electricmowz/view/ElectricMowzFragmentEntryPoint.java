/*
 * Declares the one injection method that the fragment component carries, because it is installed
 * in FragmentComponent.
 */
package com.valbenex.app.landscaping.electricmowz.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReferralFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ElectricMowzFragmentEntryPoint {
  // ElectricMowzFragmentBase.inject() calls this on the component cast to this type.
  void injectFragment(ReferralFragment fragment);
}
