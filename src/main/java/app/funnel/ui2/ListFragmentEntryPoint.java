/*
 * Hilt entry point in the fragment component whose single method fills an AddressOptionsFragment's
 * fields; HiltDialogFragmentBase.inject casts its component to this type.
 */
package app.funnel.ui2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AddressOptionsFragment.class)
public interface ListFragmentEntryPoint {
  void injectFragment(AddressOptionsFragment fragment);
}
