/*
 * Lets RemoteConfigFragmentBase cast the fragment component to this type and ask it to inject an
 * AddOnsFragment's fields; installed in FragmentComponent.
 */
package app.aerial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddOnsFragment.class
)
public interface RemoteConfigFragmentEntryPoint {
  void injectRemoteConfigFragment(AddOnsFragment addOnsFragment);
}
