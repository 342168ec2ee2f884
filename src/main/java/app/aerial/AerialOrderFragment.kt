/*
 * The final step of the aerial order flow, which turns the shared OrderViewModel2 data into a job.
 * observeResult emits false and opens EmailAddressActivity when the stored profileTitle is blank;
 * otherwise it runs submitOrder. submitOrder emits false after launching the add-card flow when no
 * card id is present. With a card, it creates the job, logs purchase analytics and stores the
 * response details on its first response, uploads any images against the new job id, and only then
 * emits true. The injected fields must be set before onCreate, because orderpresenter is used
 * there.
 */
package app.aerial

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics2.AppsFlyerTracker
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.api.job.JobRepository
import app.data2.ImageUploadRepository
import app.quote.CheckoutPresenter
import app.prefs.UserPrefs
import callbacks.BooleanSource
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import com.valbenex.app.services.JobService
import com.valbenex.common.base.JobType
import events.EventBus
import io.intercom.android.sdk.R
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import app.aerial.order.OrderViewModel2
import app.generated.AttrIds

class AerialOrderFragment : JobFragmentBase(), BooleanSource {
    @Inject
    lateinit var orderpresenter: CheckoutPresenter

    @Inject
    lateinit var valbenexPreferences: UserPrefs

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    @Inject
    lateinit var uploadMultipleFiles: ImageUploadRepository

    @Inject
    lateinit var jobService: JobService

    @Inject
    lateinit var fireBaseEventsManager: FirebaseEventsManager

    @Inject
    lateinit var appsFlyerEventsManager: AppsFlyerTracker

    private val viewModel by activityViewModels<OrderViewModel2>()

    /**
     * Returns an already completed Completable when there is nothing to upload or no job id, so
     * submitOrder still ends with true in those cases.
     */
    private fun uploadPhotos(jobID: String?, images: List<String>?) =
        when {
            images.isNullOrEmpty() -> {
                Completable.complete()
            }
            jobID == null -> {
                Completable.complete()
            }
            else -> {
                uploadMultipleFiles.uploadFiles(jobID, images)
            }
        }

    private fun submitOrder(): Single<Boolean> {
        // The null-safe call covers both a missing card and a blank id, which lets the later
        // card?.id!! be reached only with a non-blank id.
        if (viewModel.data.card?.id.isNullOrBlank()) {
            launchAddCard()
            return Single.just(false)
        }

        // quotationId must already be set by earlier steps, since the !! would throw otherwise. An
        // error from createJob or from the upload reaches the caller as an error instead of true.
        return jobRemoteRepo
            .createJob(
                viewModel.data.quotationId!!,
                viewModel.data.description,
                viewModel.data.address?.id,
                viewModel.data.card?.id!!,
                JobType.AERIAL_PHOTOGRAPHY.apiName
            )
            .doOnNext {
                // Runs for each response before the upload starts, so analytics are logged even if
                // the photo upload later fails.
                fireBaseEventsManager.logPurchase(
                    it.getPrice(),
                    viewModel.data.address?.addressString,
                    JobType.AERIAL_PHOTOGRAPHY.apiName
                )

                appsFlyerEventsManager.trackPurchase(
                    it.getPrice(),
                    JobType.AERIAL_PHOTOGRAPHY.apiName
                )

                // The response's getDetails() value is kept in couponCode on the shared data.
                viewModel.data.couponCode = it.getDetails()

                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_AERIAL_PLACE_ORDER_SUCCESS,
                        Bundle().apply {
                            viewModel.data.quotationId?.let { putString("quotation_id", it) }
                        }
                    )
                )
            }
            .flatMapCompletable { jobID ->
                uploadPhotos(jobID.getNewId()!!, viewModel.data.images)
            }
            .andThen(Single.just(true))
    }

    override fun observeResult(): Single<Boolean> {
        return when {
            // An e-mail address is required before the order can be placed
            valbenexPreferences.profileTitle.isBlank() -> {
                // When the fragment is detached there is no activity, so nothing is launched, but
                // the result is still false.
                activity?.let {
                    EmailAddressActivity.start(it)
                    it.overridePendingTransition(
                        R.anim.intercom_composer_slide_up,
                        AttrIds.slideDown
                    )
                }
                Single.just(false)
            }
            else -> {
                submitOrder()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
            CustomEvent(
                EventName.EVENT_AERIAL_ORDER,
                Bundle().apply {
                    viewModel.data.quotationId?.let { putString("quotation_id", it) }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the presenter the same activity-scoped order data before it is attached.
        orderpresenter.state = viewModel.data
        attachPresenter(orderpresenter)
    }
}
