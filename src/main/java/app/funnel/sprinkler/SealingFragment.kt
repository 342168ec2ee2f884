/*
 * Places the sprinkler order as the last funnel step. observeResult first checks the saved profile
 * title. If it is blank, it opens the email address screen and emits false. Otherwise submitOrder
 * creates a job from the shared booking data, logs purchase analytics, saves the returned details
 * as notes, and publishes a success event. It then uploads any booking images, links them to the
 * new job, and only after that emits true. onCreate passes the booking data to the order summary
 * presenter before attaching it, and onAttach logs an order-screen event.
 */
package app.funnel.sprinkler

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics2.AppsFlyerTracker
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.api.job.JobRepository
import app.config.ServiceType
import app.data2.ImageUploadRepository
import app.generated.AnimIds
import app.payments.checkout.OrderSummaryPresenter
import app.payments.summary.OrderSummaryFragment
import app.prefs.UserPrefs
import veltatra.MulchJobRepository.UpdateImagesBody
import app.sprinkler.booking.SprinklerViewModel
import callbacks.BooleanSource
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import com.valbenex.app.services.JobService
import dagger.hilt.android.AndroidEntryPoint
import events.EventBus
import io.intercom.android.sdk.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint(OrderSummaryFragment::class)
class SealingFragment : Hilt_SealingFragment(), BooleanSource {

    /**
     * Scoped to the activity, so bookingData holds the quotation, address, card and images chosen
     * in earlier steps.
     */
    val viewModel: SprinklerViewModel by activityViewModels()

    @Inject
    lateinit var orderpresenter: OrderSummaryPresenter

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

    override fun observeResult(): Single<Boolean> {
        // A blank title is the gate for sending the user to the email address screen before any
        // order is attempted.
        val title = valbenexPreferences.profileTitle
        return if (title.isBlank()) {
            activity?.let {
                EmailAddressActivity.start(it)
                it.overridePendingTransition(R.anim.intercom_composer_slide_up, AnimIds.exitAnim)
            }
            // False tells the caller not to advance, because no order was submitted.
            Single.just(false)
        } else submitOrder()
    }

    /**
     * Submit user order.
     * @return [Single] that contains [Boolean]. [Boolean] value is True once the order is placed, or False if no card is selected.
     */
    private fun submitOrder(): Single<Boolean> {
        // An order needs a non-blank card id. Without one, the add-card screen opens and no
        // job is created.
        return if (viewModel.bookingData.card?.id.isNullOrBlank().not()) {
            // Assumes an earlier step set the quotation id. If it is null, the !! throws before
            // any request is made.
            val quoteId = viewModel.bookingData.quotationId!!
            val customerId = viewModel.bookingData.description
            val addressId = viewModel.bookingData.address?.id
            // The card check above guarantees a non-blank id here, so this !! holds.
            val cardId = viewModel.bookingData.card?.id!!
            jobRemoteRepo.createJob(quoteId, customerId, addressId, cardId, ServiceType.Sprinkler.name)
                .doOnNext {
                    val price = it.getPrice()
                    val planId = viewModel.bookingData.planId
                    fireBaseEventsManager.logPurchase(price, planId?.toString(), ServiceType.Sprinkler.name)
                    appsFlyerEventsManager.trackPurchase(price, ServiceType.Sprinkler.name)
                    // Replaces any existing notes with the details returned for the created job.
                    viewModel.bookingData.notes = it.getDetails()
                    EventBus.publish(
                        CustomEvent(
                            EventName.EVENT_SPRINKLERBLOWOUT_PLACE_ORDER_SUCCESS,
                            Bundle().apply {
                                viewModel.bookingData.quotationId?.let { putString("quotation_id", it) }
                            }
                        )
                    )
                }
                .flatMapCompletable { jobId ->
                    uploadImages(jobId.getNewId()!!, viewModel.bookingData.images)
                }
                .andThen(Single.just(true))
        } else {
            launchAddCard()
            Single.just(false)
        }
    }

    private fun uploadImages(jobId: String?, list: List<String>?): Completable {
        // When there are no images or no job id, upload is skipped and the Completable finishes at
        // once. Otherwise each upload result becomes one updateImages call, subscribed on the io
        // scheduler and observed on the main thread.
        return if (!list.isNullOrEmpty() && jobId != null) uploadMultipleFiles.uploadImages(list)
            .flatMapCompletable {
                jobService.updateImages(UpdateImagesBody(jobId, it))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        else Completable.complete()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_SPRINKLERBLOWOUT_ORDER,
                Bundle().apply {
                    viewModel.bookingData.quotationId?.let { putString("quotation_id", it) }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets the checkout data before it is attached, so it has the booking data
        // when attachment happens.
        orderpresenter.setCheckoutData(viewModel.bookingData)
        attachPresenter(orderpresenter)
    }
}
