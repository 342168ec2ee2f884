/*
 * Loads one job from the repository and turns it into text, lists and button state for a job
 * details screen. loadJobById collects the repository flow and, on a successful non-null result,
 * hands the job to showJobDetails. showJobDetails fills the observable fields and stores the job
 * in the SavedStateHandle under "jobResponse". cancelJob reads that saved job back, so it does
 * nothing until showJobDetails has run with a non-null job. Loading a job reports through
 * detailsLoading and detailsErrorMessage, while cancelling uses the inherited loading and
 * errorMessage.
 */
package com.lorvinix.valbenex.ui.jobs.details

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lorvinix.valbenex.service.response.active.JobResponse
import com.lorvinix.valbenex.service.response.active.ServiceDetailItemResponse
import com.lorvinix.valbenex.service.response.active.ServiceDetailsResponse
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.JobType
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import app.home.items.ImageItem
import app.home.items.ServiceDetailsItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.landingpage.JobStatus
import app.landingpage.NamedLink
import app.navigation.event.NavEvent
import app.payments.repo.JobRepository
import com.valbenex.app.R

@HiltViewModel
class JobDetailsViewModel @Inject constructor(
    private val jobRepository: JobRepository,
    val savedState: SavedStateHandle,
    private val app: Application

) : BaseViewModel() {

    /**
     * These fields are set from coroutines in viewModelScope, which runs on the main thread, so
     * assigning value directly is allowed.
     */
    val statusMessage = MutableLiveData<String>()
    val scheduledDateText = MutableLiveData<String>()
    val summaryText = MutableLiveData<String>()
    val notes = MutableLiveData<String>("")
    val primaryButtonText = MutableLiveData<String>()
    val secondaryButtonText = MutableLiveData<String>()
    val propertyImages = ObservableArrayList<ImageItem>()
    val jobTypeName = MutableLiveData<String>()
    val buttonVisible = MutableLiveData<Boolean>()
    val serviceItems = ObservableArrayList<ServiceDetailsItem>()
    val eta = MutableLiveData<String>()
    val detailsLoading = MutableLiveData<Boolean>()
    val detailsErrorMessage = MutableLiveData<String>()

    /** A job id the screen is asked to show next (none is posted yet). */
    private val jobIdData = MutableLiveData<String>()

    fun jobIdLiveData(): LiveData<String> = jobIdData

    /**
     * Exposes the inherited loading flag, which only cancelJob toggles; loading a job reports
     * through detailsLoading instead.
     */
    fun isLoading(): LiveData<Boolean> = loading

    fun loadJobById(jobID: String) {
        viewModelScope.launch {
            detailsLoading.value = true
            // Clears any earlier error before the new request, so an old message does not stay on
            // screen while the job loads.
            detailsErrorMessage.value = null
            // Every emission of the flow is handled in turn; statuses other than SUCCESS and ERROR
            // change nothing here.
            jobRepository.getJobDetailsById(jobID).collect { response ->
                if (response.status == Resource.Status.SUCCESS && response.data != null) {
                    detailsLoading.value = false
                    showJobDetails(response.data)
                }
                // A success with no body cannot be shown, so it is reported with the generic error
                // text.
                if (response.status == Resource.Status.SUCCESS && response.data == null) {
                    detailsLoading.value = false
                    detailsErrorMessage.value = app.getString(R.string.generic_error)
                }
                if (response.status == Resource.Status.ERROR) {
                    detailsLoading.value = false
                    // The message from the repository is preferred, and the generic text is used
                    // when it is null.
                    detailsErrorMessage.value = (response.message ?: app.getString(R.string.generic_error))
                }
            }
        }
    }

    fun showJobDetails(jobResponse: JobResponse?) {
        if (jobResponse == null) return

        // cancelJob reads the job back from this key; SavedStateHandle only accepts values it can
        // put in a Bundle.
        savedState["jobResponse"] = jobResponse

        jobTypeName.value = jobResponse.jobType.displayName

        val stringBuilder = StringBuilder()
        // Only the created, requested and assigned states get a message; for any other state
        // statusMessage becomes an empty string.
        when (jobResponse.getState()) {
            JobStatus.CREATED, JobStatus.REQUESTED -> {

                // When custom quote details are present, the job waits for a quote rather than for
                // assignment, so the wording changes.
                stringBuilder.append(
                    if (jobResponse.customQuoteDetails == null) {
                        "Hang tight! We will let you know when your job is assigned to one of our local professionals."

                    } else {
                        "Hang tight! We will let you know when your job is quoted by one of our local professionals. Generally quotes are provided within 48 hours, as long as adequate photos are included."
                    }
                )
            }

            JobStatus.ASSIGNED -> {
                stringBuilder.append("Your job has been assigned to a local professional and is set to be completed on the scheduled date. ")

            }
            else -> {

            }
        }
        statusMessage.value = stringBuilder.toString()
        val stringBuilderDate = StringBuilder()
        stringBuilderDate.append("Requested for: ")

        stringBuilderDate.append(jobResponse.scheduledDate)

        scheduledDateText.value = stringBuilderDate.toString()
        val stringBuilder1 = StringBuilder()

        stringBuilder1.append("Placed: ").append(jobResponse.createdOn).appendLine()

        stringBuilder1.append(jobResponse.address?.completeAddress).appendLine()



        stringBuilder1.append("Job ID: ").append(jobResponse.shortID).appendLine()
        // A null price shows "Open for Bidding"; any other price is appended through its string
        // form.
        stringBuilder1.append("Price: ").append(
            if ((jobResponse.jobPrice) == null) "Open for Bidding" else jobResponse.jobPrice)
        summaryText.value = stringBuilder1.toString()

        // Cleared first so that showing a job again does not duplicate entries. The list always
        // starts with a "Service Details" section holding just the job name. After it come one
        // item per server service detail, then one "Addons" section if addons exist. For example,
        // two service details plus addons give four items.
        serviceItems.clear()
        serviceItems.add(
            ServiceDetailsItem(
                ServiceDetailsResponse(
                    "Service Details",
                    listOf(
                        ServiceDetailItemResponse(
                            null,
                            jobResponse.jobName
                        )
                    )
                )
            )
        )
        jobResponse.serviceDetailsResponse?.let {
            serviceItems.addAll(it.map { response ->
                ServiceDetailsItem(
                    response
                )
            })
        }
        jobResponse.addons?.let {
            serviceItems.add(
                ServiceDetailsItem(
                    ServiceDetailsResponse(
                        "Addons",
                        it.map { addon ->
                            ServiceDetailItemResponse(null, String.format("%c %s", '\u2022', addon.name))
                        })
                ))

        }

        this.notes.value = jobResponse.notes?.trim() ?: ""



        // Replaced rather than appended; a null image list leaves the list empty. Each link is
        // wrapped with an empty name.
        this.propertyImages.clear()
        this.propertyImages.addAll(jobResponse.propertyImages?.map {
            ImageItem(
                NamedLink("", it)
            )
        } ?: emptyList())

        this.eta.value = jobResponse.convertedETA

        // The three snow and plow job types get the same call and cancel labels with the buttons
        // shown.
        if ((jobResponse.jobType == JobType.VALBENEX)) {
            this.primaryButtonText.value = app.getString(R.string.call_plow_zone)
            this.secondaryButtonText.value = app.getString(R.string.cancel_job)
            this.buttonVisible.value = true
        } else if (jobResponse.jobType == JobType.SNOW_BLOWING) {
            this.primaryButtonText.value = app.getString(R.string.call_plow_zone)
            this.secondaryButtonText.value = app.getString(R.string.cancel_job)
            this.buttonVisible.value = true
        } else if (jobResponse.jobType == JobType.SNOW_SHOVELING) {
            this.primaryButtonText.value = app.getString(R.string.call_plow_zone)
            this.secondaryButtonText.value = app.getString(R.string.cancel_job)
            this.buttonVisible.value = true
        } else if (jobResponse.customQuoteDetails != null && !jobResponse.isCustomQuoteAvailable()) {
            this.primaryButtonText.value = app.getString(R.string.view_custom_quote)
            this.secondaryButtonText.value = app.getString(R.string.cancel_job)
            this.buttonVisible.value = false
        } else {
            // Only the primary text is cleared here, so secondaryButtonText keeps whatever value
            // it held before.
            this.primaryButtonText.value = null
            this.buttonVisible.value = false
        }


    }

    /**
     * Works on the job saved by showJobDetails and returns without doing anything if none has been
     * saved yet.
     */
    fun cancelJob() {
        val jobResponse =
            savedState.get<JobResponse>("jobResponse")
                ?: return

        viewModelScope.launch {
            loading.value = true
            val jobList = jobRepository.cancelJob(
                jobResponse.shortID
            )
            // A successful cancel navigates back; its Unit body may be absent (204).
            if (jobList.status == Resource.Status.SUCCESS) {
                loading.value = false
                postCommand(NavEvent.Up)

            }
            // On error the screen stays open and shows the repository message or the generic text;
            // only success navigates up.
            if (jobList.status == Resource.Status.ERROR) {
                loading.value = false
                errorMessage.value =
                    jobList.message ?: app.getString(R.string.generic_error)

            }
        }
    }
}
