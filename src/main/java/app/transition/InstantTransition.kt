/*
 * Delivers a Coil result's drawable to its target with no animation, for both success and error;
 * its factory is the fallback other transitions use.
 */
package app.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class InstantTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
) : Transition2 {

    override fun transition() {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class Factory : Transition2.Factory {
        override fun create(target: TransitionTarget, result: ImageResult): Transition2 {
            return InstantTransition(target, result)
        }

        /**
         * Any two factories compare equal and share one hash.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = Factory::class.java.hashCode()
    }
}
