/*
 * Declares the fragment-component entry point that HiltBaseFragment.injectIfNeeded casts the
 * component to before injecting a MyJobsFragment.
 */
package app.jobs;

import com.lorvinix.valbenex.ui.jobs.MyJobsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyJobsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyJobsFragmentEntryPoint {
  void injectMyJobsFragment(MyJobsFragment myJobsFragment);
}
