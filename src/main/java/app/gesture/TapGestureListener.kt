/*
 * Routes single and double taps from a GestureDetector to two optional lambdas.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class TapGestureListener(
    private val singleTapListener: ((MotionEvent) -> Boolean)?,
    private val doubleTapListener: ((MotionEvent) -> Boolean)?,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(event: MotionEvent) = doubleTapListener?.invoke(event) ?: false

    /**
     * Fires only once no second tap follows; a null lambda returns false.
     */
    override fun onSingleTapConfirmed(event: MotionEvent) = singleTapListener?.invoke(event) ?: false
}
