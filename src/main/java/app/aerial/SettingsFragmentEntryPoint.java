/*
 * Fragment-component entry point that SettingsFragmentBase casts its component to, so
 * injectSettingsFragment can fill an AddressFragment2's dependencies.
 */
package app.aerial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddressFragment2.class
)
public interface SettingsFragmentEntryPoint {
  void injectSettingsFragment(AddressFragment2 addressFragment);
}
