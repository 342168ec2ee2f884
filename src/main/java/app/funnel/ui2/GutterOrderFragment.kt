/*
 * Places the gutter order once the user has an email and a payment card. observeResult opens the
 * email screen and emits false when the stored email is blank, otherwise delegates to placeOrder.
 * placeOrder creates the job from the shared booking flow, logs purchase analytics, records the
 * confirmation text and publishes a success event. It then uploads any optional images to the new
 * job and finally emits true. Without a card it starts the add-card flow and emits false. The
 * quote id must already be set in the booking flow.
 */
package app.funnel.ui2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics2.AppsFlyerTracker
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.api.job.JobRepository
import app.booking7.BookingViewModel
import app.config.ServiceType
import app.data2.ImageUploadRepository
import app.prefs.UserPrefs
import callbacks.BooleanSource
import checkout3.OrderSummaryPresenter
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import com.valbenex.app.services.JobService
import events.EventBus
import io.intercom.android.sdk.R
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import app.generated.AttrIds

class GutterOrderFragment: HiltFragmentBase(), BooleanSource {

    private val viewModel : BookingViewModel by activityViewModels()

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    @Inject
    lateinit var orderpresenter: OrderSummaryPresenter

    @Inject
    lateinit var valbenexPreferences: UserPrefs

    @Inject
    lateinit var jobService: JobService

    @Inject
    lateinit var uploadMultipleFiles: ImageUploadRepository

    @Inject
    lateinit var fireBaseEventsManager: FirebaseEventsManager

    @Inject
    lateinit var appsFlyerEventsManager: AppsFlyerTracker

    private fun uploadFilesCompletable(jobId: String?, images: List<String>?): Completable {
        // Completes at once when there is no job id or nothing to upload, so the order still
        // resolves to true.
        if(images != null && images.isNotEmpty() && jobId != null)
            return uploadMultipleFiles.uploadFiles(jobId, images)
        else
            return Completable.complete()
    }

    private fun placeOrder(): Single<Boolean> {

        val cardId = viewModel.bookingFlow.card?.id
        // isNullOrBlank treats null, empty and whitespace ids alike as no card.
        if (!cardId.isNullOrBlank()) {
            // quotationId is asserted non-null, so it throws a NullPointerException if no quote
            // exists yet.
            val job = jobRemoteRepo.createJob(
                viewModel.bookingFlow.quotationId!!,
                viewModel.bookingFlow.description,
                viewModel.bookingFlow.address?.id,
                viewModel.bookingFlow.card?.id!!,
                ServiceType.Gutter.name
            )

            // These side effects run for each emitted job before its images upload, so purchase
            // analytics are sent even if the upload later fails.
            return job.doOnNext {
                fireBaseEventsManager.logPurchase(
                    it.getPrice(),
                    viewModel.bookingFlow.notes,
                    ServiceType.Gutter.name
                )
                appsFlyerEventsManager.trackPurchase(it.getPrice(), ServiceType.Gutter.name)
                viewModel.bookingFlow.confirmationText = it.getDetails()
                val data = Bundle()
                if (viewModel.bookingFlow.quotationId != null) data.putString("quotation_id", viewModel.bookingFlow.quotationId)
                EventBus.publish(CustomEvent(EventName.EVENT_GUTTER_PLACE_ORDER_SUCCESS, data))
            }.flatMapCompletable {
                // The created job must carry a non-null new id or this throws.
                uploadFilesCompletable(it.getNewId()!!, viewModel.bookingFlow.optionalImages)
            }.andThen(Single.just(true))
        }
        // No payment card selected yet
        launchAddCard()
        // No job is created in this case.
        return Single.just(false)

    }

    override fun observeResult(): Single<Boolean> {
        // The email check comes first, so a missing email blocks ordering even when a card is set.
        if(valbenexPreferences.email.isBlank()) {
            activity?.let {
                EmailAddressActivity.start(it)
                it.overridePendingTransition(R.anim.intercom_composer_slide_up, AttrIds.exitAnim)
            }
            // The email screen is only started; its result does not reach this Single.
            return Single.just(false)
        }
        return placeOrder()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val data = Bundle()
        if (viewModel.bookingFlow.quotationId != null) data.putString("quotation_id", viewModel.bookingFlow.quotationId)
        EventBus.publish(CustomEvent(EventName.EVENT_GUTTER_ORDER, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is given the same booking flow object before it is attached.
        orderpresenter.state = viewModel.bookingFlow
        attachPresenter(orderpresenter)
    }

}
