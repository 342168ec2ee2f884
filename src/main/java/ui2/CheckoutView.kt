/*
 * Contract a checkout screen implements: switching steps and pages, loading state and messages,
 * swapping fragments, going back and reporting success.
 */
package ui2

import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import io.reactivex.Single

interface CheckoutView : MvpView {
    fun setStep(step: Int)
    fun observeState(): Unit?
    fun showMessage(msg: String)

    fun setLoading(isLoading: Boolean)

    fun replaceFragment(fragment: Fragment, viewId: Int, @AnimRes animResId: Int)

    fun onBack()

      fun observeSuccess(): Single<Boolean>
      fun showPage(page : Int)

      fun hideProgress5()

}
