/*
 * Declares what this MvpView screen exposes: messages, blocking progress, status bar and toolbar
 * colors, fragment replacement, loading state and closing.
 */
package app.view2

import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import io.reactivex.Single

interface HomeView : MvpView {
    fun showMessage(message: String)
    fun hideBlockingProgress()
    fun showBlockingProgress()
    fun setStatusBarColor(@ColorInt color: Int)
    fun setToolbarColor(@ColorInt color: Int)
    fun replaceFragment(fragment: Fragment, option: Int, @AnimRes animRes: Int)
    /**
     * Back presses arrive as a Single, which emits at most one value.
     */
    fun getBackPressedEvents(): Single<Boolean>
    fun setLoading(isLoading: Boolean)
    fun closeActivity(quitCode: Int = 0)
    fun setToolbarVisible(visible: Boolean)
}
