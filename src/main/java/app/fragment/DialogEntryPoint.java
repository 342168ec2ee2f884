/*
 * Hilt entry point on the fragment component; HiltBaseDialogFragment.inject casts the generated
 * component to it and passes itself, cast to SnowDepthFragment, to injectQuoteDialogFragment.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SnowDepthFragment.class
)
@GeneratedEntryPoint
public interface DialogEntryPoint {
	void injectQuoteDialogFragment(SnowDepthFragment return_type);
}
