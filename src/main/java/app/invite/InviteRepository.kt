package app.invite

import app.di.factory.ResponseErrorTransformer
import c8.c_2
import com.valbenex.app.services.CustomerService
import io.reactivex.Observable

class InviteRepository(
    private val customerService: CustomerService
) {
    /**
     * Uses the same scheduler and error handling as the other repositories.
     */
    fun inviteUser(body: Body): Observable<Unit> {
        return customerService.inviteUser(body)
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose<Unit>(ResponseErrorTransformer<Unit>())
    }

    /**
     * Each property is paired with a snake_case key through c_2, for example phones with
     * phone_numbers.
     */
    data class Body(
        @c_2("phone_numbers")
        val phones: List<String>,
        @c_2("emails")
        val email: List<String>,
        @c_2("link")
        val link: String,
        @c_2("referral_amount")
        val referalAmount: Int,
    )
}
