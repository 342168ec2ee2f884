/*
 * Loads one completed job through JobDetailsLoader and pushes its parts to the attached view held
 * in value. The job, its receipt URL, image list and image count are cached in fields, so
 * loadJobDetails must succeed before fetchReceipt, submitRating, showItem or openDocumentViewer
 * have data to use. Subscriptions join the inherited disposables.
 */
package app.zalrinex

import app.di.factory.DisposableValueHolder
import app.generated.DimenIds
import app.sollarix.SollaRixView
import app.jobs.completed.JobDetailsLoader
import app.jobs.completed.ReceiptSender
import app.landingpage.JobStatus
import app.landingpage.NamedLink
import app.media2.DateFormatter
import app.media2.DisposableUtils
import app.payments.repo.JobRepository
import com.lorvinix.valbenex.ui.sollarix.model.SollaRixUiModel
import com.valbenex.common.base.JobType
import com.valbenex.common.base.Resource
import completedjob.CompletedJobResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class JobDetailPresenter @Inject constructor(private val getJobDetails: JobDetailsLoader,
                         private val jobRepository: JobRepository,
                         private val sendReceipt: ReceiptSender) : DisposableValueHolder<SollaRixView>() {
    /**
     * Null until a load succeeds; while null, submitRating returns early and fetchReceipt passes
     * an empty id.
     */
    private var jobDetails: CompletedJobResponse? = null
    private var jobItems: ArrayList<NamedLink>? = null
    private var documentUrl: String? = null
    /**
     * Mirrors the size of jobItems; showItem compares positions against it to find the first and
     * last item.
     */
    private var itemCount: Int = 0

    fun setItemCount(count: Int) {
        this.itemCount = count
    }

    fun setDocumentUrl(documentUrl: String?) {
        this.documentUrl = documentUrl
    }

    fun setJobItems(jobItems: ArrayList<NamedLink>?) {
        this.jobItems = jobItems

    }

    /**
     * A null id does nothing. doOnSubscribe runs before the request, and doFinally runs after
     * either success or error.
     */
    fun loadJobDetails(jobdId: String?) {
        jobdId?.let { jobid ->
            getJobDetails.loadJobDetails(jobid).doOnSubscribe {
                value?.showProgress()
                value?.hideLoading()
            }.doFinally {
                value?.hideProgress()
                value?.onSubmit()
            }.subscribe({ job: CompletedJobResponse ->
                setJobDetails(job)
                setDocumentUrl(job.getReceiptUrl())
                value?.showWarning("Job #${job.getShortJobId()}")
                // Only a non-empty image list replaces the stored list and count and shows item 0;
                // otherwise earlier values stay.
                if (!job.getPropertyImages().isNullOrEmpty()) {
                    setJobItems(job.getPropertyImages())
                    setItemCount( job.getPropertyImages()!!.size)
                    value?.showOptions(job.getPropertyImages()!!)
                    showItem(0)
                }
                // Only aerial photography jobs reach this branch: processing and finished states
                // pick a dimension id, and any other state calls showRetry.
                if(job.getJobType() == JobType.AERIAL_PHOTOGRAPHY.apiName){
                    value?.showEmpty()
                    if (job.getJobState() == JobStatus.PROCESSING){
                        value?.showCount(DimenIds.processing)
                    }
                    else if (job.getJobState() == JobStatus.FINISHED){
                        value?.showCount(DimenIds.finished)
                    }
                    else {
                        value?.showRetry()
                    }
                }
                value?.showToast(job.getAddress())

                // Times arrive in seconds and are scaled to milliseconds, so 90 becomes 90000; a
                // missing value becomes 0.
                val orderPlacedTime = 1000 * (job.getOrderPlaced()?.toLong() ?: 0L)
                val orderScheduledTime = 1000 * (job.getScheduledTime()?.toLong() ?: 0L)
                val orderCompletedTime = 1000 * (job.getCompletedTime()?.toLong() ?: 0L)
                // The completion line is added only when the state is not processing.
                value?.showSubtitle("<b>Order Placed:</b> ${DateFormatter.formatDateSlash(orderPlacedTime)}" +
                        " <br/><b>Order Scheduled:</b> ${DateFormatter.formatDateSlash(orderScheduledTime)}" +
                        (if (job.getJobState() != JobStatus.PROCESSING) "<br/><b>${job.getStatus()}</b> : ${DateFormatter.formatDateSlash(orderCompletedTime)} at ${DateFormatter.formatTime(orderCompletedTime)}" else ""))

                value?.showItems(job.getOrderSummary())
                val details = job.getPaymentDetails()
                // If either field is present, both are joined with a newline and a missing one
                // becomes empty.
                if (details?.title != null || details?.message != null) {
                    value?.showTitle("${details?.title.orEmpty()} \n${details?.message.orEmpty()}")
                } else {
                    value?.showDialog()
                }
                // A review is passed on only for finished jobs; a finished job with no review
                // calls showContent instead.
                if (job.getJobState() == JobStatus.FINISHED) {
                    job.getReview()?.let { review ->
                        value?.showValue(review.getComments(), review.getRating())
                    } ?: run {
                        value?.showContent()
                    }
                } else {
                    value?.clearSelection()
                }
            }, {
                // Load errors are printed and passed to the view. Progress is still hidden by doFinally.
                it.printStackTrace()
                value?.showThrowable(it)
            }).apply { DisposableUtils.addTo(this, disposables) }
        }
    }

    fun fetchReceipt(): Flow<Resource<Unit>> {
        return jobRepository.resendEmail(jobDetails?.getJobId() ?: "")
    }


    fun getJobItems(): ArrayList<NamedLink>? = jobItems

    fun setJobDetails(jobDetails: CompletedJobResponse?) {
        this.jobDetails = jobDetails
    }

    /**
     * An empty list returns early. A null list continues with a null name. pos must lie inside the
     * list, or get throws.
     */
    fun showItem(pos: Int) {
        jobItems?.let { if (jobItems!!.isEmpty()) return }
        value?.showHint(jobItems?.get(pos)?.name)
        val count = itemCount;
        // With zero or one item, no position branch runs.
        if (count == 1 || count == 0) {
            value?.dismissDialog()
            value?.hideError()
            return
        }
        // Branches are tried in order; with count 3, pos 0 takes the first, 2 the second and 1 the
        // third.
        when (pos) {
            0 -> {
                value?.onBack()
                value?.hideError()
            }
            (count - 1) -> {
                value?.dismissDialog()
                value?.hideContent()
            }
            in 0..(count - 1) -> {
                value?.onBack()
                value?.hideContent()
            }
        }
    }

    fun submitRating() {
        jobDetails ?: return
        value?.showRating(
            SollaRixUiModel(
                address = jobDetails?.getAddress() ?: "",
                completedTime = jobDetails?.getCompletedTime()?.let {
                    // Seconds become milliseconds as in loadJobDetails; a missing time falls back
                    // to the current time.
                    1000 * it.toLong()
                } ?: System.currentTimeMillis(),
                jobType = jobDetails?.getJobType() ?: "",
                id = jobDetails?.getJobId() ?: "",
                photosList = jobDetails?.getPropertyImages()?.map {
                    it.url
                } ?: listOf()
            )
        )
    }

    /**
     * No upper bound is checked here, while goToPreviousItem stops at 0.
     */
    fun goToNextItem(pos: Int) {
        value?.showLoading(pos + 1)
    }

    fun goToPreviousItem(pos: Int) {
        if (pos > 0) {
            value?.showLoading(pos - 1)
        }
    }

    fun sendReceiptByEmail(id: String?) {
        id ?: return
        sendReceipt.sendReceipt(id, "email").subscribe({
        }, { throwable ->
            value?.showThrowable(throwable)
        }).apply { DisposableUtils.addTo(this, disposables) }
        // This message is shown right after subscribing, before any result; success itself
        // triggers nothing.
        value?.showMessage("sending...")
    }

    fun sendReceiptByPhone(id: String?) {
        id ?: return
        // This is the same flow as sendReceiptByEmail, with the channel set to "phone".
        sendReceipt.sendReceipt(id, "phone").subscribe({
        }, { throwable ->
            value?.showThrowable(throwable)
        }).apply { DisposableUtils.addTo(this, disposables) }
        value?.showMessage("sending...")
    }


    fun openDocumentViewer() {
        // Nothing happens until a load has stored a receipt URL; the URL is embedded in a fixed
        // link prefix.
        documentUrl?.let {
            value?.showLabel("https://docs.google.com/viewer?url=${it}")
        }
    }

}
