/*
 * Runs a multi-step power wash booking whose shared state is the BookingState held in
 * dalteMexData, so setup must be called before any other method. setup may first load property
 * details and create or update a quote, then builds the step list and shows a step. Each shown
 * page writes its answers back into dalteMexData through callbacks. onProceedClicked checks the
 * current answer, sends it through submitJobData or the address use case, and only then opens the
 * next step, while onNextClicked walks back or closes the activity. Every network call shows the
 * view's progress indicator while subscribed and hides it when it ends.
 */
package checkout

import address.AddressViewModel2
import address.AddressPickerFragment
import property.PropertyDetailsLoader
import addressupdate.AddressUpdateUseCase
import app.analytics3.EventName
import app.analytics3.CustomEvent
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.factory.DisposableValueHolder
import app.options.BodyRequestFetcher
import app.funnel3.FunnelOptionsFragment
import app.plans.AddOnPlanItem
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.app.services.JobService
import io.reactivex.Completable
import io.reactivex.Observable
import app.api.job.JobRepository
import app.textinput.TextInputFragment
import app.mulch.options.SimpleOptionItem
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.booking2.BookingStep
import app.booking2.BookingState
import ui.selection.FenceItemsSource
import ui.selection.DalteMexItemsSource
import app.prefs.UserPrefs
import quote.AddressInput
import veltatra.MulchJobRepository
import com.valbenex.app.R
import app.spinner.SpinnerUiModel
import app.spinner.SpinnerFragment
import wheel.WheelItem
import flow.BookingFlowView
import app.options.QuotePlanOptions
import app.options.YesNoBooleanOptions
import app.jobs2.JobScheduleRepository
import events.EventBus
import app.data2.ImageUploadRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Drives the power wash booking steps. Each step's answer is stored in dalteMexData and saved to
 * the quote or the address before the next step opens. The job is created after the NOTES step.
 */
