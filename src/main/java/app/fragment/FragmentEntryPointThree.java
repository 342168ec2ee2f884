/*
 * Hilt entry point installed in the fragment component; its one method injects members into the
 * AddOnsFragment passed as return_type.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddOnsFragment.class
)
@GeneratedEntryPoint
public interface FragmentEntryPointThree {
	void injectAddOnsFragment(AddOnsFragment return_type);
}
