package com.valbenex.app.jobs.compltedjob.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class CustomNestedScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {
    // When false, touch events are not handled and the view does not scroll.
    var enableScrolling: Boolean = true

    /**
     * Not intercepting leaves touches with the child views, so they stay usable while scrolling is
     * off.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (enableScrolling) super.onInterceptTouchEvent(ev) else false
    }

    /**
     * An unconsumed event passes back up to the parent views.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (enableScrolling) super.onTouchEvent(ev) else false
    }
}
