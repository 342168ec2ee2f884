/*
 * Drives a reschedule screen around two shared fields, the slot list and the chosen slot.
 * loadSlots fetches schedule entries for the job's address once, wraps each as a wheel item,
 * preselects the first and shows them. selectSlot and setSelectedSlot change the choice, and
 * reschedule submits the chosen slot's text with a reason, so a slot must be loaded or set before
 * reschedule does anything.
 */
package reschedule

import app.config.ServiceType
import app.di.factory.DisposableValueHolder
import app.jobs4.JobRescheduleClient
import app.jobs2.JobScheduleRepository
import app.prefs.UserPrefs
import app.analytics3.CustomEvent
import app.analytics3.EventName
import com.lorvinix.valbenex.service.response.active.JobResponse
import com.valbenex.app.error.PMException
import events.EventBus
import signup.view.ItemListView
import wheel.WheelItem
import javax.inject.Inject

class ReschedulePresenter @Inject constructor(
    private val getSchedule: JobScheduleRepository,
    private val valbenexPreferences: UserPrefs,
    private val rescheduleValbenex: JobRescheduleClient
) : DisposableValueHolder<ItemListView>() {
    /**
     * Null until loadSlots succeeds or setSlots is called; once it is non-null, loadSlots skips
     * the network fetch.
     */
    private var availableSlots: List<WheelItem>? = null
    private var selectedSlot: WheelItem? = null
    private fun updateRescheduleTitle() {
        view?.showMessage("RESCHEDULE FOR: ${selectedSlot?.text}")
    }

    /**
     * Returns silently without a job or a chosen slot; a blank reason, such as one made only of
     * spaces, shows an error instead of sending.
     */
    fun reschedule(jobResponse: JobResponse?, reason: String){
        if (jobResponse == null) return
        if (selectedSlot == null) return

        if(reason.isBlank()){
            view?.showError(PMException(-1,"Please enter reason for rescheduling"))
            return
        }

        val shortID = jobResponse.shortID
        // The slot's display text is what gets sent as the appointment time.
        val appointmentTime = selectedSlot?.text!!
        val parterId =  valbenexPreferences.customerId
        rescheduleValbenex
            .rescheduleJob(JobRescheduleClient.RescheduleBody(shortID, appointmentTime, reason, parterId))
            .doOnSubscribe {
                view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe({
                // On success an analytics event is published first, then the view is told to show
                // its empty state.
                EventBus.publish(CustomEvent(EventName.EVENT_VALBENEX_RESCHEDULE_JOB_SUCCES))
                view?.showEmpty()
            },{
                view?.showThrowable(it)
            })
    }

    fun selectSlot(selectedIndex: Int) {
        // With no slot list the selection becomes null, so a later reschedule returns early.
        selectedSlot = availableSlots?.get(selectedIndex)
        updateRescheduleTitle()
    }

    fun setSlots(slots: List<WheelItem>?) {
        availableSlots = slots
    }

    fun setSelectedSlot(item: WheelItem?) {
        this.selectedSlot = item
    }

    fun loadSlots(jobResponse: JobResponse?) {
        jobResponse ?: return
        if (availableSlots == null) {
            getSchedule.fetchJobSchedule(
                JobScheduleRepository.JobScheduleBody(
                    jobResponse.address.id,
                    valbenexPreferences.customerId,
                    ServiceType.Valbenex.name
                )
            ).doOnSubscribe {
                view?.showProgress()
            }
                .doFinally {
                    view?.hideProgress()
                }
                .map {
                    it.map {
                        WheelItem(it)
                    }
                }
                .subscribe({
                    this.availableSlots = it
                    // The first fetched slot is preselected so the title and a later reschedule
                    // have a value without user input.
                    selectedSlot = it[0]
                    view?.showItems(it)
                    updateRescheduleTitle()
                },{
                    view?.showThrowable(it)
                })

        }
    }

}
