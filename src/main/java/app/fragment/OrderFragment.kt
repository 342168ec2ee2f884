/*
 * Places the order for the booking held in the activity-scoped BookingViewModel state.
 * observeResult first requires a saved email and opens EmailAddressActivity when it is blank.
 * submitOrder then requires a card and a quotation id before it calls placeOrder. A successful
 * response logs purchase analytics, stores the order details in state, publishes a success event
 * and uploads the booking's images to the new job, and only then is true emitted. onCreate gives
 * the injected CheckoutPresenter the same state before attaching it.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics2.AppsFlyerTracker
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.api.job.JobRepository
import app.api.job.QuoteRepository
import app.booking.BookingViewModel
import app.config.ServiceType
import app.data2.ImageUploadRepository
import com.valbenex.app.R
import app.payments.summary.OrderSummaryFragment
import app.prefs.UserPrefs
import app.torvodor.CheckoutPresenter
import callbacks.BooleanSource
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import com.valbenex.app.services.JobService
import dagger.hilt.android.AndroidEntryPoint
import events.EventBus
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import veltatra.MulchJobRepository

@AndroidEntryPoint(OrderSummaryFragment::class)
class OrderFragment : Hilt_OrderFragment(), BooleanSource {

    @Inject
    lateinit var orderpresenter: CheckoutPresenter

    @Inject
    lateinit var valbenexPreferences: UserPrefs

    @Inject
    lateinit var elmowLocalRepo: JobRepository

    @Inject
    lateinit var elmowRemoteRepo: QuoteRepository

    @Inject
    lateinit var uploadMultipleFiles: ImageUploadRepository

    @Inject
    lateinit var jobService: JobService

    @Inject
    lateinit var fireBaseEventsManager: FirebaseEventsManager

    @Inject
    lateinit var appsFlyerEventsManager: AppsFlyerTracker

    /**
     * Uploads the image paths, then attaches the returned list to the job through updateImages.
     * With no images or no job id, it completes at once and makes no network call.
     */
    private fun uploadImages(jobId: String?, images: List<String>?): Completable {
        return if (!images.isNullOrEmpty() && jobId != null) {
            uploadMultipleFiles
                .uploadImages(images)
                .flatMapCompletable { listOfString ->
                    jobService
                        .updateImages(
                            MulchJobRepository.UpdateImagesBody(
                                jobId,
                                listOfString
                            )
                        )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                }
        } else Completable.complete()
    }

    private fun submitOrder(): Single<Boolean> {
        // A missing or blank card id opens the add-card flow and yields false. A missing quotation
        // id yields false with no prompt.
        if (viewModel.state.card?.id.isNullOrBlank()) {
            launchAddCard()
            return Single.just(false)
        } else if (viewModel.state.quotationId == null)
            return Single.just(false)

        // The coupon code is read from state.description, and the job type is fixed as "torvodor".
        return elmowRemoteRepo
            .placeOrder(
                viewModel.state.quotationId!!,
                hashMapOf(
                    "id" to viewModel.state.quotationId,
                    "coupon_code" to viewModel.state.description,
                    "address_id" to viewModel.state.address?.id,
                    "card_id" to viewModel.state.card?.id!!,
                    "job_type" to "torvodor"
                )
            )
            .doOnNext {
                // Both trackers receive the returned price as a float, but each gets a different
                // ServiceType name.
                fireBaseEventsManager.logPurchase(it.price.toFloat(), viewModel.state.address?.addressString, ServiceType.TorvoDor.name)
                appsFlyerEventsManager.trackPurchase(it.price.toFloat(), ServiceType.Valbenex.name)
                // The response's order details are stored in the state's contactName field.
                viewModel.state.contactName = it.orderDetails
                EventBus
                    .publish(BaseEvent(EventName.EVENT_TORVODOR_SUCCESS, Bundle().apply {
                        viewModel.state.quotationId?.let { putString("quotation_id", it) }
                    }))
            }
            .flatMapCompletable { uploadImages(it.jobId, viewModel.state.images) }
            .andThen(
                Single.just(true)
            )
    }
    /**
     * Scoped to the activity, so the quotation id, images and card chosen on earlier screens are
     * read from here.
     */
    val viewModel: BookingViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        // A blank stored email opens EmailAddressActivity with a slide-up transition and yields
        // false, so no order is placed. If the fragment has no activity, nothing opens, but the
        // result is still false.
        return if (valbenexPreferences.email.isBlank()) {
            activity?.apply {
                EmailAddressActivity.start(this)
                overridePendingTransition(io.intercom.android.sdk.R.anim.intercom_composer_slide_up, R.anim.stay)
            }
            Single.just(false)
        } else {
            submitOrder()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus
            .publish(BaseEvent(EventName.EVENT_TORVODOR_ORDER, Bundle().apply {
                viewModel.state.quotationId?.let { putString("quotation_id", it) }
            }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets the same state object that the fragments edit, and this happens
        // before it is attached.
        orderpresenter.checkoutDetails = viewModel.state
        attachPresenter(orderpresenter)
    }
}
