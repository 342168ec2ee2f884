/*
 * Contract for applying an image result to a target; a factory picks the transition per result,
 * and NONE delivers it instantly.
 */
package app.transition

import androidx.annotation.MainThread
import coil.request.ImageResult

interface Transition2 {

    @MainThread
    fun transition()

    interface Factory {

        fun create(target: TransitionTarget, result: ImageResult): Transition2

        companion object {

            @JvmField val NONE: Factory = InstantTransition.Factory()
        }
    }
}
