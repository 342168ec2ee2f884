/*
 * Hilt entry point installed in the fragment component. HiltBaseFragment casts the generated
 * component to it and calls injectFragment to member-inject an EditGardenRecurringFragment.
 */
package garden.reschedule;

import com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring.EditGardenRecurringFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditGardenRecurringFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditGardenRecurringFragmentInjector {
  void injectFragment(EditGardenRecurringFragment fragment);
}
