/*
 * Exposes coupon listing, gift-code redemption and coupon selection as cold flows, each forwarding
 * one call to the injected remote data source and emitting its Resource result once.
 */
package app.payments.repo

import javax.inject.Inject
import app.repo.remote.CouponRemoteDataSource
import com.valbenex.common.base.Resource
import app.contact.ErrorBody
import coupon.CouponCode
import kotlinx.coroutines.flow.flow
import user.profile.RedeemGiftCodeRequest

class CouponRepository @Inject constructor(private val remoteDataSource: CouponRemoteDataSource) {

    /**
     * No loading state comes first, so a collector gets only the final Resource; the remote call
     * repeats on each collection.
     */
    fun getUserCoupons(id: String) = flow<Resource<List<CouponCode>>> {
        emit(remoteDataSource.getUserCoupons(id))
    }

    fun redeem(redeemGiftCodeRequest: RedeemGiftCodeRequest) = flow<Resource<ErrorBody>> {
        emit(remoteDataSource.redeem(redeemGiftCodeRequest))
    }

    fun selectCoupon(id: String) = flow<Resource<Unit>> {
        emit(remoteDataSource.selectCoupon(id))
    }
}
