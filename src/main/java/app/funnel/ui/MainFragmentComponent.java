/*
 * Entry point in the fragment component. ComponentFragmentBase casts its component to this type
 * and calls inject with itself cast to SaltingDrivewayFragment.
 */
package app.funnel.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SaltingDrivewayFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MainFragmentComponent {
  void inject(SaltingDrivewayFragment input);
}
