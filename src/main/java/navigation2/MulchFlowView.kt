/*
 * Defines what a screen hosting the mulch flow must offer: titles and progress, animated fragment
 * swaps, errors, loading, back handling and closing.
 */
package navigation2

import androidx.fragment.app.Fragment

import app.di.factory.MvpView

import io.reactivex.Single

interface MulchFlowView : MvpView {
    fun setLoadingTitle(resId: Int)

    fun setProgressStep(progress: Int)

    fun replaceFragment3(fragment: Fragment, enterAnim: Int, exitAnim: Int)

    fun showError(string: String)

    fun setLoading(loading: Boolean)

    fun goBack()

    fun observeBackPress(): Single<Boolean>

    fun closeActivity(result: Int = 0)

    fun getCheckoutState(): Unit?
}
