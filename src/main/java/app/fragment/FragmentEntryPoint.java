/*
 * Hilt entry point installed in the fragment component; injectHomeFragment injects members into
 * the OrderFragment given as return_type.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OrderFragment.class
)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
  void injectHomeFragment(OrderFragment return_type);
}
