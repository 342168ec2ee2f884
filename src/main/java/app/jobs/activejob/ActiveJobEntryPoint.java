/*
 * Hilt entry point in the fragment component; its injectFragment method fills the injected members
 * of an ActiveJobFragment.
 */
package app.jobs.activejob;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass= ActiveJobFragment.class)
@GeneratedEntryPoint
public interface ActiveJobEntryPoint {

  void injectFragment(ActiveJobFragment fragment);
}
