package app.invite

import app.payments.repo.CouponRepository
import user.profile.RedeemGiftCodeRequest

class InviteCodeRepository(
    private val repository: CouponRepository
) {
    /**
     * Only wraps the code in a RedeemGiftCodeRequest. CouponRepository does the redeeming.
     */
    fun redeemCode(code: String) = repository.redeem(RedeemGiftCodeRequest(code))
}
