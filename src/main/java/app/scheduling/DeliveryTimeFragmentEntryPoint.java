/*
 * Fragment-component entry point that HiltBaseFragment casts its component to, so that it can
 * inject a DeliveryTimeFragment when it attaches.
 */
package app.scheduling;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeliveryTimeFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface DeliveryTimeFragmentEntryPoint {
  void inject(DeliveryTimeFragment deliveryTimeFragment);
}
