/*
 * Hilt entry point in the fragment component; its single void method takes an HourlyPriceFragment
 * and fills that fragment's injected members.
 */
package app.melrorix.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HourlyPriceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentGEntryPoint {
  void injectFragmentG(HourlyPriceFragment fragment);
}
