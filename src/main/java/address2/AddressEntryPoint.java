/*
 * Hilt implements this in the fragment component. AddressBaseFragment casts its generated
 * component to this interface and passes itself in to fill AddressFragment's fields.
 */
package address2;

import com.lorvinix.valbenex.ui.order.address.AddressFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})

@OriginatingElement(topLevelClass = AddressFragment.class)

@GeneratedEntryPoint
public interface AddressEntryPoint {
    void injectAddressFragment(AddressFragment addressFragment);
}
