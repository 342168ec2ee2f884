package com.lorvinix.valbenex.util.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SliderLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var selectedPosition = 0
    private var positionListener: OnPositionChangedListener? = null
    private lateinit var recyclerView: RecyclerView
    private val centerY: Int
        get() = (recyclerView.bottom - recyclerView.top) / 2 + recyclerView.top

    init {
        orientation = VERTICAL
    }

    /**
     * This does the Scale effect
     */
    private fun applyScaleEffect() {
        val mid = height / 2.0f
        val childCount = childCount
        for (i in 0 until childCount) {
            // A null child ends the pass, so later children keep their previous scale.
            val child = getChildAt(i) ?: break
            val childMid =
                getDecoratedTop(child) + (getDecoratedBottom(child) - getDecoratedTop(child)) / 2.0f
            val distanceFromCenter = Math.abs(mid - childMid)
            // Alpha and both scales share one factor, 1 - 0.66 * sqrt(distance / height). At the
            // centre it is 1. A quarter-height away gives 1 - 0.66 * 0.5 = 0.67, and at the edge,
            // half the height away, about 0.53.
            val scale = 1 - Math.sqrt((distanceFromCenter / height).toDouble())
                .toFloat() * 0.66f
            child.alpha = scale
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    fun setOnPositionChangedListener(positionListener: OnPositionChangedListener?) {
        this.positionListener = positionListener
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        // recyclerView is set only here. centerY and onScrollStateChanged throw if they run before
        // attachment.
        recyclerView = view!!
        // Snapping makes scrolling settle with a child at the centre. The idle scan then finds
        // that child.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        // Room above the first item and below the last, half the list less half an item (the list
        // draws over its padding), so that every item, the first and last included, can reach the
        // centre.
        if (itemCount > 0 && recycler != null && !state.isPreLayout) {
            val item = getChildAt(0) ?: recycler.getViewForPosition(0).also {
                measureChildWithMargins(it, 0, 0)
                recycler.recycleView(it)
            }
            val room = ((height - getDecoratedMeasuredHeight(item)) / 2).coerceAtLeast(0)
            // A new room (the list was resized) lays the picked item out in the centre again.
            if (room != recyclerView.paddingTop && selectedPosition in 0 until itemCount) {
                scrollToPositionWithOffset(selectedPosition, 0)
            }
            recyclerView.setPadding(0, room, 0, room)
        }
        super.onLayoutChildren(recycler, state)
        applyScaleEffect()
    }

    override fun scrollToPosition(position: Int) {
        // A position scrolled to (the kept choice) is the picked one until the list is scrolled.
        selectedPosition = position
        super.scrollToPosition(position)
    }

    /**
     * Once scrolling stops, reports the child closest to the center if it changed.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val center = centerY
            // No child starts out closer than the full height. With no children, position stays -1
            // and nothing is reported.
            var minDistance = recyclerView.height
            var position = -1
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                // Decorated tops are relative to the RecyclerView, while centerY adds
                // recyclerView.top. Both values are therefore in the parent's coordinates.
                val childCenter =
                    recyclerView.top + getDecoratedTop(child) + (getDecoratedBottom(child) - getDecoratedTop(
                        child
                    )) / 2
                val distance = Math.abs(childCenter - center)
                if (distance < minDistance) {
                    minDistance = distance
                    position = recyclerView.getChildLayoutPosition(child)
                }
            }
            if (position != -1 && position != selectedPosition && positionListener != null) {
                positionListener!!.onPositionChanged(position)
            }
            // This is stored even when it is -1, so the next valid position is always reported.
            selectedPosition = position
        }
    }

    /**
     * As the Recycler View in vertical we have to override the scroll method for Vertical
     */
    override fun scrollVerticallyBy(diff: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // init sets VERTICAL. Any other orientation returns 0, so nothing scrolls.
        if (orientation == VERTICAL) {
            val delta = super.scrollVerticallyBy(diff, recycler, state)
            applyScaleEffect()
            return delta
        }
        return 0
    }

    /**
     * Listener for changes of the position closest to the center.
     */
    interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

}
