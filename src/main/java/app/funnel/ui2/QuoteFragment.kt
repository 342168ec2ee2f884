/*
 * Gutter booking step that shows a custom-quote message and, when asked for its result, either
 * routes the user to email entry or submits the quote. onAttach injects the repositories and
 * preferences, then logs a view event. onCreate sets the question content, and observeResult picks
 * the branch. A submission creates a job, stores its confirmation text, logs a submitted event,
 * uploads any optional images and only then emits true. Quotation id, address, images and
 * confirmation text all live in the activity-scoped BookingViewModel's bookingFlow, which the
 * other funnel steps share.
 */
package app.funnel.ui2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.booking7.BookingViewModel
import app.config.ServiceType
import app.data2.ImageUploadRepository
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.selnotia.SelnoTiaData
import app.selnotia.SelnoTiaFragment
import app.prefs.UserPrefs
import callbacks.BooleanSource
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import events.EventBus
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import app.generated.AnimIds
import app.generated.AttrIds

class QuoteFragment: SelnoTiaFragment(), BooleanSource {

    private val viewModel by activityViewModels<BookingViewModel>()


    @Inject
    lateinit var jobRemoteRepo: JobRepository

    @Inject
    lateinit var uploadMultipleFiles: ImageUploadRepository

    @Inject
    lateinit var valbenexPreferences: UserPrefs


    override fun observeResult(): Single<Boolean> {
        // A blank stored email means no job is created: the email screen opens with a slide-up
        // transition and false is emitted, so submission happens only on a later call once an
        // email exists.
        if (valbenexPreferences.email.isBlank()) {
            // If the fragment has no activity, nothing opens and false is still returned.
            activity?.let {
                EmailAddressActivity.start(it)
                it.overridePendingTransition(io.intercom.android.sdk.R.anim.intercom_composer_slide_up, AnimIds.exit)
            }
            return Single.just(false)
        } else {
            return submitQuote()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as HomeFragmentEntryPoint).injectFragment(this)

        // The bundle carries quotation_id only when bookingFlow has one; otherwise the event is
        // published with an empty bundle.
        EventBus.publish(
            CustomEvent(
                name = EventName.EVENT_GUTTER_QUOTE,
                bundle = Bundle().apply {
                    viewModel.bookingFlow.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setQuestionState(
            QuestionState(
                title = StyledText("Your price per service:"),
                header = ServiceDetailsText(
                    serviceText = StyledText("FULL SERVICE DETAILS", AttrIds.linkColor, 14),
                    linkToWeb = "https://order.lawncare.example/gutter/service-details"
                ),
                footer = null,
                selection = SelnoTiaData(
                    title = StyledText("Due to the scope of your project, we\u2019ll need to get a custom quote from our Pros."),
                    optionsList = arrayListOf()
                )
            )
        )
    }


    /**
     * checkNotNull runs while the chain is built, so a null quotationId throws
     * IllegalStateException from observeResult itself rather than producing an error signal.
     * Errors from job creation or upload reach the subscriber, and true is emitted only after
     * every upload for every emitted job completes.
     */
    private fun submitQuote(): Single<Boolean> =
        jobRemoteRepo.createJob(
            checkNotNull(viewModel.bookingFlow.quotationId),
            null,
            viewModel.bookingFlow.address?.id,
            null,
            ServiceType.Gutter.name
        )
            .doOnNext {
                // Each job result overwrites the shared confirmation text before the upload
                // starts.
                viewModel.bookingFlow.confirmationText = it.getDetails()

                EventBus.publish(
                    CustomEvent(
                        name = EventName.EVENT_GUTTER_QUOTE_SUBMITTED,
                        bundle = Bundle().apply {
                            viewModel.bookingFlow.quotationId?.let {
                                putString("quotation_id", it)
                            }
                        }
                    )
                )
            }
            .flatMapCompletable {
                // A null new id makes checkNotNull throw inside the operator, which RxJava
                // delivers as an error instead of uploading.
                uploadFilesFor(checkNotNull(it.getNewId()), viewModel.bookingFlow.optionalImages)
            }
            .andThen(Single.just(true))


    /**
     * With a null or empty list or a null job id, it completes at once and makes no upload call.
     */
    private fun uploadFilesFor(jobId: String?, files: List<String>?): Completable =
        if (files.isNullOrEmpty() || jobId == null)
            Completable.complete()
        else
            uploadMultipleFiles.uploadFiles(jobId, files)

}
