/*
 * Declares the method the fragment component exposes for injecting TrimmingBottomSheet;
 * HiltTrimmingFragmentBase casts its component to this type when the fragment attaches.
 */
package com.valbenex.app.landscaping.trimming.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrimmingBottomSheet.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TrimmingFragmentEntryPoint {
  void injectTrimmingBottomSheet(TrimmingBottomSheet trimmingBottomSheet);
}
