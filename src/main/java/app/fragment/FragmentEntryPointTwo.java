/*
 * Hilt entry point installed in the fragment component; its one method injects members into the
 * PriceFragment2 passed as return_type.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PriceFragment2.class
)
@GeneratedEntryPoint
public interface FragmentEntryPointTwo {
	void injectPriceFragment2(PriceFragment2 return_type);
}
