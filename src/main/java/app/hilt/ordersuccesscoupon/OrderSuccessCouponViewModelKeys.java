package app.hilt.ordersuccesscoupon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class OrderSuccessCouponViewModelKeys {
    // Key of the view model in the Hilt view model map
    @HiltViewModelMap.KeySet
    public static String getOrderSuccessCouponViewModelKey() {
        // Must match the view model's fully qualified class name exactly, since Hilt keys the map
        // by that name.
        return "com.lorvinix.valbenex.ui.order.coupon.ordersuccesscoupon.OrderSuccessCouponViewModel";
    }
}
