/*
 * Drives a notes-related view from a JobFlowState. Two methods pass the state straight to the
 * view. saveCustomQuote either reuses the state's jobTypes list or first loads it from the
 * schedule repository. Loaded entries fill startDate and scheduleDate, which are then sent to the
 * view as a hint and as the notes text. Every view call goes through the nullable value, so each
 * call is skipped while no view is held.
 */
package app.quote6

import app.di.factory.DisposableValueHolder
import app.gutter.view.NotesView
import app.jobs2.JobScheduleRepository
import app.prefs.UserPrefs
import jobflow.JobFlowState
import javax.inject.Inject

class CustomQuotePresenter2 @Inject constructor(private val schedule: JobScheduleRepository,
                            private val valbenexPreferences: UserPrefs) : DisposableValueHolder<NotesView>() {

    fun selectStartDate(customQuoteData: JobFlowState) {
        value?.showAddOnOptions(customQuoteData)
    }

    fun selectEndDate(customQuoteData: JobFlowState) {
        value?.addAddOn(customQuoteData)

    }

    fun saveCustomQuote(customQuoteData: JobFlowState) {
        // A non-empty jobTypes list counts as already loaded, so no request is made and only the
        // stored dates are shown again.
        if (customQuoteData.jobTypes.isNotEmpty()) {
            showSchedule(customQuoteData.startDate)
            showAddress(customQuoteData.scheduleDate)
        } else {  JobScheduleRepository.JobScheduleBody(
                customQuoteData.address?.id ?: "",
                valbenexPreferences.customerId,
                "customquote")
            .let {jobBody->
                schedule.fetchJobSchedule(jobBody)
                    .doOnSubscribe { value?.clearNotes() }
                    .doFinally {
                        // This runs after the success or error callback.
                        value?.showPhotoPicker()
                    }
                    .subscribe({
                        // The whole result replaces jobTypes, so a later call takes the branch
                        // above that makes no request.
                        customQuoteData.jobTypes = it
                        // Default to the first available date and the seventh (or last) one
                        if (customQuoteData.startDate == null && customQuoteData.jobTypes.isNotEmpty()) {
                            customQuoteData.startDate = customQuoteData.jobTypes[0]
                            // With 10 entries, scheduleDate becomes index 6; with 4 entries it
                            // falls back to the last one, index 3. If startDate was already set,
                            // neither date changes.
                            customQuoteData.scheduleDate = customQuoteData.jobTypes.takeIf { it.size > 6 }?.get(6)
                                    ?: customQuoteData.jobTypes.last()
                        }
                        showSchedule(customQuoteData.startDate)
                        showAddress(customQuoteData.scheduleDate)
                    }, {
                    })
            }
        }


    }

    private fun showSchedule(date: String?) {
        date?.let { value?.showNotesHint(it) }
    }

    private fun showAddress(date: String?) {
        date?.let { value?.setNotes(it) }
    }
}
