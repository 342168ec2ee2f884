/*
 * Distinct from same-named interfaces in other packages; DriveWaySealingFragment, in this package,
 * resolves to this one and calls it once from inject().
 */
package app.melnotix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component; fills ScheduleFragment2's injected fields.
 */
@OriginatingElement(
    topLevelClass = ScheduleFragment2.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ScheduleFragment2EntryPoint {
  /**
   * DriveWaySealingFragment's cast fails at runtime unless this stays installed in
   * FragmentComponent.
   */
  void injectScheduleFragment2(ScheduleFragment2 fragment);
}
