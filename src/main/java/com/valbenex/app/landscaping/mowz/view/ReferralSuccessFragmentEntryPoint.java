/*
 * Declares the Hilt entry point, installed in FragmentComponent, that ReferralSuccessFragmentBase
 * casts its component to so it can inject a ReferralSuccessFragment.
 */
package com.valbenex.app.landscaping.mowz.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = ReferralSuccessFragment.class
)
@GeneratedEntryPoint
public interface ReferralSuccessFragmentEntryPoint {
    void injectReferralSuccessFragment(ReferralSuccessFragment referralSuccessFragment);
}
