/*
 * Declares the members-injection call for AerialOrderFragment in the fragment component, which
 * JobFragmentBase reaches by casting generatedComponent() to this type.
 */
package app.aerial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AerialOrderFragment.class
)
public interface JobFragmentEntryPoint {
  void injectJobFragment(AerialOrderFragment aerialOrderFragment);
}
