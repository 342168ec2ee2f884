/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which an
 * OrderSuccessCouponDialog is handed to the fragment component for member injection.
 */
package app.hilt.ordersuccesscoupon;

import com.lorvinix.valbenex.ui.order.coupon.ordersuccesscoupon.OrderSuccessCouponDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = OrderSuccessCouponDialog.class
)
@GeneratedEntryPoint
public interface CouponEntryPoint {
    void injectCouponFragment(OrderSuccessCouponDialog couponDialog);
}
