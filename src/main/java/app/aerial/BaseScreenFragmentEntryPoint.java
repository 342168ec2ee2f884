/*
 * Declares the inject call the fragment component implements, so BaseScreenFragmentBase can cast
 * its component to this type and fill an AerialScheduleFragment's fields.
 */
package app.aerial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AerialScheduleFragment.class
)
public interface BaseScreenFragmentEntryPoint {
  void injectBaseScreen(AerialScheduleFragment baseScreenFragment);
}
