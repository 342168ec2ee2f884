/*
 * Declares the Hilt fragment-component entry point through which a CompletedJobFragment instance
 * receives its injected members.
 */
package app.jobs.paging;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CompletedJobFragment.class
)
@GeneratedEntryPoint
public interface CompletedJobFragmentEntryPoint {
  void inject(CompletedJobFragment completedJobFragment);
}
