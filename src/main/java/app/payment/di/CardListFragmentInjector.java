/*
 * Entry point installed in the fragment component; PaymentHiltBindingFragment casts its component
 * to this type and injects a CardListFragment through it at most once.
 */
package app.payment.di;

import com.lorvinix.valbenex.ui.payment.CardListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CardListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CardListFragmentInjector {
    void injectCardListFragment(CardListFragment cardListFragment);
}
