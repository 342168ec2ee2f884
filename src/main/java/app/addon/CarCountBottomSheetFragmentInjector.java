/*
 * Hilt entry point installed in the fragment component. HiltCarCountBottomSheetFragment casts its
 * generated component to this interface and calls injectFragment once, which fills the members of
 * the ValbenexAddonCarCountBottomSheetFragment it is given.
 */
package app.addon;

import com.lorvinix.valbenex.ui.order.addon.ValbenexAddonCarCountBottomSheetFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An entry point interface that allows Hilt to inject ValbenexAddonCarCountBottomSheetFragment.
 */
@OriginatingElement(
    topLevelClass = ValbenexAddonCarCountBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CarCountBottomSheetFragmentInjector {
  void injectFragment(ValbenexAddonCarCountBottomSheetFragment valbenexAddonCarCountBottomSheetFragment);

}
