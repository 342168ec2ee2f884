/*
 * Lists a user's coupons, redeems gift codes and selects a coupon through CreditService, with each
 * call wrapped by the inherited getResult into a Resource.
 */
package app.repo.remote

import javax.inject.Inject
import com.lorvinix.valbenex.service.CreditService
import com.valbenex.common.base.BaseDataSource
import com.valbenex.common.base.Resource
import app.contact.ErrorBody
import coupon.CouponCode
import user.profile.RedeemGiftCodeRequest

class CouponRemoteDataSource @Inject constructor(private val service: CreditService) : BaseDataSource() {

    suspend fun getUserCoupons(userId: String): Resource<List<CouponCode>> {
        return getResult {
            service.getUserCoupons(userId)
        }
    }

    /**
     * The service response is typed as ErrorBody, so that is the payload type callers receive from
     * a redemption.
     */
    suspend fun redeem(request: RedeemGiftCodeRequest): Resource<ErrorBody> {
        return getResult {
            service.redeem(request)
        }
    }
    suspend fun selectCoupon(couponId: String): Resource<Unit> {
        return getResult {
            service.selectCoupons(couponId)
        }
    }
}
