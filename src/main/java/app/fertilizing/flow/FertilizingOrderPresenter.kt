/*
 * Runs the fertilizing order funnel over one shared QuoteViewModel that the methods read and
 * write. bindFertilizingData stores the model and shows the first page. showPage builds the
 * fragment for a QuoteStep and wires its callbacks to write answers back into the model.
 * submitCurrentPage checks the current answer, saves it through quote, address or job calls, and
 * shows nextStep once that save succeeds; proceedToNextPage steps backward or closes. Error code
 * 4059 from quote calls switches the model to the custom-job path and rebuilds its steps, and
 * PAYMENT and CUSTOM_JOB create the job and upload photos before SUCCESS.
 */
package app.fertilizing.flow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.app.services.JobService
import app.addcard.AddCardFragment2
import address.AddressPickerFragment
import address.AddressViewModel2
import app.plans.AddOnPlanItem
import addressupdate.AddressUpdateUseCase
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.analytics2.AppsFlyerTracker
import events.EventBus
import app.booking.quote.QuoteStep
import app.booking.quote.QuoteViewModel
import app.fence.data.FenceItemRepository
import app.navigation2.ActivityView
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.options.BodyRequestFetcher
import app.options.QuoteFetcher
import app.options.QuotePlanOptions
import app.options.YesNoBooleanOptions
import funnel.FunnelOptionDataSource
import app.api.job.JobRepository
import veltatra.MulchJobRepository
import melrorix.LawnSizeRepository
import eu.davidea.flexibleadapter.items.IFlexible
import app.di.factory.DisposableValueHolder
import app.textinput.TextInputFragment
import app.mulch.options.SimpleOptionItem
import optioncontent.AnswerOption
import app.funnel3.FunnelOptionsFragment
import app.prefs.UserPrefs
import app.selnotia.SelnoTiaFragment
import app.funnel.model.QuestionState
import property.PropertyDetailsLoader
import quote.AddressInput
import app.generated.AnimIds
import app.generated.StringIds
import app.jobs2.JobScheduleRepository
import app.selnotia.SelnoTiaData
import app.spinner.SpinnerFragment
import app.payments.summary.OrderSummaryFragment
import app.data2.ImageUploadRepository
import app.banners.VisionResultUpdater
import app.vision.model.VisionResultUpdate
import app.spinner.SpinnerUiModel
import wheel.WheelItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject

/**
 * Every view update goes through viewValue() with ?., so when no view is returned the update is
 * skipped. The injected CheckoutPresenter is not called here; it is handed the model and attached
 * to the order summary page at PAYMENT.
 */
