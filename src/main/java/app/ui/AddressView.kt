/*
 * View contract for showing address results, street and city values, and errors.
 */
package app.ui

import app.di.factory.MvpView
import app.plans.GeneralAddonItem

interface AddressView : MvpView {
    fun showErrorMessage(message: String)
    fun showAddresses(addresses: List<GeneralAddonItem?>)
    fun showStreet(street: String)
    fun showCity(city: String)
}
