/*
 * View contract accepting nullable minimum and maximum bounds for a range.
 */
package app.verification

import app.di.factory.MvpView

interface RangeView : MvpView {
    fun setMinValue(min: Int?)

    fun setMaxValue(max: Int?)
}
