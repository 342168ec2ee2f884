package unpause;

import com.lorvinix.valbenex.ui.jobs.managerecurring.schedule.UnPauseScheduleFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt injector entry point of the resume date step (UnPauseScheduleFragment), which
 * RecurringScheduleFragmentBase casts the fragment component to.
 */
@OriginatingElement(
    topLevelClass = UnPauseScheduleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnPauseScheduleFragmentInjector {
  void inject(UnPauseScheduleFragment fragment);
}
