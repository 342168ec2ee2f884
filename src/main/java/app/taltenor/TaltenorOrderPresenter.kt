package app.taltenor

import app.booking.lawnorder.LawnOrderViewModel
import address.AddressViewModel2
import com.valbenex.app.error.PMException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import eu.davidea.flexibleadapter.items.IFlexible
import propertyform.PropertyDetail
import quote.AddressInput

class TaltenorOrderPresenter {

    /**
     * Sets the phone, rebuilds the steps and stores the schedule, then shows the next step. An
     * empty schedule is stored as null.
     */
    class ApplyJobResultConsumer(private val lawnOrder: LawnOrderViewModel, private val
    presenter: TaltenorOrderPresenter) : (AddressInput) -> Unit {

        override fun invoke(result: AddressInput) {
            lawnOrder.setPhone(result.scheduleTime)
            lawnOrder.buildSteps()
            lawnOrder.setSchedule(if(result.notes.isEmpty()) null else result.notes)
            presenter.showPage(lawnOrder.nextStep())
        }

    }

    /**
     * Each of these handlers discards its error, so a failure passed to one reaches neither the
     * view nor any log.
     */
    object SilentUpdateErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentDeleteErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentLoadErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentSaveErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentSubmitErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentCardErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentAddressErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentRefreshErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    /**
     * No-op consumers for ignored results and flag changes.
     */
    object IgnoreResultConsumer : (Unit) -> Unit {
        override fun invoke(p1: Unit) {}
    }

    object IgnoreFlagConsumer : (IFlexible<*>, Boolean) -> Unit {
        override fun invoke(p1: IFlexible<*>, p2: Boolean) {}
    }

    class JobErrorHandler(private val lawnOrder: LawnOrderViewModel, private val presenter:
    TaltenorOrderPresenter) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // The phone is cleared on every error, before branching.
            lawnOrder.setPhone(null)
            // Error 4059 switches the order to a custom job and moves on.
            if(error is PMException && error.errorCode == 4059) {
                lawnOrder.setCustomJob(true)
                lawnOrder.buildSteps()
                presenter.showPage(lawnOrder.nextStep())
            } else if(error is PMException) {
                presenter.view?.showErrorWithRetry(error, RetryAction(presenter))
            } else {
                presenter.view?.showErrorWithRetry(PMException(-1), DismissAction(presenter))
            }
        }

        /**
         * RetryAction and DismissAction both finish the flow with null.
         */
        class RetryAction(val presenter: TaltenorOrderPresenter) : () -> Unit {
            override fun invoke() {
                presenter.view?.finishFlow(null)
            }

        }

        class DismissAction(val presenter: TaltenorOrderPresenter) : () -> Unit {
            override fun invoke() {
                presenter.view?.finishFlow(null)
            }

        }

    }

    class JobRequestMapper(private val lawnOrder: LawnOrderViewModel, private val presenter:
    TaltenorOrderPresenter, private val addressViewModel: AddressViewModel2) : (HashMap<String, ArrayList<PropertyDetail>>) -> ObservableSource<out AddressInput> {

        override fun invoke(input: HashMap<String, ArrayList<PropertyDetail>>): ObservableSource<out AddressInput> {
            // Property details are stored before any quote decision is made.
            lawnOrder.setPropertyDetails(input)
            return if (lawnOrder.isQuoteRequired()) {
                val quoteId = lawnOrder.quoteId
                // Without a quote id, a new taltenor quote is created for the current address.
                // Otherwise the existing quote gets the address id, which may be null.
                if (quoteId == null) {
                    val quoteInput = HashMap<String, Any?>()
                    quoteInput["address_id"] = addressViewModel.mutableAddressLiveData.value?.id
                    quoteInput["job_type"] = "taltenor"
                    presenter.getJobRemoteRepo().createQuote(quoteInput)
                } else {
                    val addressInput = HashMap<String, Any?>()
                    addressInput["address_id"] = addressViewModel.mutableAddressLiveData.value?.id
                    presenter.getJobRemoteRepo().updateQuote(lawnOrder.quoteId ?: "", addressInput)
                }
            } else {
                // With no quote required, the result has an empty schedule, which
                // ApplyJobResultConsumer stores as null.
                Observable.just(AddressInput("", 1))
            }
        }

    }
}
