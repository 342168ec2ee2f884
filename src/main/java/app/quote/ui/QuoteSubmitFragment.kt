/*
 * Shows a summary of the custom-quote request and submits it as a job. On view creation it binds a
 * recycler list, attaches itself to the injected summary presenter and asks it to build the
 * summary from the shared JobFlowViewModel state. Rows come back through showPhotos. observeResult
 * first requires a profile title. It then creates the job, stores the returned details in state,
 * uploads the selected photos against the new job id, and emits true after publishing a submitted
 * event.
 */
package app.quote.ui

import eu.davidea.flexibleadapter.FlexibleAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.binding2.RecyclerListBinding
import app.data2.ImageUploadRepository
import app.generated.AnimIds
import app.gutter.view.PhotoGalleryView
import app.prefs.UserPrefs
import app.quote6.CustomQuoteSummaryPresenter
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import com.valbenex.app.services.JobService
import events.EventBus
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jobflow.JobFlowViewModel
import eu.davidea.flexibleadapter.items.IFlexible
import veltatra.MulchJobRepository
import callbacks.BooleanSource

class QuoteSubmitFragment : HiltFragmentInjectable(), PhotoGalleryView, BooleanSource {
    val viewModel: JobFlowViewModel by activityViewModels()

    @Inject
    lateinit var presenter: CustomQuoteSummaryPresenter

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    @Inject
    lateinit var uploadMultipleFiles: ImageUploadRepository

    @Inject
    lateinit var jobService: JobService

    @Inject
    lateinit var preferences: UserPrefs

    private lateinit var binding: RecyclerListBinding

    /**
     * Completes immediately when there are no paths or no job id. Otherwise it uploads the files
     * and passes each upload result, with the job id, to updateImages. That request is subscribed
     * on the io scheduler and observed on the main thread.
     */
    private fun uploadImages(d: String?, images: List<String>?): Completable =
        if (images.isNullOrEmpty() || d == null) {
            Completable.complete()
        } else uploadMultipleFiles.uploadImages(images).flatMapCompletable {
            jobService.updateImages(MulchJobRepository.UpdateImagesBody(d, it))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    override fun observeResult(): Single<Boolean> {
        // A blank profile title opens EmailAddressActivity with a slide-up transition and emits
        // false, so no job is created on this attempt.
        if (preferences.profileTitle.isBlank()) {
            activity?.let {
                EmailAddressActivity.start(it)
            }
            activity?.overridePendingTransition(io.intercom.android.sdk.R.anim.intercom_composer_slide_up, AnimIds.push_up_out)
            return Single.just(false)
        }
        // A null quotationId or address id is sent as an empty string.
        return jobRemoteRepo.createJob(
            viewModel.state.quotationId ?: "",
            null,
            viewModel.state.address?.id ?: "",
            null,
            "customquote"
        )
            .flatMapCompletable {
                // Job details are saved into state before the image upload starts, so state keeps
                // them even if the upload later fails.
                viewModel.state.updateJobDetails(it.getDetails())
                uploadImages(it.getNewId(), viewModel.state.selectedItems)
            }
            .toSingleDefault(true)
            .doOnSuccess {
                // The submitted event fires only after job creation and any upload have both
                // completed. An error from either step skips it and reaches the subscriber
                // instead.
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_CUSTOM_QUOTE_SUBMITTED,
                        Bundle().apply { viewModel.state?.quotationId?.let { putString("quotation_id", it) } }
                    ))
            }
    }

    override fun showPhotos(photos: List<IFlexible<*>>) {
        // Each call replaces the list adapter with a new FlexibleAdapter over the given items.
        setListAdapter(FlexibleAdapter(photos))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_CUSTOM_QUOTE,
                Bundle().apply { viewModel.state.quotationId?.let { putString("quotation_id", it) } }
            ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerListBinding.bind(view)
        // A vertical, non-reversed layout manager is set before the presenter is attached and
        // asked to build the summary.
        binding.recyclerView.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false
        )
        presenter.attachView(this)
        presenter.buildSummary(viewModel.state)
    }
}
