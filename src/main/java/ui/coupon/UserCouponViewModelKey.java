package ui.coupon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Installed in the activity-retained component. The key must match the one used when the view
 * model is requested.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class UserCouponViewModelKey {
  // Key under which the view model is registered in Hilt's view model map.
  @HiltViewModelMap.KeySet
  public static String getViewModelKey() {
    return "com.lorvinix.valbenex.ui.order.coupon.usercoupon.UserCouponViewModel";
  }
}
