/*
 * Declares the Hilt entry point, installed in FragmentComponent, that PlanListFragmentBase casts
 * its component to so it can inject a PlanListFragment.
 */
package com.valbenex.app.landscaping.mowz.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = PlanListFragment.class
)
@GeneratedEntryPoint
public interface PlanListFragmentEntryPoint {
    void injectPlanListFragment(PlanListFragment planListFragment);
}
