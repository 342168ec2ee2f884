/*
 * Turns a press and hold on a view into repeated clicks: the click fires once on touch down, then
 * after delayMillis a runnable posted to a Handler fires it again every intervalMillis until the
 * finger lifts, the gesture is cancelled or the view becomes disabled. The pressed view is kept in
 * pressedView between onTouch and the runnable.
 */
package app.touch

import android.os.Handler
import android.view.MotionEvent
import android.view.View

class AutoRepeatTouchListener(delayMillis: Int, intervalMillis: Int, clickListener: View.OnClickListener?): View.OnTouchListener {

    //The delay before the repeat events begin
    private val delayMillis: Int

    //The delay between repeat events
    private val intervalMillis:Int

    private val clickListener: View.OnClickListener

    private val handler = Handler()

    private var pressedView: View? = null

    /**
     * The listener must be non-null and both times zero or more, otherwise construction fails with
     * IllegalArgumentException.
     */
    init{
        require(clickListener != null) { "null runnable" }
        require(intervalMillis >= 0 && delayMillis >= 0) { "negative interval" }
        this.delayMillis = delayMillis
        this.intervalMillis = intervalMillis
        this.clickListener = clickListener
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Any pending repeat is removed first so a second down does not leave two repeat
                // chains running.
                handler.removeCallbacks(repeatRunnable)
                handler.postDelayed(repeatRunnable, delayMillis.toLong())
                pressedView = view
                pressedView!!.isPressed = true
                clickListener.onClick(view)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeatRunnable)
                pressedView?.isPressed = false
                pressedView = null
                return true
            }
            else -> return false
        }

    }

    private val repeatRunnable = object: Runnable{
        override fun run() {
            if(pressedView!!.isEnabled){
                handler.postDelayed(this, intervalMillis.toLong())
                clickListener!!.onClick(pressedView)
            }else{
                handler.removeCallbacks(this)
                pressedView!!.isPressed = false
                pressedView = null
            }
        }

    }

}
