package app.address2

import address.AddressViewModel2
import app.api.job.QuoteRepository
import booking.BookingViewModel
import com.valbenex.app.error.PMException
import app.config.ServiceType
import io.reactivex.Observable
import app.di.factory.DisposableValueHolder
import quote.QuoteResponse
import user.profile.AddressRequest
import app.ui.CheckoutView

class MowzOrderPresenter(private val remoteRepo: QuoteRepository) : DisposableValueHolder<CheckoutView>() {
    fun loadMowzQuote(booking: BookingViewModel,address: AddressViewModel2) =
        if (booking.searchAddress.value.updatePropertyDetails.isEmpty()) {
            runWithoutView { view, bg -> view.showAddressLoading(true) }
            Observable.just(booking.searchAddress.value.updatePropertyDetails)
                    .flatMap {
                        booking.propertyDetails = it
                        // Without a mow duration no request is made, and an empty response still
                        // runs the success path so steps get built.
                        if (booking.hasDurationMow()) {
                            if (booking.quoteId == null) {
                                val mutableAddressLiveData = address.mutableAddressLiveData.value
                                // A missing address sends an empty address id rather than skipping
                                // the request.
                                remoteRepo.createQuote(AddressRequest(ServiceType.Mowz.name, mutableAddressLiveData?.id ?: ""))
                            } else
                                remoteRepo.updateQuote(booking.quoteId ?: "",
                                        mapOf("addressId" to (address.mutableAddressLiveData.value?.id)))
                        } else
                            Observable.just(QuoteResponse("", null, null, false))
                    }
                    .doFinally {
                        // Runs after both success and error, so the loading state always clears.
                        hideLoading()
                    }.subscribeWithoutView({
                        booking.tags = (it.tags)
                        booking.isConfirmed = (it.confirmed)
                        // A null customJob counts as not custom.
                        booking.isCustomJob = (it.customJob == true)
                        booking.buildSteps()
                        booking.notes = (if (it.notes.isEmpty()) null else it.notes)
                        showPage(booking.nextStep())
                    }, {
                        // On any error, tags are cleared and confirmation becomes unknown, but
                        // steps are still built so the flow can advance.
                        booking.tags = (listOf())
                        booking.isConfirmed = (null)
                        // error 4059 marks the job as a custom one
                        if (it is PMException && it.errorCode == 4059) {
                            booking.isCustomJob = (true)
                            booking.buildSteps()
                            showPage(booking.nextStep())
                        } else {
                            booking.buildSteps()
                            showPage(booking.nextStep())
                            // Errors that are not PMException are shown as code -1; retrying
                            // closes the activity.
                            if (it is PMException)
                                view()?.showErrorWithRetry(it) {
                                    view()?.closeActivity(null)
                                }
                            else
                                view()?.showErrorWithRetry(PMException(-1)) {
                                    view()?.closeActivity(null)
                                }
                        }
                    })
        } else
            showPage(booking.nextStep())
}
