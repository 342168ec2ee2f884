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
    private var jobDetails: CompletedJobResponse? = null
    private var jobItems: ArrayList<NamedLink>? = null
    private var documentUrl: String? = null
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

    fun loadJobDetails(jobdId: String?) {
        // A null id starts no load.
        jobdId?.let { jobid ->
            getJobDetails.loadJobDetails(jobid).doOnSubscribe {
                value?.showProgress()
                value?.hideLoading()
            }.doFinally {
                value?.hideProgress()
                value?.onSubmit()
            }.subscribe({ job: CompletedJobResponse ->
                setJobDetails(job)
                setDocumentUrl(job.receiptUrl)
                value?.showWarning("Job #${job.shortJobId}")
                if (!job.propertyImages.isNullOrEmpty()) {
                    setJobItems(job.propertyImages)
                    // The count must be set before showItem(0), which reads it.
                    setItemCount( job.propertyImages!!.size)
                    value?.showOptions(job.propertyImages!!)
                    showItem(0)
                }
                if(job.jobType == JobType.AERIAL_PHOTOGRAPHY.apiName){
                    value?.showEmpty()
                    if (job.jobState == JobStatus.PROCESSING){
                        value?.showCount(DimenIds.processing)
                    }
                    else if (job.jobState == JobStatus.FINISHED){
                        value?.showCount(DimenIds.finished)
                    }
                    else {
                        value?.showRetry()
                    }
                }
                value?.showToast(job.address)

                // Timestamps arrive in seconds and are scaled to milliseconds, e.g. 1700000000
                // becomes 1700000000000. A missing value falls back to 0.
                val orderPlacedTime = 1000 * (job.orderPlaced?.toLong() ?: 0L)
                val orderScheduledTime = 1000 * (job.scheduledTime?.toLong() ?: 0L)
                val orderCompletedTime = 1000 * (job.completedTime?.toLong() ?: 0L)
                value?.showSubtitle("<b>Order Placed:</b> ${DateFormatter.formatSlashDate(orderPlacedTime)}" +
                        " <br/><b>Order Scheduled:</b> ${DateFormatter.formatSlashDate(orderScheduledTime)}" +
                        (if (job.jobState != JobStatus.PROCESSING) "<br/><b>${job.status}</b> : ${DateFormatter.formatSlashDate(orderCompletedTime)} at ${DateFormatter.formatTime(orderCompletedTime)}" else ""))

                value?.showItems(job.orderSummary)
                val details = job.paymentDetails
                // The summary is shown when either title or message is present.
                if (details?.title != null || details?.message != null) {
                    value?.showTitle("${details?.title} \n${details?.message}")
                } else {
                    value?.showDialog()
                }
                if (job.jobState == JobStatus.FINISHED) {
                    job.review?.let { review ->
                        value?.showValue(review.comment, review.rating)
                    } ?: run {
                        value?.showContent()
                    }
                } else {
                    value?.clearSelection()
                }
            }, {
                // Load errors are only printed. Progress is still hidden by doFinally.
                it.printStackTrace()
            }).apply { DisposableUtils.addTo(this, disposables) }
        }
    }

    fun fetchReceipt(): Flow<Resource<Unit>> {
        return jobRepository.resendEmail(jobDetails?.jobId ?: "")
    }


    fun getJobItems(): ArrayList<NamedLink>? = jobItems

    fun setJobDetails(jobDetails: CompletedJobResponse?) {
        this.jobDetails = jobDetails
    }

    fun showItem(pos: Int) {
        // An empty list stops here. A null list continues, and showHint then receives null.
        jobItems?.let { if (jobItems!!.isEmpty()) return }
        value?.showHint(jobItems?.get(pos)?.name)
        val count = itemCount;
        // With zero or one item the first position is also the last, so both navigation states are
        // set here and the position branches are skipped.
        if (count == 1 || count == 0) {
            value?.dismissDialog()
            value?.hideError()
            return
        }
        // Branch order matters. With count 3, pos 0 takes the first branch, 2 the second and 1 the
        // third. A pos outside 0 to count - 1 matches nothing.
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
        // Rating needs loaded job details. Before the load succeeds this does nothing.
        jobDetails ?: return
        value?.showRating(
            SollaRixUiModel(
                address = jobDetails?.address ?: "",
                orderDate = jobDetails?.completedTime?.let {
                    // Completion time is in seconds. Without one, the rating falls back to the
                    // current time.
                    1000 * it.toLong()
                } ?: System.currentTimeMillis(),
                jobType = jobDetails?.jobType ?: "",
                jobId = jobDetails?.jobId ?: "",
                jobPlaceImages = jobDetails?.propertyImages?.map {
                    it.url
                } ?: listOf()
            )
        )
    }

    fun goToNextItem(pos: Int) {
        value?.showLoading(pos + 1)
    }

    fun goToPreviousItem(pos: Int) {
        // Only the lower bound is checked here. goToNextItem passes pos + 1 without an upper
        // limit.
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
        // Shown as soon as the request is subscribed, not when it finishes. Success triggers no
        // further view call.
        value?.showMessage("sending...")
    }

    fun sendReceiptByPhone(id: String?) {
        id ?: return
        sendReceipt.sendReceipt(id, "phone").subscribe({
        }, { throwable ->
            value?.showThrowable(throwable)
        }).apply { DisposableUtils.addTo(this, disposables) }
        value?.showMessage("sending...")
    }


    fun openDocumentViewer() {
        documentUrl?.let {
            value?.showLabel("https://docs.google.com/viewer?url=${it}")
        }
    }

}
