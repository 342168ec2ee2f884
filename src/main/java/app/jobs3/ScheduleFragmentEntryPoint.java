/*
 * Declares the member-injection method, installed in Hilt's FragmentComponent, that
 * InjectableFragment reaches by casting its component in order to fill a ScheduleFragment's
 * injected fields.
 */
package app.jobs3;

import com.lorvinix.valbenex.ui.order.schedule.ScheduleFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entrypoint for Hilt's members injection.
 */
@InstallIn({
    FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ScheduleFragment.class
)
@GeneratedEntryPoint
public interface ScheduleFragmentEntryPoint {
  // Reached at most once per fragment, since InjectableFragment's membersInjected flag guards the
  // call.
  void injectScheduleFragment(ScheduleFragment fragment);
}
