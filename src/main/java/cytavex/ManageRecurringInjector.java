/*
 * Hilt entry point on the fragment component. ManageRecurringHiltFragment casts its generated
 * component to this interface and injects ManageRecurringContainerFragment through it, once per
 * fragment instance.
 */
package cytavex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = com.lorvinix.valbenex.ui.jobs.managerecurring.ManageRecurringContainerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ManageRecurringInjector {
  void inject(com.lorvinix.valbenex.ui.jobs.managerecurring.ManageRecurringContainerFragment fragment);
}
