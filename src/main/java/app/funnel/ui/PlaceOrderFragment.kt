/*
 * The final salting step, which places the order. observeResult needs a non-blank profile title,
 * or else it opens the email address screen and resolves false; placeOrder then needs a saved
 * card, or else it launches card entry and resolves false. With both present it creates the job,
 * logs purchase analytics, stores the returned details as the wizard's addressName and publishes a
 * success event. It then uploads any wizard images against the new job id before resolving true.
 * onCreate hands the shared wizard to the injected checkout presenter.
 */
package app.funnel.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics2.AppsFlyerTracker
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.api.job.JobRepository
import callbacks.BooleanSource
import app.checkout.CheckoutPresenter
import app.data2.ImageUploadRepository
import events.EventBus
import app.generated.AttrIds
import app.prefs.UserPrefs
import app.salting.SaltingViewModel
import app.config.ServiceType
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import com.valbenex.app.services.JobService
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import veltatra.MulchJobRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class PlaceOrderFragment : ComponentViewModelFragmentBase(), BooleanSource {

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

    val viewModel by activityViewModels<SaltingViewModel>()

    override fun observeResult(): Single<Boolean> {
        return if (!valbenexPreferences.profileTitle.isBlank()) {
            placeOrder()
        } else {
            activity?.let {
                EmailAddressActivity.start(it)
                it.overridePendingTransition(
                    io.intercom.android.sdk.R.anim.intercom_composer_slide_up,
                    AttrIds.intercom_suggested_prompt_round_radius
                )
            }

            Single.just(false)
        }
    }

    private fun placeOrder(): Single<Boolean> {
        // isNullOrBlank covers both a missing card and a card with a null or blank id, so the card
        // id assertion in the other branch holds.
        return if (viewModel.wizard.card?.id.isNullOrBlank()) {
            launchAddCard()
            Single.just(false)
        } else {
        // quotationId must already be set on the wizard, as it is asserted non-null. Each job
        // response first runs the analytics and event side effects, then its new id drives the
        // image upload, and the step resolves true only after that upload completes.
        jobRemoteRepo.createJob(
            viewModel.wizard.quotationId!!,
            viewModel.wizard.zone,
            viewModel.wizard.address?.id,
            viewModel.wizard.card?.id!!,
            ServiceType.Salting.name
        )
            .doOnNext {
                fireBaseEventsManager.logPurchase(
                    it.getPrice(),
                    viewModel.wizard.zone,
                    ServiceType.Salting.name
                )
                appsFlyerEventsManager.trackPurchase(it.getPrice(), ServiceType.Valbenex.name)
                // The returned details overwrite the wizard's addressName.
                viewModel.wizard.addressName = it.getDetails()
                EventBus.publish(
                    BaseEvent(
                        EventName.EVENT_SALTING_SUCCESS, Bundle().apply {
                            viewModel.wizard.quotationId?.let {
                                putString("quotation_id", it)
                            }
                        }
                    )
                )
            }
            .flatMapCompletable { it -> uploadImages(it.getNewId()!!, viewModel.wizard.images) }
            .andThen(Single.just(true))
        }
    }

    private fun uploadImages(
        jobId: String?,
        list: MutableList<String>?
    ): Completable {

        // With no images or no job id the upload is skipped and completes at once, so the order
        // still resolves true.
        return if (!list.isNullOrEmpty() && jobId != null) {
            // Each result from the file upload is sent as an image update for this job; the update
            // is subscribed on the IO scheduler and observed on the main thread.
            uploadMultipleFiles.uploadImages(list)
                .flatMapCompletable {
                    jobService.updateImages(
                        MulchJobRepository.UpdateImagesBody(
                            jobId, it)
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }

        } else {
            Completable.complete()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
            BaseEvent(
                EventName.EVENT_SALTING_PLACE_ORDER, Bundle().apply {
                    // The quotation id key is added only when an id exists.
                    viewModel.wizard.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The wizard state is set before presenter, so the presenter already holds the order
        // data when it is attached.
        orderpresenter.state = viewModel.wizard
        presenter = orderpresenter
    }
}
