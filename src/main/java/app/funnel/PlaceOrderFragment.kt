/*
 * Places the booking as a job from the shared booking flow. observeResult first requires a saved
 * email. placeOrder then requires a card id. If either is missing, the matching screen opens and
 * the result is false. Otherwise the job is created, the purchase is logged and tracked, job
 * details are stored, a success event is published, and any images are uploaded before true is
 * emitted.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import com.valbenex.app.services.JobService
import events.EventBus
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.intercom.android.sdk.R
import javax.inject.Inject
import app.config.ServiceType
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.analytics2.AppsFlyerTracker
import app.booking6.BookingFlowViewModel
import app.api.job.JobRepository
import app.checkout.summary2.OrderSummaryPresenter
import app.data2.ImageUploadRepository
import app.prefs.UserPrefs
import app.generated.AttrIds
import veltatra.MulchJobRepository
import callbacks.BooleanSource

class PlaceOrderFragment : HiltListFragmentBase(), BooleanSource {

    @Inject lateinit var orderpresenter: OrderSummaryPresenter

    @Inject lateinit var valbenexPreferences: UserPrefs

    @Inject lateinit var jobRemoteRepo: JobRepository

    @Inject lateinit var uploadMultipleFiles: ImageUploadRepository

    @Inject lateinit var jobService: JobService

    @Inject lateinit var fireBaseEventsManager: FirebaseEventsManager

    @Inject lateinit var appsFlyerEventsManager: AppsFlyerTracker

    val orderViewModel by activityViewModels<BookingFlowViewModel>()

    /**
     * Uploads the files, then attaches the returned image references to job d. With no images or
     * no job id it completes at once, so an order without images is never held up here.
     */
    private fun uploadImages(d: String?, list: List<String>?) =
        if (!list.isNullOrEmpty() && d != null) {
            uploadMultipleFiles.uploadImages(list).flatMapCompletable { images ->
                jobService.updateImages(MulchJobRepository.UpdateImagesBody(d, images))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        } else Completable.complete()

    private fun placeOrder(): Single<Boolean> {
        // A card counts only if its id is non-blank. For example, an id of "  " gives false and
        // sends the user to add a card.
        val hasCard = orderViewModel.flow.card?.id.isNullOrBlank().not()
        if (hasCard)
            // quotationId and the card id are force-unwrapped, so calling this without a quotation
            // throws. Any error from createJob fails the returned Single instead of emitting
            // false.
            return jobRemoteRepo.createJob(
                orderViewModel.flow.quotationId!!,
                orderViewModel.flow.notes,
                orderViewModel.flow.address?.id,
                orderViewModel.flow.card?.id!!,
                ServiceType.PetWaste.name
            ).doOnNext { g ->
                fireBaseEventsManager.logPurchase(
                    g.getPrice(), orderViewModel.flow.couponCode, ServiceType.PetWaste.name
                )
                appsFlyerEventsManager.trackPurchase(
                    g.getPrice(), ServiceType.PetWaste.name
                )
                orderViewModel.flow.saveJobDetails(g.getDetails())
                val bundle = Bundle()
                orderViewModel.flow.quotationId?.let {
                    bundle.putString("quotation_id", it)
                }
                EventBus.publish(
                    CustomEvent(EventName.EVENT_DOG_PLACE_ORDER_SUCCESS, bundle)
                )
            }.flatMapCompletable {
                // getNewId is force-unwrapped, so a created job without a new id fails the stream
                // rather than skipping the upload. true is emitted only after the upload
                // completes.
                uploadImages(
                    it.getNewId()!!, orderViewModel.flow.images
                )
            }.andThen(Single.just(true))
        else {
            // Returns false so the caller does not treat the order as placed while the add-card
            // screen is shown.
            launchAddCard()
            return Single.just(false)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = Bundle()
        orderViewModel.flow.quotationId?.let {
            bundle.putString("quotation_id", it)
        }
        EventBus.publish(
            CustomEvent(EventName.EVENT_DOG_PLACE_ORDER, bundle)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // cart is assigned before attachPresenter, so the presenter already holds the shared flow
        // when it is attached.
        orderpresenter.cart = orderViewModel.flow
        attachPresenter(orderpresenter)
    }

    override fun observeResult(): Single<Boolean> {
        // A blank saved email blocks ordering. The email screen opens with a slide-up transition,
        // the result is false, and placeOrder is not reached.
        if (valbenexPreferences.email
                .isBlank()
        ) {
            activity?.let {
                EmailAddressActivity.start(it)
                it.overridePendingTransition(
                    R.anim.intercom_composer_slide_up, AttrIds.exitAnim
                )
            }
            return Single.just(false)
        }
        return placeOrder()
    }
}
