/*
 * Redeems an invite code by wrapping it in a RedeemGiftCodeRequest and passing it to
 * CouponRepository.
 */
package app.invite

import javax.inject.Inject
import app.payments.repo.CouponRepository
import user.profile.RedeemGiftCodeRequest

class InviteCodeRepository @Inject constructor(
    private val repository: CouponRepository
) {
    fun redeemCode(code: String) = repository.redeem(RedeemGiftCodeRequest(code))
}
