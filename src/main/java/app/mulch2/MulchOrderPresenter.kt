package app.mulch2

import app.booking4.BookingViewModel
import app.mulch.MulchArea
import app.mulch.MulchAreaItem
import com.valbenex.app.error.PMException
import address.AddressViewModel2
import io.reactivex.ObservableSource
import java.util.ArrayList
import java.util.HashMap
import kotlin.collections.r0_2
import propertyform.PropertyDetail
import quote.AddressInput

class MulchOrderPresenter {
    /**
     * The list item must be a MulchAreaItem or the cast throws; areas match on id alone.
     */
    class MatchPlanItem(private val listItem: eu.davidea.flexibleadapter.items.IFlexible<*>) : (MulchArea) -> Boolean {
        override fun invoke(mulchArea: MulchArea): Boolean {
            return mulchArea.id == (listItem as MulchAreaItem).mulchArea.id
        }
    }

    class FetchJobsForAddress(private val booking: BookingViewModel, val presenter: MulchOrderPresenter, private val addressViewModel: AddressViewModel2) : (HashMap<String, ArrayList<PropertyDetail>>) -> ObservableSource<out AddressInput> {
        override fun invoke(ids: HashMap<String, ArrayList<PropertyDetail>>): ObservableSource<out AddressInput> {
            // The ids are stored before the request, so they stay set even if it fails.
            booking.selectedIds2 = ids
            // With no job id a new mulch quote is created from the booking's address; otherwise
            // the existing quote gets the address from the address view model.
            if(booking.getJobId() == null) {
                return presenter.jobRemoteRepo.createQuote(r0_2.j(
                    "address_id" to booking.getAddress()?.id,
                    "job_type" to "mulch"
                ))
            }
            else {
                return presenter.jobRemoteRepo.updateQuote(booking.getJobId() ?: "", r0_2.j(
                    "address_id" to addressViewModel.mutableAddressLiveData.value?.id
                ))
            }
        }
    }

    class ApplyAddressResult(private val booking: BookingViewModel, private val presenter: MulchOrderPresenter) : (AddressInput) -> Unit {
        override fun invoke(address: AddressInput) {
            // Schedule time and rebuilt steps must be in place before nextStep() so the next page
            // reflects them; empty notes are stored as null.
            booking.setScheduleTime(address.getScheduleTime())
            booking.rebuildSteps()
            booking.setNotes(if(address.notes.isEmpty()) null else address.notes)
            presenter.showPage(booking.nextStep())
        }
    }

    /**
     * Discards the error with no effect.
     */
    private object IgnoreErrorA : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorB : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorC : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorD : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorE : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorF : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorG : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorH : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorI : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorJ : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }

    class RefreshOnResult(private val presenter: MulchOrderPresenter) : (AddressInput) -> Unit {
        override fun invoke(address: AddressInput) {
            // Ignores the result and only advances to mulchData's next step.
            presenter.showPage(presenter.mulchData.nextStep())
        }
    }

    class HandlePlanError(private val booking: BookingViewModel, private val presenter: MulchOrderPresenter) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // Schedule time is cleared for every error before branching.
            booking.setScheduleTime(null)
            // error 4059 turns the booking into a custom job
            if (throwable is PMException && throwable.errorCode == 4059) {
                booking.setCustomJob(true)
                booking.rebuildSteps()
                presenter.showPage(booking.nextStep())
            }
            else if(throwable is PMException) {
                presenter.view?.showErrorWithRetry(throwable, ShowProgressRetryA(presenter))
            }
            else {
                presenter.view?.showErrorWithRetry(PMException(-1), ShowProgressRetryB(presenter))
            }
        }

        /**
         * Retry only calls showProgress(null); it does not repeat the request itself.
         */
        class ShowProgressRetryA(private val presenter: MulchOrderPresenter) : () -> Unit {
            override fun invoke() {
                showStep()
            }

            fun showStep() {
                presenter.view?.showProgress(null)
            }
        }

        class ShowProgressRetryB(private val presenter: MulchOrderPresenter) : () -> Unit {
            override fun invoke() {
                showStep()
            }

            fun showStep() {
                presenter.view?.showProgress(null)
            }
        }
    }


}
