package app.gutter.view

import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import io.reactivex.Single

interface FunnelStepView : MvpView {

    fun setStepIndex(index: Int)

    fun showStepTitle(title: Int)

    fun onPhotoResult(fragment: Fragment, resultCode: Int, actionId: Int)

    fun setNextEnabled(enabled: Boolean)

    /**
     * The step can advance only once this Single emits true.
     */
    fun canProceed() : Single<Boolean>

    override fun showProgress()
    fun hide()

    /** Shows the loading state used while the review step submits. */
    fun showLoading()

    /** Hides the loading state that showLoading shows. */
    fun hideProgress4()

    fun finishStep()

    fun showError(message: String)
}
