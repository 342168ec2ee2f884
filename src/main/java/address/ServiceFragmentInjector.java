/*
 * Hilt entry point in the fragment component; ServiceHiltFragment casts its generated component to
 * this type and injects AddressPickerFragment through it.
 */
package address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = address.AddressPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ServiceFragmentInjector {
  void inject(address.AddressPickerFragment service);
}
