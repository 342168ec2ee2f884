package com.lorvinix.valbenex.ui.jobs.managerecurring.addleavz;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt injector entry point of the leaf clean-up plan screen, used by AddLeavzAddOnHiltFragment. */
@OriginatingElement(
    topLevelClass = AddLeavzAddOnFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddLeavzAddOnFragmentEntryPoint {
  void inject(AddLeavzAddOnFragment fragment);
}
