/*
 * Places the order for the quote gathered in the activity-scoped AddressFlowViewModel, then
 * attaches any photos to the created job. observeResult is the entry point: a blank saved email
 * opens EmailAddressActivity and reports false, otherwise placeOrder runs. placeOrder checks for a
 * card, posts the request through elmowRemoteRepo, and logs the purchase to Firebase, AppsFlyer
 * and the EventBus. It then chains uploadImages. onCreate must hand the flow to orderpresenter
 * before it becomes the presenter.
 */
package app.melnotix

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics2.AppsFlyerTracker
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.api.job.JobRepository
import app.api.job.QuoteRepository
import app.booking3.AddressFlowViewModel
import app.checkout2.OrderSummaryPresenter
import app.config.ServiceType
import app.data2.ImageUploadRepository
import app.payments.summary.OrderSummaryFragment
import app.prefs.UserPrefs
import callbacks.BooleanSource
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import com.valbenex.app.services.JobService
import dagger.hilt.android.AndroidEntryPoint
import events.EventBus
import io.intercom.android.sdk.R
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import veltatra.MulchJobRepository
import app.generated.AttrIds
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Final step of the melnotix flow. Everything it sends is read from the activity-scoped
 * AddressFlowViewModel that the earlier steps filled in.
 */
@AndroidEntryPoint(OrderSummaryFragment::class)
class SnowshovelOrderFragment : Hilt_SnowshovelOrderFragment(), BooleanSource {

    @Inject
    lateinit var orderpresenter: OrderSummaryPresenter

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
    private val viewModel : AddressFlowViewModel by activityViewModels()

    // Attaches the uploaded images to the job; completes at once when there is nothing to upload.
    private fun uploadImages(
        id: String?,
        imagePaths: List<String>?
    ): Completable {
        // A missing job id or an empty path list skips the upload, so an order without photos
        // still succeeds.
        return if (imagePaths.isNullOrEmpty() || id == null) {
            Completable.complete()
        } else {
            // Uploads the files first, then sends the resulting images with the job id. The update
            // runs on the io scheduler and delivers on the main thread.
            uploadMultipleFiles.uploadImages(
                imagePaths
            ).flatMapCompletable { images ->
                this.jobService.updateImages(MulchJobRepository.UpdateImagesBody(id, images))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter reads the same flow object that the earlier steps wrote, so this
        // assignment must come before it is published as the presenter.
        orderpresenter.checkoutState = viewModel.flow
        presenter = orderpresenter
    }
    private fun placeOrder(): Single<Boolean> {
        // A blank or missing card id sends no request; launchAddCard runs and the step reports
        // false.
        return if (viewModel.flow.card?.id.isNullOrBlank().not()) {
            // With a card but no quotation id, nothing is sent and the result is false.
            viewModel.flow.quotationId?.let {
                // Body values come straight from the flow: coupon_code takes flow.description and
                // job_type is fixed. card_id cannot be null here because the check above passed.
                val requestBody = hashMapOf<String, Any?>(
                    "id" to it,
                    "coupon_code" to viewModel.flow.description,
                    "address_id" to viewModel.flow.address?.id,
                    "card_id" to viewModel.flow.card?.id!!,
                    "job_type" to "melnotix"
                )
                elmowRemoteRepo
                    .placeOrder(
                        it,
                        requestBody
                    )
                    .doOnNext {
                        // Each response is logged with its price as a Float before the photos are
                        // uploaded, so a failed upload still leaves the purchase logged.
                        fireBaseEventsManager.logPurchase(
                            it.price.toFloat(),
                            viewModel.flow.planName,
                            ServiceType.Shoveling.name
                        )
                        appsFlyerEventsManager.trackPurchase(
                            it.price.toFloat(),
                            ServiceType.Valbenex.name
                        )
                        viewModel.flow.contactName = it.orderDetails
                        EventBus.publish(BaseEvent(EventName.EVENT_MELNOTIX_SUCCESS, Bundle().apply {
                            viewModel.flow.quotationId?.let {
                                putString("quotation_id", it)
                            }
                        }))
                    }
                    .flatMapCompletable {
                        // Uses the job id from the response. The Single emits true only after the
                        // upload completes, and an error in the request or the upload fails it
                        // instead.
                        uploadImages(it.jobId, viewModel.flow.photos)
                    }.andThen(Single.just(true))
            }?: Single.just(false)
        }
        else{
            launchAddCard()
            return Single.just(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
            BaseEvent(EventName.EVENT_MELNOTIX_ORDER, Bundle().apply {
                viewModel.flow.quotationId?.let {
                    putString("quotation_id", it)
                }
            })
        )
    }

    override fun observeResult(): Single<Boolean> {
        return when {
            // The email check comes first, so no order is placed until an email is saved.
            valbenexPreferences.email.isBlank() -> {
                activity?.apply {
                    EmailAddressActivity.start(this)
                    overridePendingTransition(R.anim.intercom_composer_slide_up, AttrIds.stay)
                }
                return Single.just(false)
            }
            else -> placeOrder()
        }
    }
}
