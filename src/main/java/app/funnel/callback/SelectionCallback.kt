/*
 * A view contract that adds one confirm signal to MvpView.
 */
package app.funnel.callback

import app.di.factory.MvpView

interface SelectionCallback : MvpView {
    fun onConfirm()
}
