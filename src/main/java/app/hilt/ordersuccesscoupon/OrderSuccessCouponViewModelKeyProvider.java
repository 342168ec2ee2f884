/*
 * Returns the OrderSuccessCouponViewModelKeys key string after passing it through e_2.d.
 */
package app.hilt.ordersuccesscoupon;

import bp.c_2;
import bp.e_2;

public final class OrderSuccessCouponViewModelKeyProvider implements c_2<String> {
    public static String getOrderSuccessCouponKeyString(){
        return e_2.d(OrderSuccessCouponViewModelKeys.getOrderSuccessCouponViewModelKey());
    }
}
