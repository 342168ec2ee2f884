package app.order.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * BaseFragment.inject casts the fragment component to this type, so it must stay installed
 * in FragmentComponent.
 */
@OriginatingElement(
    topLevelClass = OrderSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface OrderSuccessFragmentEntryPoint {
  void inject(OrderSuccessFragment orderSuccessFragment);
}
