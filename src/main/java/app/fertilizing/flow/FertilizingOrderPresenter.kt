package app.fertilizing.flow

import address.AddressViewModel2
import com.valbenex.app.error.PMException
import io.reactivex.Observable
import quote.AddressInput

class FertilizingOrderPresenter : AddressControllerHandler() {
    override fun onAddressDidFinish(addressViewModel: AddressViewModel2) {
        jobRepository.getFertilizingOptions()
            .flatMap {
                // Options are stored first because isQuoteRequired and buildSteps are evaluated
                // after them.
                quoteViewModel.setFertilizingOptions(it)
                if (quoteViewModel.isQuoteRequired()) {
                    // Reuses an existing quote id, so a quote is created only once per flow.
                    if (quoteViewModel.getQuoteId() == null) {
                        jobRepository.createQuote(
                            mapOf(
                                "address_id" to addressViewModel.mutableAddressLiveData.value?.id,
                                "job_type" to "fertilizing"
                            )
                        )
                    } else {
                        jobRepository.updateQuote(
                            quoteViewModel.getQuoteId() ?: "",
                            mapOf("address_id" to addressViewModel.mutableAddressLiveData.value?.id)
                        )
                    }
                } else {
                    // No quote needed: continue with an empty quote id
                    Observable.just(AddressInput("", 1))
                }
            }
            .subscribe({
                // Steps are rebuilt before nextStep so the next page reflects the new options.
                quoteViewModel.buildSteps()
                // The empty id from the no-quote branch is stored as null, so a later required
                // quote is created, not updated.
                quoteViewModel.setQuoteId(if (it.id.isEmpty()) null else it.id)
                showPageOrDefault(quoteViewModel.nextStep())
            }) {
                // Error code 4059 is not shown as an error; the flow continues with the custom-job
                // steps.
                if (it is PMException && it.errorCode == 4059) {
                    // Continue the flow as a custom job
                    quoteViewModel.apply {
                        setCustomJob(true)
                        buildSteps()
                        showPageOrDefault(nextStep())
                    }
                } else if (it is PMException) {
                    view?.showErrorWithRetry(it) {
                        view?.closeActivity(null)
                    }
                } else {
                    // Errors other than PMException are shown as a PMException with code -1.
                    view?.showErrorWithRetry(PMException(-1)) {
                        view?.closeActivity(null)
                    }
                }
            }
    }
}
