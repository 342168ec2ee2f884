/*
 * Wraps the Stripe SDK's callback-based card tokenization in a suspending function. The call
 * suspends, and a callback object holding the continuation resumes it with the token on success,
 * or with the SDK's exception on error.
 */
package app.payment.stripe

import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import javax.inject.Inject
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class StripeTokenCreator @Inject constructor(private val stripe: Stripe) {

    suspend fun createCardToken(params: CardParams): Token =
        suspendCancellableCoroutine { continuation ->
            stripe.createCardToken(params, callback = TokenCallback(continuation))
        }

    private class TokenCallback(
        private val continuation: CancellableContinuation<Token>
    ) : ApiResultCallback<Token> {

        override fun onSuccess(result: Token) {
            continuation.resume(result)
        }

        /**
         * The exception is rethrown at the createCardToken call site, for example inside
         * AddUserCard.execute.
         */
        override fun onError(e: Exception) {
            continuation.resumeWithException(e)
        }
    }
}
