/*
 * Fragment-component entry point that HiltBottomSheetFragment casts its component to, so that it
 * can inject a DriveWaySealingFragment on attach.
 */
package app.scheduling;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DriveWaySealingFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface FragmentEntryPoint {
  void inject(DriveWaySealingFragment driveWaySealingFragment);
}
