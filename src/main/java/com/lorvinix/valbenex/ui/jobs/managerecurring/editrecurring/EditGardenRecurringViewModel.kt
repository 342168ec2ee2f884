/*
 * Holds the editable state of one recurring job for the manage-recurring screens and turns it into
 * edit, pause and resume requests. showRecurringJob copies a loaded job into LiveData fields and
 * rebuilds the addon list, keeping a chosen plan only while keepPlan is set. Changes to hours and
 * addons call refreshTheOrderTotal, which streams a fresh price into jobPrice and the frequency
 * note. saveRecurringJob checks hasChanges, sends the edit, then deletes removed photos and
 * uploads new ones in that order before emitting Submit. Pause and resume send small bodies and
 * emit Reset; all three requests toggle loading and show a message on failure.
 */
package com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lorvinix.valbenex.service.response.active.AddonResponse
import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse
import com.valbenex.app.common.api.plan.Plan
import com.valbenex.app.error.PMException
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.JobType
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data2.ImageUploadRepository
import io.reactivex.Completable
import app.home.items.AddonItem
import app.api.job.JobEditRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.event.NavEvent
import app.prefs.UserPrefs
import app.payments.repo.JobRepository
import app.orders.OrderType
import app.media2.DateFormatter
import app.media2.addTo

