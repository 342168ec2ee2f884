/*
 * Holds the state of the job rating screen. Job data arrives through bindJob, either directly or
 * through loadJob, which fetches the details, turns them into a SollaRixUiModel and then calls
 * bindJob. bindJob stores the job id that submitRating later sends with the review. Loading a job
 * toggles loadingState and submitting toggles loading, and a failure of either writes a message to
 * progressMessages.
 */
package com.lorvinix.valbenex.ui.sollarix.jobratingfragment

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.home.items.ImageItem
import app.jobs.completed.JobDetailsLoader
import app.landingpage.NamedLink
import app.media2.DisposableUtils
import app.navigation.event.NavEvent
import app.prefs.UserPrefs
import app.review.ReviewSubmitter
import com.lorvinix.valbenex.ui.sollarix.model.SollaRixUiModel
import com.valbenex.app.error.PMException
import com.valbenex.common.base.BaseViewModel
import completedjob.CompletedJobResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class SollaRixViewModel @Inject constructor(
    private val submitRatingUseCase: ReviewSubmitter,
    private val getCompletedJobDetailsUseCase: JobDetailsLoader,
    private val preferences: UserPrefs
) : BaseViewModel() {

    /**
     * Null until bindJob gets a job, and submitRating sends whatever it holds, null included.
     */
    private var jobId: String? = null

    val jobInfoText = MutableLiveData<String>()
    val jobIconRes = MutableLiveData<Int>()
    val photos = ObservableArrayList<ImageItem>()
    val loadingState = MutableLiveData<Boolean>()
    val hasPhotos = MutableLiveData<Boolean>()

    /**
     * toInt truncates, so a rating of 4.5 is passed on as 4.
     */
    private fun emitSubmitAction(rating: Float, feedback: String) {
        postCommand(
            NavEvent.NavigateDirections(
                SollaRixFragmentDirections.toSollaRixSuccess(
                    rating.toInt(),
                    feedback
                )
            )
        )
    }

    /**
     * loading is true from subscription until the request ends in success, error or disposal. On
     * error the message is the PMException's user message, else the localized message, else
     * "Unknown error".
     */
    fun submitRating(feedback: String, rating: Float) {
        val customerId = preferences.customerId
        DisposableUtils.addTo(
            submitRatingUseCase.submitReview(
                ReviewSubmitter.ReviewBody(
                    this.jobId,
                    customerId,
                    feedback,
                    rating
                )
            )
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribe({
                    emitSubmitAction(rating, feedback)
                }, { throwable: Throwable ->
                    progressMessages.value =
                        if (throwable is PMException) throwable.userMessage
                        else throwable.localizedMessage ?: "Unknown error"
                })
            , disposables)
    }

    fun bindJob(jobInfo: SollaRixUiModel?) {
        // A missing job navigates up and leaves all state untouched.
        if (jobInfo == null) {
            postCommand(NavEvent.Up)
            return
        }
        jobId = jobInfo.id
        // Two lines: the address, then the completion time as weekday name, month/day/year and
        // 12-hour time with an AM/PM marker in the default locale.
        jobInfoText.value = String.format(
            "%s\n%s",
            jobInfo.address,
            SimpleDateFormat(
                "EEEE, MM/dd/yyyy • hh:mm a",
                Locale.getDefault()
            ).format(jobInfo.completedTime)
        )
        jobIconRes.value = jobInfo.getJobTypeEnum().imageResource
        // Cleared first so that rebinding replaces the photos rather than appending to them.
        photos.clear()
        photos.addAll(jobInfo.photosList.map { ImageItem(NamedLink("", it)) })
        hasPhotos.value = photos.isNotEmpty()
    }

    fun loadJob(jobId: String) {
        // Missing response fields fall back to empty strings, an empty photo list and the current
        // time. A time of 90 seconds becomes 90000 ms, the millisecond value that bindJob formats.
        val disposable = getCompletedJobDetailsUseCase.loadJobDetails(jobId)
            .doOnSubscribe { loadingState.value = true }
            .doFinally { loadingState.value = false }
            .subscribe(
                { completedJobResponse: CompletedJobResponse? ->
                    // The completed time is given in seconds
                    val ratingInfo = SollaRixUiModel(
                        completedJobResponse?.getAddress() ?: "",
                        (completedJobResponse?.getCompletedTime()?.toLong()?.times(1000L))
                            ?: System.currentTimeMillis(),
                        completedJobResponse?.getJobType() ?: "",
                        completedJobResponse?.getJobId() ?: "",
                        completedJobResponse?.getPropertyImages()?.map { it.url } ?: emptyList()
                    )
                    // The built model is never null, so bindJob does not navigate up here, and a
                    // missing id becomes an empty string.
                    bindJob(ratingInfo)
                },
                { throwable: Throwable ->
                    progressMessages.value = (throwable as? PMException)?.userMessage
                        ?: throwable.message
                               ?: "Unknown error"
                    postCommand(NavEvent.Up)
                }
            )
        DisposableUtils.addTo(disposable, disposables)
    }
}
