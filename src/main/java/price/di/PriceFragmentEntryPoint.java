/*
 * Entry point installed in the fragment component; HiltPriceFragmentBase casts that component to
 * this type to inject a PriceFragment's members once on attach.
 */
package price.di;

import com.lorvinix.valbenex.ui.order.price.PriceFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PriceFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface PriceFragmentEntryPoint {
  void inject(PriceFragment priceFragment);
}
