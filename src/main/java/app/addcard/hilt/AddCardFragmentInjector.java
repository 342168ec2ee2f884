/*
 * Hilt entry point in the fragment component. HiltAddCardFragment's inject() casts its generated
 * component to this type and passes the AddCardFragment whose members get filled.
 */
package app.addcard.hilt;

import com.lorvinix.valbenex.ui.payment.addcard.AddCardFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An entry point interface that allows Hilt to inject AddCardFragment.
 */
@OriginatingElement(
    topLevelClass = AddCardFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AddCardFragmentInjector {
  void injectFragment(AddCardFragment addCardFragment);

}
