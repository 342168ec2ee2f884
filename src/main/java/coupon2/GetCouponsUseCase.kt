/*
 * Forwards the id to the repository's getUserCoupons and returns the resulting flow of coupon-code
 * lists without filtering or mapping.
 */
package coupon2

import javax.inject.Inject
import app.payments.repo.CouponRepository
import com.valbenex.common.base.Resource
import coupon.CouponCode
import kotlinx.coroutines.flow.Flow

class GetCouponsUseCase @Inject constructor(private val couponRepository: CouponRepository) {
    fun getCoupons(id: String): Flow<Resource<List<CouponCode>>> {
        return couponRepository.getUserCoupons(id)
    }
}