class FertilizingOrderPresenter @Inject constructor(

    private val createLandScapingJob: MulchJobRepository,
    private val fertilizingOrderSummaryPresenter: CheckoutPresenter,
    private val jobRemoteRepo: JobRepository,
    private val getAddressInfo: PropertyDetailsLoader,
    private val uploadMultipleFiles: ImageUploadRepository,
    private val jobService: JobService,
    private val updateAddressSizeToVisionAPI: VisionResultUpdater,
    private val fireBaseEventsManager: FirebaseEventsManager,
    private val appsFlyerEventsManager: AppsFlyerTracker,
    private val updateAddress: AddressUpdateUseCase,
    private val preferences: UserPrefs
) :
    DisposableValueHolder<ActivityView>() {
    /**
     * Set only by bindFertilizingData; as lateinit, reading it from any other entry point before
     * binding throws UninitializedPropertyAccessException. The same instance is passed to the
     * checkout presenter at PAYMENT and to FenceItemRepository on the gate-size page.
     */
    lateinit var fertilizingData: QuoteViewModel

    /**
     * Uploads the photo paths, then sends the returned value to updateImages for the job, once per
     * emission of the upload. A null job id or a null or empty list completes at once, so creating
     * a job never waits on, or fails from, photos that were not added.
     */
    private fun uploadImages(jobId: String?, images: List<String>?): Completable {
        return if (images != null && images.isNotEmpty() && jobId != null) {
            uploadMultipleFiles.uploadImages(images)
                .flatMapCompletable {
                    // Only the image-update request is moved to the io scheduler and observed on
                    // the main thread; the upload's own threading is left to
                    // ImageUploadRepository.
                    jobService.updateImages(MulchJobRepository.UpdateImagesBody(jobId, it))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
        } else {
            Completable.complete()
        }
    }

    /**
     * Places the paid order: creates the job from the quote, description, address and card, logs
     * the purchase, uploads the notes photos, then shows nextStep. The showEmpty spinner covers
     * both the job request and the photo upload, because doOnSubscribe and doFinally wrap the
     * whole chain.
     */
    private fun submitJob() {
        // No card id means no job: the loading state is cleared and nothing is sent. Past this
        // check the card id is non-blank, so its !! below cannot throw.
        if (fertilizingData.card?.id.isNullOrBlank()) {
            viewValue()?.hideLoading()
            return
        }
        // quotationId must already be set by a quote call; its !! throws before any request is
        // made otherwise.
        jobRemoteRepo.createJob(
            fertilizingData.quotationId!!,
            fertilizingData.description,
            fertilizingData.address?.id,
            fertilizingData.card?.id!!,
            "fertilizing",
            null
        )
            .doOnNext {
                // Purchase analytics run as soon as the job is returned, before the photo upload,
                // so a failed upload still records the purchase.
                fireBaseEventsManager.logPurchase(it.getPrice(), fertilizingData.zipCode, "fertilizing")
                appsFlyerEventsManager.trackPurchase(it.getPrice(), "fertilizing")
                // createdJobId is read later by the SUCCESS page as its quote id and header.
                fertilizingData.createdJobId = it.getJobId()
            }
            .flatMapCompletable { data ->
                uploadImages(
                    data.getNewId()!!,
                    fertilizingData.selectedItems
                )
            }
            .doOnSubscribe { viewValue()?.showEmpty() }
            .doFinally { viewValue()?.hideEmpty() }
            .subscribe({
                // Advances only after both the job and the photo upload succeed.
                showPage(fertilizingData.nextStep())
            }, {
                // Failures of either the job request or the photo upload land here, and no new
                // page is shown.
                viewValue()?.showThrowable(it)
            })

    }


    /**
     * Patches the quote with the given fields and returns the chain unsubscribed; callers
     * subscribe and advance in their success handler. Callers pass empty error handlers, so all
     * error display and the custom-job switch happen in doOnError below. Success resets customJob
     * to false and rebuilds the steps, so a quote that answers normally leaves the custom path
     * again.
     */
    private fun updateJobDetails(map: HashMap<String, Any?>): Observable<AddressInput> {
        // Without a quotation id the request is sent with an empty id.
        return jobRemoteRepo.updateQuote(
            fertilizingData.quotationId ?: "",
            map
        )
            .doOnSubscribe { viewValue()?.showEmpty() }
            .doFinally { viewValue()?.hideEmpty() }
            .doOnNext {
                fertilizingData.customJob = false
                fertilizingData.buildSteps()
            }.doOnError {
                // Code 4059 is handled as a switch, not shown as an error: customJob is set, steps
                // are rebuilt and the next page is shown from here, because the caller's success
                // handler will not run after an error.
                if (it is PMException && it.errorCode == 4059) {
                    fertilizingData.customJob = true
                    fertilizingData.buildSteps()
                    showPage(fertilizingData.nextStep())
                } else {
                    viewValue()?.showThrowable(it)
                }
            }
    }

    /**
     * Handles the back action: each branch either leaves the activity or shows previousStep.
     * closeActivity is used on the address and success pages, finishActivity where the flow began
     * with a known address.
     */
    fun proceedToNextPage() {
        when (fertilizingData.currentStep) {
            QuoteStep.CHOOSE_ADDRESS, QuoteStep.SUCCESS -> {
                viewValue()?.closeActivity(Intent())
            }
            // With hasAddress set, back from the lawn-size page finishes the activity instead of
            // showing previousStep.
            QuoteStep.ADDRESS_LAWN_SIZE ->
                if (fertilizingData.hasAddress) {
                    viewValue()?.finishActivity()
                } else {
                    showPage(fertilizingData.previousStep())
                }
            QuoteStep.SCHEDULE -> {
                // SCHEDULE finishes only when it sits at index 0 of the steps and an address was
                // known; anywhere else it steps back.
                if (fertilizingData.hasAddress && fertilizingData.stepIndex == 0) {
                    viewValue()?.finishActivity()
                } else {
                    showPage(fertilizingData.previousStep())
                }
            }
            else -> {
                showPage(fertilizingData.previousStep())
            }
        }
    }

    /**
     * Entry point: stores the model, derives cardSaved and hasAddress from preferences, and shows
     * the first page. With an address but no property options yet, it fetches them and the quote
     * first behind the empty-state spinner; a failure goes to onQuoteError and no page is shown
     * from here.
     */
    fun bindFertilizingData(
        fertilizingData: QuoteViewModel,
        addressViewModel: AddressViewModel2,

        ) {
        this.fertilizingData = fertilizingData
        // A card counts as on file whenever a saved card label is stored in preferences.
        fertilizingData.cardSaved = preferences.profileText.isNotEmpty()
        // hasAddress is true only when a default address is saved and the order was opened with
        // an address. proceedToNextPage uses it to decide whether to finish the activity.
        fertilizingData.hasAddress =
            preferences.defaultAddress != null && fertilizingData.address != null
        if (fertilizingData.address != null) {
            // Options already present mean a quote was loaded before, so no request is made and
            // the steps are not rebuilt.
            if (fertilizingData.landscapingOptions == null) {
                quoteForAddress(addressViewModel)
                    .doOnSubscribe { viewValue()?.showEmpty() }
                    .doFinally { viewValue()?.hideEmpty() }
                    .subscribe({
                        applyQuote(it)
                        // buildSteps runs only after the quote is applied and the property options
                        // are stored by quoteForAddress.
                        fertilizingData.buildSteps()
                        showPage(
                            fertilizingData.nextStep()
                        )
                    }, ::onQuoteError)

            } else {
                showPage(fertilizingData.nextStep())
            }
        } else
        {
            // No address: no request is made and the steps are built from the model as it is.
            fertilizingData.buildSteps()
            showPage(
                fertilizingData.nextStep()
            )
        }


    }

    /**
     * Swaps in the page for a step. The button is first reset to visible with NEXT, which
     * CUSTOM_JOB, PAYMENT and SUCCESS then override. Most pages publish their analytics event,
     * with the quotation id when one exists, and their callbacks write answers straight into
     * fertilizingData for submitCurrentPage to read. After the switch the view gets the step count
     * and stepIndex + 2, and the fragment is replaced with a fade-in and slide-out.
     */
    fun showPage(page: QuoteStep, hideButton: Boolean? = false) {

        // Reset on every page so a label set by a later page, such as PLACE ORDER, does not carry
        // over when going back.
        viewValue()?.showButton()
        viewValue()?.setButtonText("NEXT")
        val fragment = when (page) {
            QuoteStep.CHOOSE_ADDRESS -> {
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_ADDRESS))
                AddressPickerFragment().also { picker ->
                    picker.title = "fertilizing"
                    picker.selectedAddress = (
                        ServiceDetailsText(
                            serviceText = StyledText("FULL SERVICE DETAILS", color = StringIds.linkColor, textSize = 14),
                            linkToWeb = "https://order.example/fertilization/service-details"
                        )
                    )
                    picker.arguments = picker.createArguments("Enter your address")
                }

            }
            QuoteStep.ADDRESS_LAWN_SIZE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_LAWN_SIZE))
                // The wheel is seeded with the earlier choice when lawnSizeText is set, so going
                // back shows the saved answer; its items come from LawnSizeRepository for the
                // address id, or an empty id when there is none.
                SpinnerFragment.newInstance().apply {
                    funnelWheelUIModel = (
                        SpinnerUiModel(
                            StyledText("How big is your lawn ?"),
                            StyledText("Give us your best guess."),
                            fertilizingData.lawnSizeText?.let {
                                // customerName holds the selected item's value as text here, and
                                // submit parses it back with toInt.
                                WheelItem(it, fertilizingData.customerName)
                            },
                            LawnSizeRepository(
                                fertilizingData.address?.id ?: ""
                            ),
                            null
                        )
                    )
                    // Selection stores both the item text, which the submit check requires, and
                    // its value as a string.
                    onItemSelected = {
                        fertilizingData.lawnSizeText = it.text
                        fertilizingData.customerName = it.value.toString()
                    }
                    // lawnSize follows every wheel movement and feeds the size request on
                    // submit.
                    onValueChanged = { value ->
                        fertilizingData.lawnSize = value
                    }
                }
            }
            QuoteStep.SCHEDULE -> {
                // The bundle gets quotation_id only when a quote exists; before that the event
                // carries an empty bundle.
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_SCHEDULE, Bundle().apply {
                    fertilizingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
                SpinnerFragment.newInstance().apply {
                    funnelWheelUIModel = (
                        SpinnerUiModel(
                            StyledText("Request a date for service:"),
                            StyledText("Services are weather dependent."),
                            (fertilizingData.schedule?.let {
                                WheelItem(
                                    it
                                )
                            }),
                            BodyRequestFetcher(
                                JobScheduleRepository.JobScheduleBody(
                                    fertilizingData.address?.id ?: "",
                                    preferences.customerId,
                                    "fertilizing"
                                )
                            ),
                            null
                        )
                    )
                    // Only the item text is kept, and that text is what SCHEDULE sends as
                    // scheduled_time.
                    onItemSelected = {
                        fertilizingData.schedule = it.text
                    }
                }
            }

            QuoteStep.PRICE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_PRICE, Bundle().apply {
                    fertilizingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
                // Read-only page: the price is loaded by QuoteFetcher from the quotation id, and
                // submit only advances.
                SelnoTiaFragment().apply {
                    setQuestionState(
                        QuestionState(
                            title = StyledText("Your price per application:"),
                            header = ServiceDetailsText(
                                serviceText = StyledText("FULL SERVICE DETAILS", color = StringIds.linkColor, textSize = 14),
                                linkToWeb = "https://order.example/fertilization/service-details"
                            ),
                            footer = QuoteFetcher(
                                fertilizingData.quotationId ?: "",
                            ),
                            selection = null
                        )
                    )
                }
            }

            QuoteStep.APPLICATION_TYPE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_PROGRAM, Bundle().apply {
                    fertilizingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
                // The three program choices are fixed here with values 6, 4 and 1; the value, not
                // the position, is stored as quantity.
                FunnelOptionsFragment.newInstance().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText("Would you be interested in a fertilization program?"),
                            subTitle = null,
                            serviceDetailsText = ServiceDetailsText(
                                serviceText = StyledText("FULL SERVICE DETAILS", color = StringIds.linkColor, textSize = 16),
                                linkToWeb = "https://order.example/fertilization/service-details"
                            ),
                            dataSource = object : FunnelOptionDataSource {
                                override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
                                    return Observable.just(
                                        listOf(
                                            SimpleOptionItem(AnswerOption(content = StyledText("6 Application Program", color = StringIds.optionTextColor, textSize = 16), value = 6)),
                                            SimpleOptionItem(AnswerOption(content = StyledText("4 Application Program", color = StringIds.optionTextColor, textSize = 16), value = 4)),
                                            SimpleOptionItem(AnswerOption(content = StyledText("1 Application Program", color = StringIds.optionTextColor, textSize = 16), value = 1))
                                        )
                                    )
                                }

                                // Maps the saved quantity to the position of its option so the
                                // page opens with it selected. Example: quantity 4 matches the
                                // second item, giving [1]. No saved quantity gives null; a
                                // quantity not in the list gives [-1] from indexOfFirst.
                                override fun getSelectedIds(loadedItems: List<IFlexible<*>>?): List<Int>? {
                                    return fertilizingData.quantity?.let {
                                        val selectedIndex = loadedItems?.indexOfFirst { item ->
                                            (item as? SimpleOptionItem)?.simpleOption?.value == fertilizingData.quantity
                                        }
                                        selectedIndex?.let { index -> listOf(index) }
                                    }

                                }
                            },
                            selectionMode = 1
                        )
                    )

                    // quantity becomes the first selected option's value as Int, or null when
                    // nothing is selected, which submit rejects.
                    onOptionsChanged = { selected, _ ->
                        fertilizingData.quantity = (selected?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.value?.toInt()
                    }
                }
            }


            QuoteStep.NOTES -> {
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_NOTES, Bundle().apply {
                    fertilizingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
                TextInputFragment().apply {
                    // Photos and notes are read from the model when the page opens and written
                    // back on each change, so they survive leaving the page.
                    images = fertilizingData.selectedItems
                    headerText = fertilizingData.notes
                    onTextChanged = {
                        fertilizingData.notes = it
                    }
                    onImagesChanged = {
                        fertilizingData.selectedItems = it
                    }
                    subtitleText = "Notes for landscaper"
                    titleText = "Let us know any additional information about your property."
                    counterText = "Photos for landscaper"
                    footerText = "+ ADD PHOTOS"
                    uploadEnabled = true
                }
            }

            QuoteStep.ADD_ONS -> {
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_ADD_ONS, Bundle().apply {
                    fertilizingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
                // Add-on options come from the quote's plans, with the ids already saved in addOns
                // passed in alongside.
                FunnelOptionsFragment.newInstance().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText(text = "Select any add-ons for your order"),
                            serviceDetailsText = null,
                            dataSource = QuotePlanOptions(
                                quoteId = fertilizingData.quotationId ?: "",
                                planIds = fertilizingData.addOns
                            ),
                            selectionMode = 2
                        )
                    )
                    onItemToggled = { _, _ ->
                    }
                    // Rebuilds addOns from scratch on each change: every selected item adds its
                    // plan id, and an item that is not an AddOnPlanItem adds null. Clearing the
                    // selection leaves an empty list, not null.
                    onOptionsChanged = { selected, _ ->
                        fertilizingData.addOns = arrayListOf<Number?>().apply {
                            addAll(selected?.map { (it as? AddOnPlanItem)?.planData?.id } ?: emptyList())
                        }
                    }
                }
            }

            QuoteStep.ADDRESS_HAS_PETS -> {
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_PETS, Bundle().apply {
                    fertilizingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
                FunnelOptionsFragment().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText("Do you have pets in your yard ?"),
                            dataSource = YesNoBooleanOptions(answer = fertilizingData.hasPets),
                            selectionMode = 1
                        )
                    )
                    // A first selected value of 1 stores true, any other value false, and no
                    // selection null, which submit rejects.
                    onOptionsChanged = { selected, _ ->
                        fertilizingData.hasPets = selected?.firstOrNull()?.let {
                            (it as? SimpleOptionItem)?.simpleOption?.value == 1
                        }
                    }
                }
            }
            QuoteStep.ADDRESS_HAS_SPRINKLERS -> {
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_SPRINKLERS, Bundle().apply {
                    fertilizingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
                FunnelOptionsFragment().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText("Do you have in-ground sprinklers?"),
                            dataSource = YesNoBooleanOptions(answer = fertilizingData.hasSprinklers),
                            selectionMode = 1
                        )
                    )
                    onOptionsChanged = { selected, _ ->
                        fertilizingData.hasSprinklers = selected?.firstOrNull()?.let {
                            (it as? SimpleOptionItem)?.simpleOption?.value == 1
                        }
                    }
                }
            }
            QuoteStep.ADDRESS_HAS_FENCE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_FENCE, Bundle().apply {
                    fertilizingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
                FunnelOptionsFragment().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText("Do you have a fence?"),
                            dataSource = YesNoBooleanOptions(answer = fertilizingData.hasGate),
                            selectionMode = 1
                        )
                    )
                    // The fence answer is stored in hasGate, which the fence submit and the
                    // gate-size save both read.
                    onOptionsChanged = { selected, _ ->
                        fertilizingData.hasGate = selected?.firstOrNull()?.let {
                            (it as? SimpleOptionItem)?.simpleOption?.value == 1
                        }
                    }
                }
            }
            QuoteStep.ADDRESS_HAS_GATESIZE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_FENCE_CODE, Bundle().apply {
                    fertilizingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
                // Gate sizes come from FenceItemRepository, which receives the whole model rather
                // than a single field.
                FunnelOptionsFragment().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText("How wide is your gate opening?"),
                            dataSource = FenceItemRepository(fertilizingData),
                            selectionMode = 1
                        )
                    )
                    // The gate size is always prefixed with "Gate Opening:". With no selection the
                    // result is null.
                    onOptionsChanged = { selected, _ ->
                        fertilizingData.gateSize = selected?.firstOrNull()?.let {
                            (it as? SimpleOptionItem)?.simpleOption?.content?.text
                        }?.let {
                            // Example: an option text of 10 ft gives Gate Opening:10 ft, with no
                            // space after the colon.
                            StringBuilder().append("Gate Opening:").append(it).toString()
                        }

                    }
                }
            }
            QuoteStep.ADD_CARD -> {
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_ADD_CARD, Bundle().apply {
                    fertilizingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
                // A null card is stored as well, and the flow still moves on to the next page.
                AddCardFragment2().apply {
                    setCardCallback { card ->
                        fertilizingData.card = card
                        showPage(fertilizingData.nextStep())
                        // nextStep is taken before the card step is removed, and removal happens
                        // only when a card came back.
                        if (card != null) {
                            fertilizingData.removeCardStep()
                        }
                    }
                }
            }

            QuoteStep.CUSTOM_JOB -> {
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_QUOTE, Bundle().apply {
                    fertilizingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
                viewValue()?.setButtonText(
                    "SUBMIT FOR QUOTE"
                )
                // Custom-quote page: it shows a fixed message with no price footer, under the
                // SUBMIT FOR QUOTE label set above.
                SelnoTiaFragment().apply {
                    setQuestionState(
                        QuestionState(
                            title = StyledText("Your price per application:"),
                            header = ServiceDetailsText(
                                serviceText = StyledText("FULL SERVICE DETAILS", color = StringIds.linkColor, textSize = 14),
                                linkToWeb = "https://order.example/fertilization/service-details"
                            ),
                            footer = null,
                            selection = SelnoTiaData(
                                StyledText("Due to the size of your property we’ll need to get a custom quote from our Pros."),
                                arrayListOf()
                            )
                        )
                    )
                }
            }

            QuoteStep.PAYMENT -> {
                viewValue()?.setButtonText("PLACE ORDER")
                EventBus.publish(CustomEvent(EventName.EVENT_FERT_PLACE_ORDER, Bundle().apply {
                    fertilizingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
                OrderSummaryFragment().apply {
                    // The checkout presenter receives the same model before being attached, so it
                    // works on this order's quote and card.
                    fertilizingOrderSummaryPresenter.flowState = fertilizingData
                    attachPresenter(fertilizingOrderSummaryPresenter)
                }

            }

            QuoteStep.SUCCESS -> {
                // No button on the success page; back from it closes the activity through
                // proceedToNextPage.
                viewValue()?.hideButton()

                // summaryShown limits the success event and the header to the first display; later
                // displays show the page without them.
                if (!fertilizingData.summaryShown) {
                    EventBus.publish(CustomEvent(EventName.EVENT_FERT_PLACE_ORDER_SUCCESS, Bundle().apply {
                        fertilizingData.quotationId?.let {
                            putString("quotation_id", it)
                        }
                    }))
                }
                // with returns its last expression, so the fragment itself is the value of this
                // branch.
                with(ReferralSuccessFragment()) {
                    setQuoteId(fertilizingData.createdJobId)
                    setAddressText(fertilizingData.address?.addressString)
                    setHeader(if (!fertilizingData.summaryShown) fertilizingData.createdJobId else null)
                    this
                }
            }

        }
        // The view receives the total step count and stepIndex + 2; with stepIndex 0 it gets 2.
        viewValue()?.showErrorMessage(fertilizingData.steps.size)
        viewValue()?.setTitleRes(fertilizingData.stepIndex + 2)
        viewValue()?.replaceFragment(fragment, AnimIds.fade_in, android.R.anim.slide_out_right)

    }

    /**
     * Handles the main button for the current step. A missing answer shows a PMException with code
     * -1 and keeps the page; otherwise the answer is saved to the quote, the address or as a job,
     * and the next page follows that request's success. PRICE advances directly, ADD_CARD only
     * raises the keyboard, and steps not listed do nothing.
     */
    fun submitCurrentPage(addressViewModel: AddressViewModel2) {
        when (fertilizingData.currentStep) {
            QuoteStep.CHOOSE_ADDRESS -> {
                // The selected address comes from the address view model's live data, not from
                // fertilizingData.
                if (addressViewModel.mutableAddressLiveData
                        .value == null
                ) {
                    viewValue()?.showError(
                        PMException(
                            -1, "Please select address to Proceed!"
                        )
                    )
                    return
                }
                // The live data value is cast to AddressResponse before being stored in the model.
                fertilizingData.selectAddress(addressViewModel.mutableAddressLiveData.value as AddressResponse)
                // As in bindFertilizingData, property options are fetched and a quote made only
                // the first time; later passes reuse them.
                if (fertilizingData.landscapingOptions == null) {
                    quoteForAddress(addressViewModel)
                        .doOnSubscribe { viewValue()?.showEmpty() }
                        .doFinally { viewValue()?.hideEmpty() }
                        .subscribe({
                            applyQuote(it)
                            fertilizingData.buildSteps()
                            showPage(
                                fertilizingData.nextStep()
                            )
                        }, ::onQuoteError)
                } else {
                    showPage(
                        fertilizingData.nextStep()
                    )
                }
            }
            QuoteStep.ADDRESS_LAWN_SIZE -> {
                // lawnSizeText is set only by the wheel's item selection. Scrolling alone updates only
                // lawnSize.
                if (fertilizingData.lawnSizeText == null) {
                    viewValue()?.showError(
                        PMException(
                            -1, "Please select lawn size to proceed!"
                        )
                    )
                    return
                }
                // This call is fire-and-forget: both results are ignored and it is not awaited. It
                // runs alongside the address update below. Null lawnSize or customerName are
                // sent as 0.
                updateAddressSizeToVisionAPI.updateVisionResult(
                    VisionResultUpdate(
                        fertilizingData.address?.id ?: "", fertilizingData.lawnSize ?: 0, fertilizingData.customerName?.toInt() ?: 0
                    )
                ).subscribe({

                }, {

                })

                // The wheel value in customerName is saved on the address as duration, then a new
                // quote is created for the address; flatMap makes the quote wait for the address
                // update. Unlike quoteForAddress this always calls createQuote, even when a
                // quotation id exists, and the steps are not rebuilt here.
                updateAddress.updateAddress(
                    fertilizingData.address?.id ?: "",
                        AddressResponse(
                        duration = fertilizingData.customerName?.toInt(),
                    )
                ).flatMap {
                    jobRemoteRepo.createQuote(
                        hashMapOf(
                            "address_id" to fertilizingData.address?.id,
                            "job_type" to "fertilizing"
                        )
                    )
                }.doOnSubscribe { viewValue()?.showEmpty() }
                    .doFinally { viewValue()?.hideEmpty() }
                    .subscribe({
                        // applyQuote stores the new quote's id before nextStep, so later pages and
                        // events use it.
                        applyQuote(it)
                        showPage(
                            fertilizingData.nextStep()
                        )
                    }, ::onQuoteError)
            }
            QuoteStep.SCHEDULE -> {
                if (fertilizingData.schedule == null) {
                    viewValue()?.showError(
                        PMException(
                            -1, "Please select schedule to Proceed!"
                        )
                    )
                    return
                }
                // Only scheduled_time is sent. Errors are shown, or turned into the custom path,
                // inside updateJobDetails, so the error handler here stays empty.
                updateJobDetails(
                    hashMapOf(
                        "scheduled_time" to fertilizingData.schedule,
                    )
                )
                    .subscribe({
                        showPage(
                            fertilizingData.nextStep()
                        )
                    }, {
                    })
            }

            QuoteStep.PRICE -> {
                showPage(
                    fertilizingData.nextStep()
                )
            }
            QuoteStep.APPLICATION_TYPE -> {
                if (fertilizingData.quantity == null) {
                    viewValue()?.showError(PMException(-1, "Please select application type!"))
                    return
                }
                // Sends the program's value, for example 6 for the 6 application program.
                updateJobDetails(hashMapOf("application_program_type" to fertilizingData.quantity))
                    .subscribe({
                        showPage(fertilizingData.nextStep())
                    }, {
                    })
            }
            QuoteStep.NOTES -> {
                // Notes are optional: a null note is sent as an empty string, and this step always
                // makes the request.
                updateJobDetails(
                    hashMapOf(
                        "job_notes" to (fertilizingData.notes ?: ""),
                    )
                ).subscribe({
                    showPage(
                        fertilizingData.nextStep()
                    )
                }, {
                })
            }

            QuoteStep.ADD_ONS -> {
                // Saved plan ids are sent as Ints, so a stored 12.0 becomes 12 and null stays
                // null; null or empty addOns are sent as an empty list.
                updateJobDetails(
                    hashMapOf(
                        "addon_ids" to if (!fertilizingData.addOns.isNullOrEmpty()) fertilizingData.addOns?.map { it?.toInt() }
                        else arrayListOf<Number?>(),
                    )
                ).subscribe({
                    showPage(
                        fertilizingData.nextStep()
                    )
                }, {
                })
            }


            QuoteStep.ADDRESS_HAS_PETS -> {
                if (fertilizingData.hasPets == null) {
                    viewValue()?.showError(
                        PMException(
                            -1, "Please select a option to Proceed!"
                        )
                    )
                    return
                }
                // Only hasPets is set on the AddressResponse sent for the address id.
                updateAddress.updateAddress(
                    fertilizingData.address?.id ?: "",AddressResponse(hasPets = fertilizingData.hasPets)
                ).doOnSubscribe {
                    viewValue()?.showEmpty()
                }.doFinally {
                    viewValue()?.hideEmpty()
                }.subscribe({
                    showPage(
                        fertilizingData.nextStep()
                    )
                }, {
                    viewValue()?.showThrowable(it)
                })
            }
            QuoteStep.ADDRESS_HAS_SPRINKLERS -> {
                if (fertilizingData.hasSprinklers == null) {
                    viewValue()?.showError(
                        PMException(
                            -1, "Please select a option to Proceed!"
                        )
                    )
                    return
                }
                updateAddress.updateAddress(
                    fertilizingData.address?.id ?: "",AddressResponse(hasSprinkler = fertilizingData.hasSprinklers)
                ).doOnSubscribe {
                    viewValue()?.showEmpty()
                }.doFinally {
                    viewValue()?.hideEmpty()
                }.subscribe({
                    showPage(
                        fertilizingData.nextStep()
                    )
                }, {
                    viewValue()?.showThrowable(it)
                })
            }
            QuoteStep.ADDRESS_HAS_FENCE -> {
                if (fertilizingData.hasGate == null) {
                    viewValue()?.showError(
                        PMException(
                            -1, "Please select a option to Proceed!"
                        )
                    )
                    return
                }

                // No fence: hasFence false is saved now and the steps are rebuilt with the answer
                // known. With a fence nothing is saved here; the steps are rebuilt and hasFence
                // goes out later together with the gate size.
                if (fertilizingData.hasGate == false) {
                    updateAddress.updateAddress(

                        fertilizingData.address?.id ?: "",AddressResponse(
                            hasFence = false
                        )
                    ).doOnSubscribe {
                        viewValue()?.showEmpty()
                    }.doFinally {
                        viewValue()?.hideEmpty()
                    }.subscribe({
                        fertilizingData.buildSteps()

                        showPage(
                            fertilizingData.nextStep()
                        )

                    }, {
                        viewValue()?.showThrowable(it)
                    })

                } else {
                    fertilizingData.buildSteps()
                    showPage(
                        fertilizingData.nextStep()
                    )
                }
            }

            QuoteStep.ADDRESS_HAS_GATESIZE -> {
                if (fertilizingData.gateSize == null) {
                    viewValue()?.showError(
                        PMException(
                            -1, "Please select a option to Proceed!"
                        )
                    )
                    return
                }

                // Saves the fence flag, the prefixed gate size and phone as the gate access code
                // in one address update.
                updateAddress.updateAddress(

                    fertilizingData.address?.id ?: "",AddressResponse(
                        hasFence = fertilizingData.hasGate,
                        fenceGateSize = fertilizingData.gateSize,
                        gateAccessCode = fertilizingData.phone
                    )
                ).doOnSubscribe {
                    viewValue()?.showEmpty()
                }.doFinally {
                    viewValue()?.hideEmpty()
                }.subscribe({

                    showPage(
                        fertilizingData.nextStep()
                    )


                }, {
                    viewValue()?.showThrowable(it)
                })

            }

            // The card page advances through its own callback, so the main button only raises the
            // keyboard here.
            QuoteStep.ADD_CARD -> {
                viewValue()?.showKeyboard()
            }

            QuoteStep.CUSTOM_JOB -> {
                // A blank session token stops here with showLoading, before any job request.
                if (preferences.sessionToken.isBlank()) {
                    viewValue()?.showLoading()
                    return
                }
                // Creates the job from the quote and address with no description or card; its job
                // id is stored for SUCCESS and the photos are attached to the id from getNewId.
                jobRemoteRepo.createJob(
                    fertilizingData.quotationId.orEmpty(),
                    null,
                    fertilizingData.address?.id,
                    null,
                    "fertilizing"
                ).flatMapCompletable { data ->
                    fertilizingData.createdJobId = data.getJobId()
                    uploadImages(
                        data.getNewId(),
                        fertilizingData.selectedItems
                    )
                }
                    .doOnSubscribe { viewValue()?.showEmpty() }
                    .doFinally { viewValue()?.hideEmpty() }
                    .subscribe({
                        // The quote-submitted event fires only after both job creation and photo
                        // upload succeed.
                        EventBus.publish(CustomEvent(EventName.EVENT_FERT_QUOTE_SUBMITTED, Bundle().apply {
                            fertilizingData.quotationId?.let {
                                putString("quotation_id", it)
                            }
                        }))
                        showPage(fertilizingData.nextStep())
                    }, { viewValue()?.showThrowable(it) })
            }

            // Same session check as CUSTOM_JOB; submitJob then also requires a card.
            QuoteStep.PAYMENT -> {
                if (preferences.sessionToken.isBlank()) {
                    viewValue()?.showLoading()
                    return
                }
                submitJob()
            }
            else -> {
            }
        }

    }

    /**
     * Re-quotes after the address was edited, using the id now held in the address view model
     * rather than the model's address. Unlike the other quote paths, steps are rebuilt before the
     * quotation id is stored and applyQuote is not used, so zipCode keeps its old value. Errors
     * other than 4059 show a retry dialog whose action closes the activity.
     */
    fun onAddressDidFinish(addressViewModel: AddressViewModel2) {
        quoteForAddress(addressViewModel, addressViewModel.mutableAddressLiveData.value?.id)
            .subscribe({
                fertilizingData.buildSteps()
                // An empty id, as in the placeholder quoteForAddress emits when no lawn size is
                // known, is kept as null so that a later quoteForAddress creates a quote instead
                // of updating one.
                fertilizingData.quotationId = if (it.id.isEmpty()) null else it.id
                showPage(fertilizingData.nextStep())
            }) {
                if (it is PMException && it.errorCode == 4059) {
                    // Continue the flow as a custom job
                    fertilizingData.apply {
                        customJob = true
                        buildSteps()
                        showPage(nextStep())
                    }
                } else if (it is PMException) {
                    viewValue()?.showErrorWithRetry(it) {
                        viewValue()?.closeActivity(null)
                    }
                } else {
                    // Errors that are not PMException are replaced by a PMException with code -1
                    // for the dialog.
                    viewValue()?.showErrorWithRetry(PMException(-1)) {
                        viewValue()?.closeActivity(null)
                    }
                }
            }
    }

    /**
     * Loads the address's property details, then, when the lawn size is known (the lawn-size step,
     * which creates the quote, is skipped), creates the quote for the address (once per flow) or
     * moves the existing one to it. Otherwise no quote is created or updated: a placeholder with an
     * empty id is emitted so the funnel advances.
     */
    private fun quoteForAddress(
        addressViewModel: AddressViewModel2,
        addressId: String? = fertilizingData.address?.id
    ): Observable<AddressInput> {
        // The id is taken once so the create and the update both send the same address.
        val addressIdSent = addressId
        return getAddressInfo.fetchPropertyDetails(addressId ?: "")
            .flatMap { quoteData ->
                // Options are stored first because buildSteps is evaluated after them.
                fertilizingData.landscapingOptions = quoteData
                if (fertilizingData.hasDurationMow()) {
                    // Create versus update depends only on whether a quotation id is stored.
                    if (fertilizingData.quotationId == null) {
                        jobRemoteRepo.createQuote(
                            hashMapOf("address_id" to addressIdSent, "job_type" to "fertilizing")
                        )
                    } else {
                        jobRemoteRepo.updateQuote(
                            fertilizingData.quotationId ?: "",
                            hashMapOf("address_id" to addressIdSent)
                        )
                    }
                } else {
                    // Placeholder with an empty id; callers that pass it to applyQuote store that
                    // empty id as quotationId.
                    Observable.just(AddressInput("", 1))
                }
            }
    }

    /** Keeps the quote's id, and its zip (an empty zip is stored as null). */
    private fun applyQuote(quote: AddressInput) {
        fertilizingData.quotationId = quote.id
        fertilizingData.zipCode = if (quote.city.isNullOrEmpty()) null else quote.city
    }

    /**
     * Any failure drops the quote id. Error code 4059 is not shown: the funnel switches to the
     * custom-quote path (the flag is set, the steps are rebuilt and the next step is shown).
     */
    private fun onQuoteError(error: Throwable) {
        // The id is cleared before the branch, so the custom path and the error display both
        // continue without a quote.
        fertilizingData.quotationId = null
        if (error is PMException && error.errorCode == 4059) {
            fertilizingData.customJob = true
            fertilizingData.buildSteps()
            showPage(fertilizingData.nextStep())
        } else viewValue()?.showThrowable(error)
    }
}
