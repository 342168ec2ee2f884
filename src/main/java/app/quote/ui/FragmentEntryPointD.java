/*
 * Hilt entry point installed in the fragment component. HiltFragmentManaged casts its component to
 * this type and calls injectFragment to fill JobNotesFragment's injected fields.
 */
package app.quote.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = JobNotesFragment.class
)
@GeneratedEntryPoint
public interface FragmentEntryPointD {
  void injectFragment(JobNotesFragment jobNotesFragment);
}
