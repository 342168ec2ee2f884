package app.view

import app.di.factory.MvpView

/**
 * Progress contract: a maximum, a current value, a status line and a loading flag.
 */
interface ProgressView : MvpView {
    override fun hideProgress()
    fun setStatusText(text: String)
    fun setLoading(loading: Boolean)
    fun setProgressMax(max: Int)
    fun setProgress(progress: Int)
    /** Called when the user continues from the step. */
    fun hideProgress2()
}
