/*
 * Final checkout step that places the order described by the shared form. observeResult first
 * needs a non-blank profile title, otherwise it opens the e-mail address screen and yields false.
 * placeOrder then needs a card, otherwise it opens the add-card screen and yields false. With
 * both, it creates the job, logs purchase analytics, publishes a success event and uploads any
 * photos to the new job, emitting true only after that.
 */
package app.melrorix.order

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics2.AppsFlyerTracker
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.api.job.JobRepository
import app.checkout4.CheckoutPresenter
import app.config.ServiceType
import app.data2.ImageUploadRepository
import app.prefs.UserPrefs
import com.valbenex.app.services.JobService
import events.EventBus
import io.reactivex.Completable
import io.reactivex.Single
import melrorix.MelrorixViewModel
import callbacks.BooleanSource
import javax.inject.Inject

class PlaceOrderFragment : HiltFragmentBaseL1(), BooleanSource {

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

    /**
     * Completes at once when there is no job id or the photo list is null or empty, so orders
     * without photos still finish.
     */
    private fun uploadPhotos(createJob: String?, photos: List<String>?): Completable {
        return if (photos?.isNotEmpty() == true && createJob != null) {
            uploadMultipleFiles.uploadFiles(createJob, photos)
        } else {
            Completable.complete()
        }
    }

    /**
     * An order is placed only when the form holds a non-blank card id; otherwise the add-card screen opens
     * and the result is false without any request.
     */
    private fun placeOrder() = if (orderViewModel.form.card?.id.isNullOrBlank().not()) {
        // quotationId must already be set, since it is force-unwrapped. For each job emitted,
        // purchase logging, successTitle and the success event run before that job's photos upload
        // under getNewId. true follows only once creation and every upload complete; any error
        // fails the whole Single.
        jobRemoteRepo.createJob(
            orderViewModel.form.quotationId!!,
            orderViewModel.form.description,
            orderViewModel.form.address?.id,
            orderViewModel.form.card?.id!!,
            ServiceType.Melrorix.name
        ).doOnNext { job ->
            fireBaseEventsManager.logPurchase(job.getPrice(), orderViewModel.form.notes, ServiceType.Melrorix.name)
            appsFlyerEventsManager.trackPurchase(job.getPrice(), ServiceType.Melrorix.name)
            orderViewModel.form.successTitle = job.getDetails()
            EventBus
                .publish(
                    CustomEvent(
                        EventName.EVENT_MELRORIX_PLACE_ORDER_SUCCESS,
                        Bundle().apply { orderViewModel.form.quotationId?.let { putString("quotation_id", it) } }
                    ))
        }.flatMapCompletable { uploadPhotos(it.getNewId()!!, orderViewModel.form.photos) }
            .andThen(Single.just(true))
    } else {
        // No job request is made on this path; the caller just receives false.
        launchAddCard()
        Single.just(false)
    }

    private val orderViewModel: MelrorixViewModel by activityViewModels()

    /**
     * The profile title is checked before the card, so a user missing both sees the e-mail screen
     * first.
     */
    override fun observeResult(): Single<Boolean> {
        // A blank preference sends the user to the e-mail address screen instead of ordering
        if (valbenexPreferences.profileTitle.isBlank()) {

            activity?.let {
                com.valbenex.app.enteremailaddress.view.EmailAddressActivity.start(it)
                it.overridePendingTransition(
                    io.intercom.android.sdk.R.anim.intercom_composer_slide_up,
                    com.valbenex.app.R.anim.e
                )
            }

            return Single.just(false)
        } else {
            return placeOrder()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)


        EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_ORDER, Bundle().apply {
            orderViewModel.form.quotationId?.let { putString("quotation_id", it) }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form is set as the presenter's cart before attachPresenter, so the presenter already
        // holds it when attached.
        orderpresenter.cart = orderViewModel.form
        attachPresenter(orderpresenter)
    }

}
