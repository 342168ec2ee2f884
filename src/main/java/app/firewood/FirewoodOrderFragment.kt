/*
 * Final checkout step of the firewood order. When asked for its result, it either sends the user
 * off to add a missing profile title or card and emits false, or it creates the job from the
 * shared order flow and emits true once the follow-up work completes. The create response drives
 * the purchase analytics, stores the order note and publishes a success event. It then uploads any
 * picked images against the new job id. All order state comes from the activity-scoped view model,
 * so every step fragment in that activity reads the same flow.
 */
package app.firewood

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.analytics2.AppsFlyerTracker
import callbacks.BooleanSource
import app.ui.checkout.CheckoutPresenter
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import com.valbenex.app.services.JobService
import app.config.ServiceType
import events.EventBus
import io.intercom.android.sdk.R as IntercomR
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.api.job.JobRepository
import app.prefs.UserPrefs
import veltatra.MulchJobRepository
import com.valbenex.app.R
import app.data2.ImageUploadRepository
import firewood.order.FirewoodOrderViewModel

class FirewoodOrderFragment: BaseFragment(),BooleanSource {
    override fun observeResult(): Single<Boolean> {
       // A blank profile title counts as missing contact details. The email screen opens with a
       // slide-up transition and the step emits false without creating any job.
       return if (valbenexPreferences.profileTitle.isBlank()){
            activity?.also {
               EmailAddressActivity.start(it)
               it.overridePendingTransition(IntercomR.anim.intercom_composer_slide_up,R.anim.fade_out)
            }
            Single.just(false)
        } else placeOrder()
    }

    private fun uploadImages(recurringId:String?, files: List<String>?): Completable {
        // With no files, or no job id to attach them to, the upload completes at once, so the
        // order still counts as placed.
        return if (files.isNullOrEmpty() || recurringId == null) {
            Completable.complete()
        }else uploadMultipleFiles.uploadImages(files).flatMapCompletable {
            val body = MulchJobRepository.UpdateImagesBody(jobId = recurringId,images = it)
            jobService.updateImages(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
    private fun placeOrder(): Single<Boolean> {
        val cardId = viewModel.flow.card?.id
        // Without a saved card, the add-card flow launches and false is emitted, and createJob is
        // never called.
        return if (cardId.isNullOrBlank())  {
            launchAddCard()
            Single.just(false)
        } else {
            // The quotation id and card id are force-unwrapped, so a null quotation id throws here
            // before any request is made.
            jobRemoteRepo.createJob(
                id = viewModel.flow.quotationId!!, couponCode = viewModel.flow.referralCode, addressId = viewModel.flow.address?.id,
                cardId = viewModel.flow.card?.id!!,jobType =  ServiceType.Firewood.name
            ).doOnNext { response ->
                val productName = ServiceType.Firewood.name
                // These side effects run for each emitted response, before the image step. Both
                // trackers get the response price, and the referral code is sent only to the first
                // one.
                fireBaseEventsManager.logPurchase(response.getPrice(),(viewModel.flow.referralCode),productName)
                appsFlyerEventsManager.trackPurchase(response.getPrice(), productName)
                viewModel.flow.orderNote = response.getDetails()
                EventBus.publish(CustomEvent(EventName.EVENT_FIREWOOD_PLACE_ORDER_SUCCESS, Bundle().apply {
                    viewModel.flow.quotationId?.let { putString("quotation_id",it) }
                }))
            }.flatMapCompletable {
                // flatMapCompletable finishes only after the create stream completes and every
                // upload finishes, and then andThen emits true. A failed upload or a null new id
                // makes the whole result an error instead.
                uploadImages(it.getNewId()!!, viewModel.flow.images)
            }.andThen(Single.just(true))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Publishes the order-step event on attach. The quotation id is added to the bundle only
        // when one is known.
        EventBus.publish(CustomEvent(EventName.EVENT_FIREWOOD_ORDER, Bundle().apply {
            viewModel.flow.quotationId?.let { putString("quotation_id",it) }
        }))
    }

    private val viewModel: FirewoodOrderViewModel by activityViewModels()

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets the shared flow before it is attached, so it works on the same
        // checkout form as the other steps.
        orderpresenter.setCheckoutForm(viewModel.flow)
        attachPresenter(orderpresenter)
    }
}
