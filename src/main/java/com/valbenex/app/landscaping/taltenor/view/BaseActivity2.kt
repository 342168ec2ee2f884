package com.valbenex.app.landscaping.taltenor.view

import address.AddressViewModel2
import app.inject.CheckoutActivity

/**
 * Base of TaltenorActivity: CheckoutActivity's toolbar, step progress and action button. Back goes
 * to navigateBack, the action button to continueFlow; taltenorHolder holds the chosen address.
 */
abstract class BaseActivity2 : CheckoutActivity() {
    abstract val jobType: String

    override val serviceType: String get() = jobType

    /** The address view model of the funnel (the address picker writes the chosen address here). */
    protected val taltenorHolder: AddressViewModel2 get() = addressModel

    abstract fun navigateBack()

    abstract fun continueFlow()

    override fun onBackNavigated() = navigateBack()

    override fun onButtonClicked() = continueFlow()

    /** Remembers text as the action button's label, restored after loading. */
    fun setToolbarTitle(text: String) {
        savedButtonText = text
    }
}