class DalteMexPresenter @Inject constructor(
    private val uploadMultipleFiles: ImageUploadRepository,
    private val jobService: JobService,
    private val updateAddress: AddressUpdateUseCase,
    private val getAddressInfo: PropertyDetailsLoader,
    private val jobRemoteRepo: JobRepository,
    private val preferences: UserPrefs
) :
    DisposableValueHolder<BookingFlowView>() {

    /**
     * lateinit, so reading it before setup assigns it throws UninitializedPropertyAccessException;
     * every step method reads and writes this one object.
     */
    lateinit var dalteMexData: BookingState

    /**
     * Creates the job from the saved quote and then uploads the collected photos to it. With a
     * blank session token it opens the email address screen and sends no request. On success it
     * advances one step; any failure, from job creation or from an upload, is shown through
     * showThrowable and the flow stays on the current step.
     */
    @SuppressLint("CheckResult")
    private fun submitDalteMex() {
        // isBlank means an empty or whitespace-only token takes this branch as well as a missing
        // one.
        if (preferences.sessionToken.isBlank()) {
            view?.openEmailAddress()
            return
        }
        // quotationId must be set before the NOTES step is proceeded from; the !! throws
        // NullPointerException on null, before any request or loading indicator.
        val createJobObservable = jobRemoteRepo.createJob(
            dalteMexData.quotationId!!,
            null,
            dalteMexData.address?.id,
            null,
            "daltemex"
        )
        // The job is stored on dalteMexData before the uploads start, so it is kept even if an
        // upload fails. The next step is shown only after the uploads complete.
        createJobObservable.flatMapCompletable {
            dalteMexData.job = it
            // Note photos come first and spigot photos after them, so for two notes and one spigot
            // image the upload list is [note1, note2, spigot1].
            val imageList = ArrayList<String>()
            imageList.addAll(dalteMexData.noteImages)
            imageList.addAll(dalteMexData.spigotImages)
            uploadPhotos(it.getJobId(), imageList)
        }.doOnSubscribe { view?.showProgress() }.doFinally { view?.hideLoading() }
            .subscribe({
                // doFinally has already hidden the loading indicator by the time this runs,
                // because it fires on completion as well as on error.
                showStep(dalteMexData.nextStep())
            }, {
                view?.showThrowable(it)
            })
    }

    /**
     * Uploads the image files, then attaches the returned keys to the job with updateImages. With
     * a null or empty list, or a null job id, it returns an already completed Completable, so
     * submitDalteMex still advances with nothing uploaded.
     */
    private fun uploadPhotos(jobId: String?, images: List<String>?): Completable {
        // The cast holds because isNullOrEmpty().not() has already ruled out null.
        return if (images.isNullOrEmpty().not() && jobId != null) uploadMultipleFiles.uploadImages(
            images as List<String>
        ).flatMapCompletable { imageKeys ->
            jobService.updateImages(MulchJobRepository.UpdateImagesBody(jobId, imageKeys))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        } else {
            Completable.complete()
        }
    }

    /**
     * Stores the booking data and opens the first step, loading the address details
     * and the quote first when they are not known yet.
     */
    @SuppressLint("CheckResult")
    fun setup(dalteMexData: BookingState, addressViewModel: AddressViewModel2) {
        this.dalteMexData = dalteMexData
        // A known address can still lack property details or a quote, which are loaded below;
        // without an address the steps are built straight away.
        if (dalteMexData.address != null) {
            // Both values are present, so no request is needed and the first step opens at once.
            if (dalteMexData.landscapingOptions != null && dalteMexData.quotationId != null) {
                dalteMexData.buildSteps()
                showStep(dalteMexData.nextStep())
            } else {
                // A null address id is sent as an empty string. The quote body reads the address
                // id from the view model, not from dalteMexData.address.
                getAddressInfo.fetchPropertyDetails(
                    dalteMexData.address?.id ?: ""
                ).flatMap {
                    dalteMexData.landscapingOptions = it
                    // Without a quotation id a new daltemex quote is created; with one, only the
                    // address on the existing quote changes.
                    return@flatMap if (dalteMexData.quotationId == null)
                        jobRemoteRepo.createQuote(
                            hashMapOf(
                                "address_id" to addressViewModel.getAddressLiveData().value?.id,
                                "job_type" to "daltemex"
                            )
                        )
                    else {
                        jobRemoteRepo.updateQuote(
                            dalteMexData.quotationId ?: "",
                            hashMapOf(
                                "address_id" to addressViewModel.getAddressLiveData().value?.id
                            )
                        )
                    }
                }
                    .doOnSubscribe {
                        // The indicator is shown on subscribe and hidden in doFinally, so it
                        // clears on success and on error alike.
                        view?.showProgress()
                    }
                    .doFinally {
                        view?.hideLoading()
                    }
                    .subscribe({
                        // The quote id and landscaping options are both set before buildSteps, so
                        // step building sees them.
                        dalteMexData.quotationId = it.id
                        dalteMexData.buildSteps()
                        // An empty message becomes null, so "" is stored as null while "Thanks" is
                        // kept.
                        dalteMexData.quoteMessage = it.message?.ifEmpty { null }
                        showStep(dalteMexData.nextStep())
                    }, {
                        // A PMException is shown as it is; any other error is replaced by
                        // PMException(-1). Either way the retry action closes the activity with a
                        // null result.
                        if (it is PMException) {
                            view?.showErrorWithRetry(it) { view?.closeActivity(null) }
                        } else {
                            view?.showErrorWithRetry(PMException(-1)) { view?.closeActivity(null) }
                        }
                    })
            }
        } else {
            // With no address yet, the steps are built without any request and the first one is
            // shown.
            dalteMexData.buildSteps()
            showStep(dalteMexData.nextStep())
        }
    }

    /**
     * Builds the page for the given step, logs its analytics event, and wires its callbacks to
     * write answers into dalteMexData. The page is shown only after the step counters are
     * updated.
     */
    fun showStep(page: BookingStep, isNext: Boolean = false) {
        // Every step resets the button label; NOTES later overrides it with its own label.
        view?.updateButtonText("NEXT")
        val content = when (page) {
            // This event carries no bundle, unlike the later steps, which attach the quotation id
            // when it is known.
            BookingStep.CHOOSE_ADDRESS -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_DALTEMEX_ADDRESS
                    )
                )
                AddressPickerFragment().also { fragment ->
                    fragment.title = "daltemex"
                    val pageConfig =
                        StyledText("FULL SERVICE DETAILS", R.color.accent, 14)
                    fragment.selectedAddress =
                        ServiceDetailsText(
                            pageConfig,
                            ("https://order.shop.example/daltemex/service-details"),
                            null
                        )

                    fragment.arguments = fragment.createArguments("Enter your address")
                }
            }
            BookingStep.AREAS_TO_BE_POWERWASHED -> {
                val bundle = Bundle()
                // The bundle holds quotation_id only when an id exists; otherwise the event is
                // sent with an empty bundle.
                dalteMexData.quotationId?.let { bundle.putString("quotation_id", it) }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_DALTEMEX_AREA, bundle
                    )
                )
                FunnelOptionsFragment.newInstance().also { fragment ->
                    val pageConfig =
                        StyledText("What needs to be power washed?")
                    // The same items source is used for the purpose step, with true passed here
                    // and false there.
                    val adapter =
                        DalteMexItemsSource(
                            dalteMexData, true
                        )
                    fragment.funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            pageConfig, subTitle = null,
                            dataSource = adapter, spanCount = 2, selectionMode = 2,
                            layoutManager = GridLayoutManager(fragment.context, 2, RecyclerView.VERTICAL, false)
                        )
                    )
                    // The whole area list is replaced on each change. An item that is not a
                    // AddOnPlanItem, or has no value, adds an empty string, so the list size always
                    // matches the selection size.
                    fragment.onOptionsChanged = { items, _ ->
                        val selectedIndices = ArrayList<String>()
                        items?.let {
                            // A null items list leaves selectedIndices empty, and onProceedClicked
                            // then refuses to move on from this step.
                            selectedIndices.addAll(
                                it.map { chooseItem ->
                                    (chooseItem as? AddOnPlanItem)?.planData?.planInfo ?: ""
                                }
                            )
                        }
                        dalteMexData.selectedAreas = selectedIndices
                    }
                }
            }
            BookingStep.PURPOSE_OF_POWER_WASH -> {
                val bundle = Bundle()
                dalteMexData.quotationId?.let { bundle.putString("quotation_id", it) }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_DALTEMEX_PURPOSE, bundle
                    )
                )
                FunnelOptionsFragment.newInstance().also { fragment ->
                    val pageConfig =
                        StyledText("Why do you need power washing?")
                    val adapter =
                        DalteMexItemsSource(
                            dalteMexData, false
                        )
                    fragment.funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            pageConfig, subTitle = null,
                            dataSource = adapter, spanCount = 2, selectionMode = 2,
                            layoutManager = GridLayoutManager(fragment.context, 2, RecyclerView.VERTICAL, false)
                        )
                    )
                    // Same mapping as the areas step, but the result is written to purposes, which
                    // onProceedClicked also requires to be non-empty.
                    fragment.onOptionsChanged = { items, _ ->
                        val selectedIndices = ArrayList<String>()
                        items?.let {
                            selectedIndices.addAll(
                                it.map { chooseItem ->
                                    (chooseItem as? AddOnPlanItem)?.planData?.planInfo ?: ""
                                }
                            )
                        }
                        dalteMexData.purposes = selectedIndices
                    }
                }
            }
            BookingStep.SPIGOT -> {
                val bundle = Bundle()
                dalteMexData.quotationId?.let { bundle.putString("quotation_id", it) }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_DALTEMEX_SPIGOT, bundle
                    )
                )
                // The current images and details are passed in, and the two callbacks write every
                // edit back to dalteMexData.
                TextInputFragment().also { fragment ->
                    fragment.images = (dalteMexData.spigotImages)
                    fragment.headerText = (dalteMexData.spigotDetails)
                    fragment.onTextChanged = {
                        dalteMexData.spigotDetails = it
                    }

                    fragment.onImagesChanged = {
                        dalteMexData.spigotImages = it
                    }
                    fragment.footerText = ("+ ADD PHOTOS ")
                    fragment.hintText = ("Where is your water spigot?")
                    fragment.titleText = ("The spigot is to the left of the garage.")
                    fragment.uploadEnabled = true
                }
            }
            BookingStep.ADDRESS_HAS_FENCE -> {
                val bundle = Bundle()
                dalteMexData.quotationId?.let { bundle.putString("quotation_id", it) }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_DALTEMEX_FENCE, bundle
                    )
                )
                // The yes/no source starts from the current gateSize, which stays null until an
                // answer is picked.
                FunnelOptionsFragment().also { fragment ->
                    val pageConfig =
                        StyledText("Do you have a fence?")
                    val adapter =
                        YesNoBooleanOptions(
                            dalteMexData.gateSize
                        )
                    fragment.funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            pageConfig,
                            dataSource = adapter, spanCount = 1
                        )
                    )
                    // gateSize becomes true only when the first item is a SimpleOptionItem with
                    // value 1. A value of 0 gives false, and no items gives null, which
                    // onProceedClicked rejects.
                    fragment.onOptionsChanged = { items, _ ->
                        dalteMexData.gateSize =
                            items?.firstOrNull()?.let { (it as? SimpleOptionItem)?.simpleOption?.value == 1 }
                    }
                }
            }
            BookingStep.ADDRESS_HAS_GATESIZE -> {
                val bundle = Bundle()
                dalteMexData.quotationId?.let { bundle.putString("quotation_id", it) }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_DALTEMEX_FENCE_CODE, bundle
                    )
                )
                // FenceItemsSource receives the whole booking state rather than a single field.
                FunnelOptionsFragment().also { fragment ->
                    val pageConfig =
                        StyledText("How wide is your gate opening?")
                    val adapter =
                        FenceItemsSource(
                            dalteMexData
                        )
                    fragment.funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            pageConfig,
                            dataSource = adapter, spanCount = 1
                        )
                    )
                    // A label "6 ft" gives "Gate Opening:6 ft"; a missing label gives null.
                    fragment.onOptionsChanged = { items, _ ->
                        dalteMexData.address2 =
                            (items?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.content?.text
                                ?.let { "Gate Opening:$it" }
                    }
                }
            }
            // A saved scheduleTime is wrapped as the wheel's initial item; with none, the spinner
            // gets null.
            BookingStep.SCHEDULE -> {
                val bundle = Bundle()
                dalteMexData.quotationId?.let { bundle.putString("quotation_id", it) }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_DALTEMEX_SCHEDULE, bundle
                    )
                )
                SpinnerFragment.newInstance().also { fragment ->
                    val pageConfig = StyledText("Request a date for service:")
                    val abstractListItems = StyledText("")
                    val scheduleDate =
                        dalteMexData.scheduleTime?.let {
                            WheelItem(it)
                        }

                    // The schedule request uses the address id, or "" when it is unknown, together
                    // with the stored customer id and the job type.
                    val bookingFlowModelInput = JobScheduleRepository.JobScheduleBody(
                        dalteMexData.address?.id ?: "",
                        preferences.customerId, "daltemex"
                    )

                    // The request body is wrapped in a BodyRequestFetcher and handed to the
                    // spinner model as its data source.
                    val encodedData = BodyRequestFetcher(bookingFlowModelInput)
                    fragment.funnelWheelUIModel = (
                        SpinnerUiModel(
                            pageConfig, abstractListItems, scheduleDate,
                            encodedData, null
                        )
                    )
                    // Only the selected item's text is kept, and onProceedClicked requires it to
                    // be non-null before moving on.
                    fragment.onItemSelected = {
                        dalteMexData.scheduleTime = it.text
                    }
                }
            }

            BookingStep.ADD_ON -> {
                val bundle = Bundle()
                dalteMexData.quotationId?.let { bundle.putString("quotation_id", it) }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_DALTEMEX_ADDONS, bundle
                    )
                )
                FunnelOptionsFragment.newInstance().also { fragment ->
                    val pageConfig =
                        StyledText("Select any add-ons for your order")

                    // The add-on source receives the quotation id ("" when none) and the ids
                    // selected so far.
                    val bookingFlowModelInput = QuotePlanOptions(
                        dalteMexData.quotationId ?: "",
                        dalteMexData.addOnIds
                    )

                    fragment.funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            pageConfig, subTitle = null,
                            dataSource = bookingFlowModelInput, spanCount = 2, selectionMode = 2
                        )
                    )
                    // Toggles are ignored; only the full list delivered to onOptionsChanged
                    // updates the state.
                    fragment.onItemToggled = { _, _ -> }
                    // A non-AddOnPlanItem adds a null id, so the id list keeps one entry per selected
                    // item.
                    fragment.onOptionsChanged = { items, _ ->
                        val addonIds = ArrayList<Number?>()
                        items?.let {
                            addonIds.addAll(
                                it.map { chooseItem ->
                                    (chooseItem as? AddOnPlanItem)?.planData?.id
                                }
                            )
                        }
                        dalteMexData.addOnIds = addonIds
                    }
                }
            }

            BookingStep.NOTES -> {
                val bundle = Bundle()
                dalteMexData.quotationId?.let { bundle.putString("quotation_id", it) }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_DALTEMEX_QUOTES,
                        bundle
                    )
                )
                // Set after the reset at the top of showStep, so it replaces "NEXT" on this step
                // only.
                view?.updateButtonText("SUBMIT FOR QUOTE")
                TextInputFragment().also { fragment ->
                    fragment.images = (dalteMexData.noteImages)
                    fragment.headerText = (dalteMexData.notes)
                    fragment.onTextChanged = {
                        dalteMexData.notes = it
                    }

                    fragment.onImagesChanged = {
                        dalteMexData.noteImages = it
                    }
                    fragment.hintText = ("Notes for your professional")
                    fragment.titleText = ("The area is in the backyard and is roughly 12 ft by 12 ft.")
                    fragment.subtitleText = ("For an accurate quote please upload photos")
                    fragment.footerText = ("+ ADD PHOTOS ")
                    // Photos are required on this step, so the upload action must be shown.
                    fragment.uploadEnabled = true
                }
            }
            // dismissProgress runs before the page is built, so no indicator left over from the
            // submit stays visible.
            BookingStep.SUCCESS -> {
                view?.dismissProgress()
                val bundle = Bundle()
                dalteMexData.quotationId?.let { bundle.putString("quotation_id", it) }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_DALTEMEX_QUOTE_SUBMITTED,
                        bundle
                    )
                )

                // The message may be null when the quote came back with an empty one.
                ReferralSuccessFragment().also {
                    it.setMessage(dalteMexData.quoteMessage)
                    it.setAddress(dalteMexData.address?.addressString)
                    it.setHeadline("QUOTE SUBMITTED")
                }
            }
        }

        // For 10 steps at index 0, the bar gets a maximum of 9 and a position of 1.
        view?.setMaxProgress(dalteMexData.steps.size - 1)
        view?.setProgressStep(dalteMexData.getStepIndex() + 1)
        // Callers that omit isNext get the back animations; in this class only onNextClicked
        // passes true.
        if (isNext)
            view?.showFragment(
                content,
                R.anim.enter_forward,
                R.anim.exit_forward
            )
        else
            view?.showFragment(
                content,
                R.anim.enter_back,
                R.anim.exit_back
            )


    }

    /**
     * Despite its name, this moves back. On the address or success step it closes the activity
     * with an empty Intent; otherwise it shows previousStep with forward animations.
     */
    fun onNextClicked() {

        when (dalteMexData.getCurrentStep()) {

            BookingStep.CHOOSE_ADDRESS,
            BookingStep.SUCCESS -> view?.closeActivity(Intent())

            BookingStep.SCHEDULE -> {
                // When the address was chosen earlier and SCHEDULE is the first step, there is no
                // previous page, so the activity closes with a null result.
                if (dalteMexData.addressSelected && dalteMexData.getStepIndex() == 0) view?.closeActivity(null)
                else showStep(dalteMexData.previousStep(), true)
            }

            else -> {
                showStep(dalteMexData.previousStep(), true)
            }
        }
    }

    /**
     * Checks the current step's answer and saves it before showing the next step. On a validation
     * failure it shows an error and stays put. On a request failure, submitJobData or the handlers
     * here show the error, and the step does not change.
     */
    fun onProceedClicked(addressViewModel: AddressViewModel2) {
        when (dalteMexData.getCurrentStep()) {
            BookingStep.CHOOSE_ADDRESS -> {

                // The address comes from the view model's live value, not from dalteMexData.
                if (addressViewModel.getAddressLiveData().value == null) {
                    view?.showError(PMException(-1, "Please select address to Proceed!"))
                    return
                }

                // The address is stored before the lookups below read dalteMexData.address.
                dalteMexData.selectAddress(addressViewModel.getAddressLiveData().value)

                // If both the property details and the quote exist, the flow moves on with no
                // request.
                if (dalteMexData.landscapingOptions == null || dalteMexData.quotationId == null) {
                    getAddressInfo.fetchPropertyDetails(
                        dalteMexData.address?.id ?: ""
                    ).flatMap {
                        dalteMexData.landscapingOptions = it
                        return@flatMap if (dalteMexData.quotationId == null)
                            jobRemoteRepo.createQuote(
                                hashMapOf(
                                    "address_id" to addressViewModel.getAddressLiveData().value?.id,
                                    "job_type" to "daltemex"
                                )
                            )
                        else {
                            jobRemoteRepo.updateQuote(
                                dalteMexData.quotationId ?: "",
                                hashMapOf(
                                    "address_id" to addressViewModel.getAddressLiveData().value?.id
                                )
                            )
                        }

                    }
                        .doOnSubscribe {
                            view?.showProgress()
                        }
                        .doFinally {
                            // Unlike setup, this chain hides the indicator with hideProgress.
                            view?.hideProgress()
                        }
                        .subscribe({
                            // The returned quote id is stored before buildSteps() and before the
                            // next step is built, so the later steps put it in their analytics
                            // bundles.
                            dalteMexData.quotationId = it.id
                            dalteMexData.buildSteps()
                            dalteMexData.quoteMessage = it.message?.ifEmpty { null }
                            showStep(dalteMexData.nextStep())
                        }, {
                            // The error is shown and the address step stays open, so proceeding
                            // again retries the whole chain.
                            view?.showThrowable(it)
                        })

                } else {
                    showStep(
                        dalteMexData.nextStep()
                    )
                }
            }

            BookingStep.ADD_ON -> {
                // Converts each Number to Int and keeps nulls, so [3, null] is sent as [3, null];
                // a null list is sent as [].
                val addonIds = dalteMexData.addOnIds?.map { it?.toInt() }?.let { ArrayList(it) }
                    ?: ArrayList()
                submitJobData(hashMapOf("addon_ids" to addonIds))
                    .subscribe({
                        showStep(
                            dalteMexData.nextStep()
                        )
                    }, {})
            }

            BookingStep.SCHEDULE -> {

                // A schedule must have been picked on the spinner before the quote is updated.
                if (dalteMexData.scheduleTime == null) {
                    view?.showError(PMException(-1, "Please select schedule to Proceed!"))
                    return
                }

                submitJobData(hashMapOf("scheduled_time" to dalteMexData.scheduleTime))
                    .subscribe({
                        showStep(
                            dalteMexData.nextStep()
                        )
                    }, {})
            }

            BookingStep.AREAS_TO_BE_POWERWASHED -> {

                // The list is rebuilt by each selection change, so it is empty until at least one
                // area is chosen.
                if (dalteMexData.selectedAreas.isEmpty()) {
                    view?.showError(PMException(-1, "Please select at least one option to proceed!"))
                    return
                }

                submitJobData(hashMapOf("areas_to_be_power_washed" to dalteMexData.selectedAreas))
                    .subscribe({
                        showStep(
                            dalteMexData.nextStep()
                        )
                    }, {})
            }

            BookingStep.PURPOSE_OF_POWER_WASH -> {

                if (dalteMexData.purposes.isEmpty()) {
                    view?.showError(PMException(-1, "Please select at least one option to proceed!"))
                    return
                }

                submitJobData(hashMapOf("washing_purpose" to dalteMexData.purposes))
                    .subscribe({
                        showStep(
                            dalteMexData.nextStep()
                        )
                    }, {})
            }

            BookingStep.SPIGOT -> {
                // isNullOrBlank rejects null, "" and whitespace such as "  ".
                if (dalteMexData.spigotDetails.isNullOrBlank()
                        .not()
                ) submitJobData(hashMapOf("spigot" to dalteMexData.spigotDetails))
                    .subscribe({
                        showStep(
                            dalteMexData.nextStep()
                        )
                    }, {}) else {
                    view?.showError(PMException(-1, "Please fill the box to proceed!"))
                }
            }

            BookingStep.ADDRESS_HAS_FENCE -> {

                // null means no yes/no option was chosen on the fence step.
                if (dalteMexData.gateSize == null) {
                    view?.showError(PMException(-1, "Please select a option to Proceed!"))
                    return
                }

                // Only a false answer is saved to the address here. In both branches buildSteps
                // runs again after the answer is known and before nextStep is read.
                if (dalteMexData.gateSize == false) updateAddress.updateAddress(
                    dalteMexData.address?.id ?: "",
                    AddressResponse(
                        hasFence = dalteMexData.gateSize
                    )
                ).doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }.subscribe({
                        dalteMexData.buildSteps()
                        showStep(
                            dalteMexData.nextStep()
                        )
                    }, {
                        view?.showThrowable(it)
                    })
                else {
                    dalteMexData.buildSteps()
                    showStep(
                        dalteMexData.nextStep()
                    )
                }

            }

            BookingStep.ADDRESS_HAS_GATESIZE -> {

                // address2 is null when no gate option is chosen.
                if (dalteMexData.address2 == null) {
                    view?.showError(PMException(-1, "Please select a option to Proceed!"))
                    return
                }

                // Sends the fence answer, the "Gate Opening:" label kept in address2, and the
                // value in phone as the gate access code.
                updateAddress.updateAddress(
                    dalteMexData.address?.id ?: "",
                    AddressResponse(
                        hasFence = dalteMexData.gateSize,
                        fenceGateSize = dalteMexData.address2,
                        gateAccessCode = dalteMexData.phone
                    )
                ).doOnSubscribe { view?.showProgress() }.doFinally { view?.hideProgress() }
                    .subscribe({
                        showStep(
                            dalteMexData.nextStep()
                        )
                    }, {
                        view?.showThrowable(it)
                    })
            }

            BookingStep.NOTES -> {

                // At least one note photo is required, though the text notes may be empty.
                if (dalteMexData.noteImages.isEmpty()) {
                    view?.showError(PMException(-1, "For an accurate quote please upload photos."))
                    return
                }

                // Null notes are sent as "". The job is created only after this quote update
                // succeeds.
                submitJobData(hashMapOf("job_notes" to (dalteMexData.notes ?: "")))
                    .subscribe({
                        submitDalteMex()
                    }, {})
            }

            else -> {
            }
        }
    }

    /**
     * Updates the quote with the given fields; here imageList holds the quotation id, or "" when
     * none is set. The Observable is returned unsubscribed, so nothing is sent until a caller
     * subscribes. Once subscribed it shows progress, hides it when the call ends, and shows any
     * error itself.
     */
    @SuppressLint("CheckResult")
    private fun submitJobData(jobData: HashMap<String, Any?>): Observable<AddressInput> {
        val imageList = dalteMexData.quotationId ?: ""
        val updateJobObservable = jobRemoteRepo.updateQuote(imageList, jobData)
        return updateJobObservable.doOnSubscribe { view?.showProgress() }.doFinally { view?.hideProgress() }.doOnError {
            view?.showThrowable(it)
        }
    }

}
