package callbacks

import io.reactivex.w_2

/**
 * Has a single method that exposes Boolean results to observers.
 */
interface BooleanSource {
    fun observeResult(): w_2<Boolean>
}
