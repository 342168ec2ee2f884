/*
 * Hilt entry point installed in the fragment component whose one method injects members into an
 * AddressFragment2 passed as return_type.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddressFragment2.class
)
@GeneratedEntryPoint
public interface DialogEntryPointTwo {
	void injectAddressFragment2(AddressFragment2 return_type);
}
