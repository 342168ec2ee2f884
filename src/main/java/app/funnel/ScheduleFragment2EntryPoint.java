package app.funnel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt injector entry point for the pet waste ScheduleFragment2, used by ScheduleFragment2Base. */
@OriginatingElement(
    topLevelClass = ScheduleFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScheduleFragment2EntryPoint {
  void injectScheduleFragment2(ScheduleFragment2 fragment);
}
