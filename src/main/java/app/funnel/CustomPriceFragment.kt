package app.funnel

import android.content.Context
import androidx.fragment.app.activityViewModels
import app.api.job.JobRepository
import app.booking6.BookingFlowViewModel
import app.config.ServiceType
import app.data2.ImageUploadRepository
import app.generated.AnimIds
import app.prefs.UserPrefs
import app.selnotia.SelnoTiaFragment
import callbacks.BooleanSource
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Custom-quote step of the pet waste booking flow (BookingStep.CUSTOM): shows the custom quote
 * message set through setQuestionState and, on submit, creates the job for a quote from the flow's
 * quotation and uploads the flow's photos.
 */
class CustomPriceFragment : SelnoTiaFragment(), BooleanSource {

    private val viewModel by activityViewModels<BookingFlowViewModel>()

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    @Inject
    lateinit var uploadMultipleFiles: ImageUploadRepository

    @Inject
    lateinit var valbenexPreferences: UserPrefs

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as CustomPriceEntryPoint).inject(this)
    }

    /** Without an email the email screen opens and false keeps the flow on this step. */
    override fun observeResult(): Single<Boolean> {
        if (valbenexPreferences.email.isBlank()) {
            activity?.let {
                EmailAddressActivity.start(it)
                it.overridePendingTransition(io.intercom.android.sdk.R.anim.intercom_composer_slide_up, AnimIds.exit)
            }
            return Single.just(false)
        }
        return jobRemoteRepo.createJob(
            checkNotNull(viewModel.flow.quotationId),
            null,
            viewModel.flow.address?.id,
            null,
            ServiceType.PetWaste.name
        )
            .doOnNext { viewModel.flow.saveJobDetails(it.getDetails()) }
            .flatMapCompletable { uploadImages(it.getNewId(), viewModel.flow.images) }
            .andThen(Single.just(true))
    }

    private fun uploadImages(jobId: String?, images: List<String>?): Completable =
        if (images.isNullOrEmpty() || jobId == null)
            Completable.complete()
        else
            uploadMultipleFiles.uploadFiles(jobId, images)
}
