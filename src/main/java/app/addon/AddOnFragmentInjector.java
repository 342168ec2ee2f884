/*
 * Hilt entry point in the fragment component. HiltAddOnFragment's inject() casts the generated
 * component to this type and passes the AddOnFragment to fill.
 */
package app.addon;

import com.lorvinix.valbenex.ui.order.addon.AddOnFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An entry point interface that allows Hilt to inject AddOnFragment.
 */
@OriginatingElement(
    topLevelClass = AddOnFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddOnFragmentInjector {
  void injectFragment(AddOnFragment addOnFragment);

}
