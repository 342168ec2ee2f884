/*
 * Entry point installed in the fragment component. ScheduleFragmentBase casts its component to
 * this type and calls inject to fill a ScheduleFragment2.
 */
package app.funnel.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScheduleFragment2.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SettingsFragmentComponent {
  void inject(ScheduleFragment2 schedule);
}
