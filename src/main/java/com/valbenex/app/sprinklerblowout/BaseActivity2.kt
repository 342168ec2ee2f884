package com.valbenex.app.sprinklerblowout

import androidx.fragment.app.Fragment
import app.inject.CheckoutActivity

/**
 * Step activity of the sprinkler blow-out booking: CheckoutActivity's toolbar, step progress and
 * action button. Back goes to onStartAction (previous step), the action button to refreshData
 * (next step).
 */
abstract class BaseActivity2 : CheckoutActivity() {
    abstract val jobType: String

    override val serviceType: String get() = jobType

    abstract fun onStartAction()

    abstract fun refreshData()

    override fun onBackNavigated() = onStartAction()

    override fun onButtonClicked() = refreshData()

    /** Sets how many steps the progress indicator spans. */
    fun setStep(step: Int) = setProgressMax(step)

    /**
     * Shows the step fragment as the step-flow screen shows its steps (main_container, where the
     * subclass looks up the current step, with the step's banner).
     */
    fun addFragment(fragment: Fragment, enterAnim: Int, exitAnim: Int) = replaceFragment(fragment, enterAnim, exitAnim)

    /** Shows the progress indicator and the action button again. */
    fun retry() = dismiss()

    /** Hides the progress indicator and the action button once there is nothing left to submit. */
    fun onSubmit() = dismissProgress()
}
