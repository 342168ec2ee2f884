/*
 * Hilt entry point in the fragment component; UserCouponHiltFragment casts its component to it to
 * inject CouponCodeDialog.
 */
package ui.coupon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CouponCodeDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserCouponInjector {
  void inject(CouponCodeDialog fragment);
}