@HiltViewModel
class EditGardenRecurringViewModel @Inject constructor(
    private val fireBaseRemoteConfigHelper: RemoteConfigSource,
    private val fileManageRepo: ImageUploadRepository,
    private val valbenexPreferences: UserPrefs,
    private val repository: JobRepository,
    private val editRecurring: JobEditRepository,
) : BaseViewModel() {
    /**
     * Read lazily, so the remote config is first touched on an hours step; its hours.min and
     * hours.max bound decreaseHours and increaseHours.
     */
    private val melrorixConfig by lazy { fireBaseRemoteConfigHelper.melrorixConfig }
    var job: RecurringJobResponse? = null
        private set
    var isPaused = false
        private set


    val jobName = MutableLiveData<String?>()
    val nextServiceText = MutableLiveData<String?>()
    val addressAndFrequency = MutableLiveData<String?>()
    val hours = MutableLiveData<Int>()
    /**
     * A null hours value becomes an empty label rather than the text "null".
     */
    val hoursLabel = hours.map { it?.toString().orEmpty() }
    val frequencyNoteLiveData = MutableLiveData<String?>()
    /**
     * Kept apart from frequencyNoteLiveData so each price refresh rebuilds the shown note from
     * this base text, instead of stacking disclaimers from earlier refreshes.
     */
    var frequencyNote: String? = null
        private set


    val notes = MutableLiveData<String>()
    val jobPrice = MutableLiveData<String?>()
    val orderTotalError = MutableLiveData<String?>()
    /**
     * One-shot flag: the next showRecurringJob with a non-null job clears it and fetches the order
     * total once.
     */
    private var refreshAfterLoad = false
    val loadingOrderTotal = MutableLiveData<Boolean?>()

    /**
     * Holds only the newest price request; refreshTheOrderTotal cancels the previous one so a
     * slower, stale result cannot overwrite a newer price.
     */
    private var orderTotalJob: kotlinx.coroutines.Job? = null
    var resumeDate: String? = null
    /**
     * When false, every showRecurringJob clears selectedPlan and leavzAccumulation, so a plan
     * picked on the leaf screen survives a reload only while this is true.
     */
    var keepPlan = false
    var selectedPlan: Plan? = null

    /**
     * The addon and count are ignored: any toggle reprices the whole job from the current addon
     * list, and nothing happens before a job is shown.
     */
    private fun onAddOnChanged(addon: AddonResponse, added: Int) {
        job?.let { company -> refreshTheOrderTotal(company) }
    }

    var leavzAccumulation: String? = null
    /**
     * Comma-joined ids of the addons marked added at load time, the baseline hasChanges compares
     * against; null when the job has no addon list.
     */
    private var addonIdsText: String? = null

    val showReactivate = MutableLiveData<Boolean>()
    fun showRecurringJob(recurringJob: RecurringJobResponse?, paused: Boolean) {
        // Cleared before the null check, so a null job still hides the addon section.
        hasAddons.value = false

        recurringJob ?: return

        this@EditGardenRecurringViewModel.job = recurringJob
        this@EditGardenRecurringViewModel.isPaused = paused
        if (!keepPlan) {
            selectedPlan = null
            leavzAccumulation = null
        }
        // Paused jobs never offer reactivation; otherwise it shows when isActive is false, and a
        // null isActive throws here.
        showReactivate.value = if (paused) false else !recurringJob.isActive!!

        jobName.value = recurringJob.jobName
        jobPrice.value = recurringJob.jobPrice

        val bottomText = StringBuilder()
        bottomText.append("Frequency: Every %s days".format(recurringJob.recurringDuration))
        // Only MELRORIX jobs list hours and hourly price. A base price of 25.5 shows as "$25.50".
        if (recurringJob.jobType == JobType.MELRORIX) {
            bottomText.appendLine()
                .append("Number Of Hours: %s".format(recurringJob.hours))
                .appendLine()
                .append("Hourly Price: $%.2f".format(recurringJob.basePrice))
        }

        addressAndFrequency.value = "%s\n%s".format(recurringJob.address.completeAddress, bottomText)
        hours.value = recurringJob.hours
        // A paused job shows the chosen resumeDate; otherwise nextService is taken as seconds and
        // multiplied by 1000 before formatting in the address's time zone, so 90 becomes 90000
        // milliseconds.
        nextServiceText.value = if (paused) {
            resumeDate
        } else {
            recurringJob.nextService?.let { nextService ->
                DateFormatter.formatLongDate(nextService.toLong() * 1000, recurringJob.address.timeZone)
            }
        }

        frequencyNote = if (paused) {
            "By tapping “Resume” your recurring service will be resumed with all your preserved default settings. If you wish to make any adjustments to frequency, please contact customer service."
        } else {
            "*Please note: if you would like to adjust your frequency, please contact customer service."
        }
        notes.value = recurringJob.notes
        frequencyNoteLiveData.value = frequencyNote

        // Rebuilt from scratch on each call, so repeated loads do not duplicate items.
        addons.clear()
        addonIdsText = recurringJob.addons?.filter { it.isAdded }?.joinToString(",") { it.id.toString() }
        // Local copy of the property so the null check below keeps holding inside the loop.
        val leavzAccumulation = leavzAccumulation
        var anyPlanActive = false
        // Ids 301 through 303 are handled apart: an added one is listed as is; an unadded one
        // becomes a new added item from selectedPlan's id and price when both a plan and
        // leavzAccumulation are set, and otherwise is left out and sets planAddonMissing. Every
        // other id is listed unchanged.
        recurringJob.addons?.forEach { loaded ->
            if (loaded.id in 301..303) {
                if (loaded.isAdded) {
                    addons.add(AddonItem(loaded, this::onAddOnChanged))
                } else {
                    val plan = selectedPlan
                    if (plan != null && leavzAccumulation != null) {
                        // plan.id must be non-null here or this line throws.
                        addons.add(AddonItem(AddonResponse(plan.id!!.toInt(), true, plan.price, name = loaded.name), this::onAddOnChanged))
                    } else {
                        anyPlanActive = true
                    }
                }
            } else {
                addons.add(AddonItem(loaded, this::onAddOnChanged))
            }
        }

        hasAddons.value = addons.isNotEmpty()
        planAddonMissing.value = anyPlanActive

        if (refreshAfterLoad) {
            refreshAfterLoad = false
            refreshTheOrderTotal(recurringJob)
        }
    }

    /**
     * False for a null job or isActive false (a null isActive counts as active). Photo edits, or
     * notes or hours differing from the job, make it true; when those all match, it returns false
     * if no addon baseline exists, else compares added ids in list order with the baseline.
     * Example: baseline "5,7", user removes 7, current "5", so true.
     */
    fun hasChanges(job: RecurringJobResponse?): Boolean {
        job ?: return false
        if (job.isActive == false) return false

        if (existingPhotoUrls.isEmpty() && newPhotoPaths.isEmpty()
            && job.notes == notes.value
            && job.hours == hours.value
        ) {
            addonIdsText ?: return false
            val current = addons.filter { it.value.isAdded }.map { it.value.id }.joinToString(",")
            if (addonIdsText == current) return false
        }

        return true
    }

    fun decreaseHours() {
        // With hours unset, both buttons try 0 instead of stepping; a value outside the config
        // bounds leaves hours and price untouched, and only an accepted step reprices.
        val value = hours.value?.let { it - 1 } ?: 0
        if (value >= melrorixConfig.hours.min) {
            hours.value = value
            job?.let { job -> refreshTheOrderTotal(job) }
        }
    }

    fun increaseHours() {
        val value = hours.value?.let { it + 1 } ?: 0
        if (value <= melrorixConfig.hours.max) {
            hours.value = value
            job?.let { job -> refreshTheOrderTotal(job) }
        }
    }


    /**
     * Submit after a full save, Reset after pause or resume; the container reads it through
     * scheduleEvents.
     */
    val events = MutableLiveData<EditGardenRecurringEvent>()

    fun saveRecurringJob(job: RecurringJobResponse?) {
        job ?: return
        // A paused job is always submitted, because the body carries isPaused true and the pause
        // end date.
        if (!isPaused && !hasChanges(job)) {
            postCommand(NavEvent.Up)
            return
        }

        // An empty addon list sends null, while a list with nothing added sends an empty list.
        val addons = if (addons.isEmpty()) null else addons.filter { it.value.isAdded }.map { it.value.id }
        // weedLength goes under additionalInfo for MELRORIX and as mowzGrass for MOWZ.
        val additionalInfo = if (job.jobType == JobType.MELRORIX) hashMapOf<String, Any?>("weedLength" to weedLength) else null

        val body = JobEditRepository.EditJobBody(
            addressId = job.address.id,
            type = job.jobType.apiName,
            customerId = valbenexPreferences.customerId,
            notes = notes.value,
            grassLength = if (job.jobType == JobType.MOWZ) weedLength else null,
            hoursOfService = hours.value,
            addOnIds = addons,
            leavzInfo = selectedPlan?.run { leavzAccumulation?.let { JobEditRepository.LeavzInfo(it, id?.toInt()) } },
            scheduledTime = resumeDate,
            propertyInfo = additionalInfo,
            isPaused = if (isPaused) true else null,
        )

        // Edit first, then deletion of removed existing photos, then uploads; a failure at any
        // step skips the later ones and shows its message, and Submit is emitted only after all
        // succeed. The photo lists are not cleared afterwards.
        val resubscribeSource = editRecurring.editJob(job.id, body)
            .flatMapCompletable {
                if (existingPhotoUrls.isEmpty()) {
                    Completable.complete()
                } else {
                    fileManageRepo.deleteImages(existingPhotoUrls)
                }
            }
            .andThen(
                if (newPhotoPaths.isEmpty()) {
                    Completable.complete()
                } else {
                    fileManageRepo.uploadFiles(
                        job.id,
                        newPhotoPaths,
                        OrderType.UPDATE_RECURRING_IMAGE
                    )
                }
            )
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe(
                {
                    events.value = EditGardenRecurringEvent.Submit
                },
                { error ->
                    showMessage((error as? PMException)?.userMessage ?: error.message ?: "Unknown error")
                }
            )
        // Kept in disposables with the view model's other subscriptions instead of being dropped.
        resubscribeSource.addTo(disposables)
    }

    /**
     * Resume sends only the identifying fields plus isPaused false, and emits Reset rather than
     * Submit.
     */
    fun resumeRecurringJob(job: RecurringJobResponse) {
        // No notes, hours, addons or photos are sent, so any unsaved edits on screen are not
        // applied by a resume.
        val body = JobEditRepository.EditJobBody(
            addressId = job.address.id,
            type = job.jobType.apiName,
            customerId = valbenexPreferences.customerId,
            isPaused = false,
        )

        val resubscribeSource = editRecurring.editJob(job.id, body)
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe(
                {
                    events.value = EditGardenRecurringEvent.Reset
                },
                { error ->
                    showMessage((error as? PMException)?.userMessage ?: error.message ?: "Unknown error")
                }
            )
        resubscribeSource.addTo(disposables)
    }

    /**
     * Local paths queued for upload on the next save; any entry here or in existingPhotoUrls makes
     * hasChanges true.
     */
    private val newPhotoPaths = ArrayList<String>()
    /**
     * Remote photo URLs the user removed, deleted only after the edit request succeeds.
     */
    private val existingPhotoUrls = ArrayList<String>()

    fun addNewPhoto(photoPath: String) {
        newPhotoPaths.add(photoPath)
    }

    fun removePhoto(photoPath: String) {
        // Paths beginning with http, which includes https, count as uploaded photos and are queued
        // for deletion; every path is also dropped from pending uploads, which does nothing if it
        // was never added.
        if (photoPath.startsWith("http") || photoPath.startsWith("https")) {
            existingPhotoUrls.add(photoPath)
        }
        newPhotoPaths.remove(photoPath)
    }

    /**
     * Observable so data binding redraws the list; each item's value holds the AddonResponse whose
     * isAdded marks it as selected.
     */
    val addons = ObservableArrayList<AddonItem>()
    val hasAddons = MutableLiveData<Boolean>()
    val planAddonMissing = MutableLiveData<Boolean>()


    fun refreshTheOrderTotal(job: RecurringJobResponse) {
        // Pricing gets weedLength only for MOWZ jobs, while the save body also sends it under
        // additionalInfo for MELRORIX.
        val weedLength = if (job.jobType == JobType.MOWZ) weedLength else null
        // Null when the list is empty, "" when nothing is added (turned into null by ifEmpty
        // below), otherwise ids such as "5,7".
        val addons = if (addons.isEmpty()) null else addons.filter { it.value.isAdded }.map { it.value.id }.joinToString(",")

        orderTotalJob?.cancel()
        // Runs in viewModelScope, so it ends with the view model; each Resource emission is
        // handled by its status.
        orderTotalJob = viewModelScope.launch {
            repository.getOrderTotalPrice(
                job.id,
                addons?.ifEmpty { null },
                weedLength,
                hours.value,
                leavzAccumulation,
            )
                .collect {
                    if (it.status == Resource.Status.LOADING) {
                        loadingOrderTotal.value = true
                        orderTotalError.value = null
                    }

                    if (it.status == Resource.Status.SUCCESS) {
                        // A SUCCESS with null data changes nothing, so the loading flag stays
                        // true.
                        it.data?.let { orderTotal ->
                            loadingOrderTotal.value = false
                            jobPrice.value = orderTotal.getPrice()?.amount
                            val orderTotalDisclaimer = orderTotal.getDisclaimerText()
                            // The disclaimer goes above the base note, so disclaimer "D" gives "D"
                            // plus a newline plus frequencyNote; without one, the base note alone
                            // is shown again.
                            frequencyNoteLiveData.value = orderTotalDisclaimer?.let {
                                "%s\n%s".format(orderTotalDisclaimer, frequencyNote)
                            } ?: frequencyNote
                            orderTotalError.value = null
                        }
                    }

                    if (it.status == Resource.Status.ERROR) {
                        val message = it.message
                        loadingOrderTotal.value = false
                        // On error the price is blanked to an empty string and the message shown
                        // in its place.
                        jobPrice.value = ""
                        orderTotalError.value = message
                    }
                }
        }
    }

    fun setRefreshAfterLoad(state: Boolean) {
        this.refreshAfterLoad = state
    }

    /**
     * Set from outside and read at save and pricing time; nothing here checks its range.
     */
    var weedLength: Int? = null

    // What the manage-recurring screens ask of this shared view model under their own names.

    /** The container's completion dialog follows the edit, pause and resume results. */
    fun scheduleEvents(): LiveData<EditGardenRecurringEvent> = events

    /** The container's button on the manage screen submits it (in resume mode: the resume date and length). */
    fun cancelRecurringJob(job: RecurringJobResponse?) = saveRecurringJob(job)

    /** The manage screen keeps its scroll off while the order total loads. */
    fun getScrollDisabled(): LiveData<Boolean?> = loadingOrderTotal

    /** Pause (PauseGardenFragment) sends the identifying fields plus isPaused true, and emits Reset. */
    fun pauseRecurringJob(job: RecurringJobResponse) {
        val body = JobEditRepository.EditJobBody(
            addressId = job.address.id,
            type = job.jobType.apiName,
            customerId = valbenexPreferences.customerId,
            isPaused = true,
        )
        editRecurring.editJob(job.id, body)
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe(
                { events.value = EditGardenRecurringEvent.Reset },
                { error -> showMessage((error as? PMException)?.userMessage ?: error.message ?: "Unknown error") }
            )
            .addTo(disposables)
    }

    // The container's checks for its garden option, weed level and date destinations, answered from
    // this view model's choices (the plan, the weed length, the resume date).
    private var changesMade = false
    private var dateConfirmed = false
    /**
     * These getters only hand back this view model's own fields, so they report whatever was last
     * set, including after showRecurringJob cleared the plan.
     */
    fun selectedGardenOption(): Plan? = selectedPlan
    fun selectedWeedLevel(): Int? = weedLength
    fun selectedDate(): String? = resumeDate
    /**
     * Same value as selectedDate; both return resumeDate.
     */
    fun selectedDateOption(): String? = resumeDate
    fun updateChangesMade(made: Boolean) { changesMade = made }
    fun updateDateConfirmed(confirmed: Boolean) { dateConfirmed = confirmed }

    // The leaf clean-up plan screen (AddLeavzAddOnFragment): its tab is the leaf accumulation, its pick the plan.
    fun selectTab(tab: String) { leavzAccumulation = tab }
    /**
     * Neither setter reprices; they take effect at the next showRecurringJob (with keepPlan true),
     * refreshTheOrderTotal or save.
     */
    fun selectPlan(plan: Plan?) { selectedPlan = plan }
}
