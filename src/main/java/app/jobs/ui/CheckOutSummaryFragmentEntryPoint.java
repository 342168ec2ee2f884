/*
 * Declares the Hilt fragment-component entry point for CheckOutSummaryFragment;
 * CheckOutSummaryHiltFragment casts its component to this interface and calls inject at most once.
 */
package app.jobs.ui;

import com.lorvinix.valbenex.ui.order.checkoutsummary.CheckOutSummaryFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CheckOutSummaryFragment.class
)
@GeneratedEntryPoint
public interface CheckOutSummaryFragmentEntryPoint {
  void inject(CheckOutSummaryFragment checkOutSummaryFragment);
}
