/*
 * Passes the coupon id to the repository's selectCoupon and returns its flow of Resource results
 * unchanged.
 */
package coupon2

import javax.inject.Inject
import app.payments.repo.CouponRepository
import com.valbenex.common.base.Resource
import kotlinx.coroutines.flow.Flow

class GetCouponUseCase  @Inject constructor(private val couponRepository: CouponRepository) {
    fun getCoupon(id: String): Flow<Resource<Unit>> {
        return couponRepository.selectCoupon(id)
    }
}
