/*
 * Loads quote details for the address in a checkout state and shows them on an attached options
 * view. loadJobDetails fetches by address id, shows progress until the request ends, writes the
 * fetched job back into the given state, then pushes schedule, price, title, selection label,
 * notes and images to the view, or passes any error to it. View calls are skipped while no view is
 * attached.
 */
package customquote

import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.di.factory.DisposableValueHolder
import app.jobs4.JobCancelClient
import app.prefs.UserPrefs
import app.quote3.QuoteRepository
import checkout2.CheckoutState
import com.valbenex.common.base.JobType
import events.EventBus
import views.OptionsView
import javax.inject.Inject

class CustomJobPresenter @Inject constructor(
    private val getCustomJobDetails: QuoteRepository,
    private val cancelJob: JobCancelClient,
    private val valbenexPreferences: UserPrefs
) : DisposableValueHolder<OptionsView>() {

    fun showJobPage() {
        getView()?.showNext()
    }

    fun showErrorPage() {
        getView()?.clearSelection()
    }

    fun loadJobDetails(customQuoteData: CheckoutState?) {
        // Returns without fetching or touching the view when the state or its address id is null.
        val addressId = customQuoteData?.addressId ?: return
        getCustomJobDetails.fetchQuoteDetails(addressId)
            .doOnSubscribe {
                getView()?.showProgress()
            }
            .doFinally {
                getView()?.hideProgress()
            }
            .subscribe({ job ->
                customQuoteData.job = job
                getView()?.showOption(job?.scheduledTime.toString())
                getView()?.showNote(job.price)
                getView()?.showTitle("${job.addressString}\nJobID: ${customQuoteData.customerId}")
                // Quote-required wins over haul-away when both flags are set; with neither, the
                // job's own project type is shown, or an empty label if it is null.
                if (customQuoteData.isQuoteRequired) {
                    EventBus.publish(BaseEvent(EventName.EVENT_DRIVEWAY_QUOTEREVIEW))
                    getView()?.showSelection("Driveway Sealing  | ${job.driveWaySqft}")
                } else if (customQuoteData.isHaulAway) {
                    getView()?.showSelection(JobType.HAULAWAY.displayName)
                } else {
                    getView()?.showSelection(job.typeOfCustomProject.orEmpty())
                }
                getView()?.showAnswer(job.notes.orEmpty())
                job.propertyImagees?.let {
                    getView()?.showOptions(it)
                }
            }, {
                getView()?.showThrowable(it)
            })
    }

}
