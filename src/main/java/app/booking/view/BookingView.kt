/*
 * Declares what the booking flow can ask of its screen. It covers showing each step of the wizard,
 * progress, empty, retry and error states, the date and time pickers, and address or location
 * data. It has no behaviour of its own; the implementing view decides how each one appears.
 */
package app.booking.view

import app.di.factory.MvpView
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.JobType

interface BookingView : MvpView {

    fun setProgressVisible(visible: Boolean)

    fun showRetry()

    fun showEmpty()

    fun showSuccess()

    fun hideKeyboard()

    fun showDatePicker()

    fun showTimePicker()

    fun showAddress(response: AddressResponse?)

    fun showLocation(latitude: String?, longitude: String?)

    fun navigateBack()

    fun showLoader()

    fun showSchedule()

    fun showPurposes()

    fun showSummary()

    fun showError()

    fun showAreas()

    fun showJobTypes(jobTypes: List<JobType>)

    fun showNotes()

    fun showConfirmation()

    fun showGateSize()

    fun showSpigot()

    fun setSubmitEnabled(isEnabled: Boolean)

    fun showJobType(jobType: JobType)

    fun showFence()

    fun hideProgress3()
}
