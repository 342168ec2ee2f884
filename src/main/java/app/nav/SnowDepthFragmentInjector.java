/*
 * Hilt entry point installed in the fragment component. The base fragment casts its generated
 * component to this type and calls inject to fill ValbenexSnowDepthFragment's fields.
 */
package app.nav;

import com.lorvinix.valbenex.ui.order.valbenex.ValbenexSnowDepthFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ValbenexSnowDepthFragment.class)
@GeneratedEntryPoint
public interface SnowDepthFragmentInjector {
    void inject(ValbenexSnowDepthFragment fragment);
}
