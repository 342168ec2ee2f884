/*
 * Runs a step-by-step trimming booking screen around one shared BookingFlow, which
 * loadTrimmingData stores and the presenter's other methods read and change. showPageContent
 * builds a fragment for the current BookingStep and wires its callbacks so that answers are
 * written back into the flow. handleNextStep checks the current step's answers, sends them to the
 * quote, address or job services, and moves forward with nextStep when the call succeeds.
 * goToCurrentPageTarget moves back with previousStep. A PMException with code 4059 from quote
 * calls switches the flow to a custom job and rebuilds its steps, and createTrimmingJob places the
 * final paid order and uploads its photos.
 */
package ui

import app.plans.AddOnPlanItem
import address.AddressPickerFragment
import address.AddressViewModel2
import addressupdate.AddressUpdateUseCase
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import optioncontent.AnswerOption
import app.analytics2.AppsFlyerTracker
import app.addcard.AddCardFragment2
import app.mulch.options.SimpleOptionItem
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.app.services.JobService
import app.ui.contract.ScreenView
import events.EventBus
import dialogs2.AlertDialogFragment
import funnel.FunnelOptionDataSource
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.selnotia.SelnoTiaData
import app.selnotia.SelnoTiaFragment
import app.funnel.model.QuestionState
import app.funnel3.FunnelOptionsFragment
import app.generated.AttrIds
import app.generated.DrawableIds
import app.generated.StringIds
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.fencegate.items.GateItemsProvider
import app.fencegate.items.PlanItemsProvider
import app.api.job.JobRepository
import eu.davidea.flexibleadapter.items.IFlexible
import veltatra.MulchJobRepository
import app.di.factory.DisposableValueHolder
import app.textinput.LinkInputFragment
import app.options.BodyRequestFetcher
import app.options.QuoteFetcher
import app.options.QuotePlanOptions
import app.options.YesNoBooleanOptions
import app.payments.summary.OrderSummaryFragment
import app.binding.PhotoPickerFragment
import photo.PhotoItem
import app.prefs.UserPrefs
import property.PropertyDetailsLoader
import quote.AddressInput
import app.jobs2.JobScheduleRepository
import app.spinner.SpinnerFragment
import app.spinner.SpinnerUiModel
import app.items2.HeaderItem
import app.items2.PriceItem
import app.items2.SummaryItem
import app.items2.TrimmingPlanItem
import trimming.BookingFlow
import trimming.BookingStep
import trimming.SideBySideQuestionAnswer
import app.data2.ImageUploadRepository
import wheel.WheelItem
import javax.inject.Inject

/**
 * Every dependency is constructor-injected. The view comes from DisposableValueHolder, and the
 * booking state lives in trimmingData. Because each method reads trimmingData, loadTrimmingData
 * has to run before the other public methods are called.
 */
class TrimmingPresenter @Inject constructor(
    private val createLandScapingJob: MulchJobRepository,
    private val trimmingOrderSummaryPresenter: CheckoutPresenter,
    private val getAddressInfo: PropertyDetailsLoader,
    private val uploadMultipleFiles: ImageUploadRepository,
    private val jobService: JobService,
    private val jobRemoteRepo: JobRepository,
    private val updateAddress: AddressUpdateUseCase,
    private val fireBaseEventsManager: FirebaseEventsManager,
    private val appsFlyerEventsManager: AppsFlyerTracker,
    private val preferences: UserPrefs
) : DisposableValueHolder<ScreenView>() {

    /**
     * Being lateinit, this throws UninitializedPropertyAccessException if any method reads it
     * before loadTrimmingData assigns it. The same object is handed on to the checkout presenter
     * on the PAYMENT step, so changes made there are seen here too.
     */
    lateinit var trimmingData: BookingFlow

    /**
     * This is null whenever no view is held. Every UI call in this class goes through ?. so those
     * calls do nothing instead of throwing, while the flow state still changes.
     */
    private val addressView: ScreenView? get() = value

    /**
     * This places the paid order. It creates the job from the current quote, logs the purchase,
     * uploads any photos under the new job id, and then moves to the next step. The loader stays
     * visible across both the job call and the photo upload, because doOnSubscribe and doFinally
     * wrap the whole chain.
     */
    private fun createTrimmingJob() {
        // A missing or blank card id stops the order before any request is made, and the
        // card-required message is shown instead.
        if (trimmingData.card?.id.isNullOrBlank()) {
            addressView?.showCardRequired()
            return
        }
        // quotationId and card id are unwrapped with !!, so both must be set at this point. If
        // either is null, the exception is thrown while the call is being built, which is outside
        // the subscribe error handler.
        jobRemoteRepo
            .createJob(
                trimmingData.quotationId!!,
                trimmingData.description,
                trimmingData.address?.id,
                trimmingData.card?.id!!,
                "trimming",
                null
            )
            .doOnNext {
                // The purchase is reported to Firebase with the price from the job response and
                // the flow's zipCode, and to AppsFlyer with the price alone. Both run once for
                // each job response, before the photo upload begins.
                fireBaseEventsManager.logPurchase(
                    it.getPrice(),
                    trimmingData.zipCode,
                    "trimming"
                )
                appsFlyerEventsManager.trackPurchase(it.getPrice(), "trimming")
                // The job details are kept on the flow so that later steps, such as the success
                // page, can read them.
                trimmingData.jobDetails = it.getDetails()
            }
            .flatMapCompletable { jobResponse ->
                createImagesCompletable(jobResponse.getNewId()!!, trimmingData.photos)
            }
            .doOnSubscribe {
                addressView?.showLoader()
            }
            .doFinally {
                addressView?.hideLoader()
            }.subscribe({
                // Moving on happens only after the job call and the photo upload have both
                // completed. A failure in either one goes to showThrowable, and the flow stays on
                // the current step.
                showPageContent(trimmingData.nextStep())
            }) {
                addressView?.showThrowable(it)
            }
    }

    /**
     * This sends a partial quote update (params holds only the fields the current step changed)
     * for the current quotationId. It shows the empty-state indicator while the request is in
     * flight, and it handles errors itself in doOnError before they reach the subscriber.
     */
    private fun requestTrimmingUpdate(params: HashMap<String, Any?>): Observable<AddressInput> {
        return jobRemoteRepo.updateQuote(trimmingData.quotationId.orEmpty(), params).doOnSubscribe {
            addressView?.showEmpty()
        }.doFinally {
            addressView?.hideEmpty()
        }.doOnError {
            // Error code 4059 is not shown to the user. It switches the flow to a custom job, rebuilds the
            // steps and advances the flow. Every other error is shown here, inside the chain,
            // so callers subscribe with empty error handlers and still surface failures.
            if (it is PMException && it.errorCode == 4059) {
                trimmingData.customJob = true
                trimmingData.buildSteps()
                showPageContent(trimmingData.nextStep())
            } else {
                addressView?.showThrowable(it)
            }
        }
    }

    /**
     * If there are no photos or no job id, this returns an already-completed Completable, so
     * callers can always chain it after job creation. For example, an empty photo list finishes at
     * once and the flow moves on without any upload call.
     */
    private fun createImagesCompletable(
        jobId: String?,
        photos: List<String>?
    ): Completable {
        return if (!photos.isNullOrEmpty() && jobId != null) {
            // The photos are uploaded first. The upload result is then attached to the job through
            // updateImages, which runs on the io scheduler and is observed on the main thread so
            // the later UI callbacks run there.
            uploadMultipleFiles.uploadImages(photos)
                .flatMapCompletable {
                    jobService.updateImages(MulchJobRepository.UpdateImagesBody(jobId, it))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
        } else Completable.complete()
    }

    /**
     * This moves forward without any checks or network call. Validation happens only in
     * handleNextStep.
     */
    fun proceedToNextPage() {
        showPageContent(trimmingData.nextStep())
    }

    /**
     * Back navigation depends on the current step. On the address and success pages it closes the
     * screen with an empty result Intent. On SCHEDULE it finishes the screen only when the address
     * was already known and SCHEDULE is the first step (stepIndex 0). Everywhere else it steps
     * back.
     */
    fun goToCurrentPageTarget() {
        when (trimmingData.currentStep) {
            BookingStep.CHOOSE_ADDRESS, BookingStep.SUCCESS -> {
                addressView?.closeActivity(Intent())
            }
            BookingStep.SCHEDULE -> {
                if (trimmingData.addressKnown && trimmingData.stepIndex == 0) {
                    addressView?.finishActivity()
                } else {
                    // Passing true as the previous argument makes showPageContent use the
                    // left-to-right transition.
                    showPageContent(trimmingData.previousStep(), true)
                }
            }
            else -> {
                showPageContent(trimmingData.previousStep(), true)
            }
        }
    }

    /**
     * This is the entry point, and it must run before the other methods. With a known address and
     * no cached property details, it loads the details, creates a quote and builds the steps. With
     * details already cached, it advances without rebuilding the steps. With no address, it builds
     * the steps and starts from the first one.
     */
    fun loadTrimmingData(trimmingData: BookingFlow, addressViewModel: AddressViewModel2) {
        this.trimmingData = trimmingData
        // A card counts as on file whenever a saved card label is stored in preferences.
        trimmingData.cardOnFile = preferences.profileText.isNotEmpty()

        if (trimmingData.address != null) {
            if (trimmingData.landscapingOptions == null) {
                // The property details are looked up with the flow's address id. The quote,
                // however, is created with the id held in addressViewModel, so both are expected
                // to refer to the same address.
                getAddressInfo.fetchPropertyDetails(trimmingData.address?.id ?: "")
                    .flatMap {
                        trimmingData.landscapingOptions = it
                        jobRemoteRepo.createQuote(
                            hashMapOf(
                                "address_id" to addressViewModel.mutableAddressLiveData.value?.id,
                                "job_type" to "trimming"
                            )
                        )
                    }.doOnSubscribe {
                        addressView?.showLoader()
                    }.doFinally {
                        addressView?.hideLoader()
                    }
                    .subscribe({
                        // The steps are built only after quotationId is set, and then the first
                        // step is shown.
                        trimmingData.quotationId = it.id
                        trimmingData.buildSteps()
                        // An empty city is stored as null.
                        trimmingData.zipCode = if (it.city.isNullOrEmpty()) null else it.city

                        showPageContent(trimmingData.nextStep())
                    }, {
                        // On any failure the quote id is cleared. Code 4059 still moves the user
                        // forward into the custom-job steps. For other errors, landscapingOptions
                        // is cleared so that the next attempt fetches the details again.
                        trimmingData.quotationId = null
                        if (it is PMException && it.errorCode == 4059) {
                            trimmingData.customJob = true
                            trimmingData.buildSteps()
                            showPageContent(trimmingData.nextStep())
                        } else {
                            trimmingData.landscapingOptions = null
                            // A non-PMException is replaced by PMException(-1), so
                            // showErrorWithRetry always receives a PMException. In both cases the
                            // action passed with the error closes the screen with a null result.
                            if (it is PMException) {
                                addressView?.showErrorWithRetry(it) {
                                    addressView?.closeActivity(null)
                                }
                            } else {
                                addressView?.showErrorWithRetry(PMException(-1)) {
                                    addressView?.closeActivity(null)
                                }
                            }
                        }
                    })
            } else {
                showPageContent(trimmingData.nextStep())
            }
        } else {
            trimmingData.buildSteps()
            showPageContent(trimmingData.nextStep())
        }
    }


    /**
     * This builds the fragment for the given step, wires its callbacks to write answers into
     * trimmingData, and swaps it in. Each branch must assign fragment, because the shared code at
     * the end uses it. Most branches also publish an analytics event that carries quotation_id
     * when a quote exists.
     */
    fun showPageContent(page: BookingStep, previous: Boolean = false) {
        val fragment: AlertDialogFragment
        // The button is reset to NEXT before the when block. CUSTOM_JOB and PAYMENT override this
        // label, and every other step keeps NEXT.
        addressView?.setButtonText("NEXT")
        when (page) {
            BookingStep.CHOOSE_ADDRESS -> {
                EventBus.publish(CustomEvent(EventName.EVENT_TRIMMING_ADDRESS))

                val addressFragment = AddressPickerFragment()
                    .apply {
                        title = "trimming"
                        selectedAddress = null
                    }
                // The arguments are built after the apply block, so the title and the cleared
                // selection are already set when createArguments runs.
                addressFragment.arguments = addressFragment.createArguments("Enter your address")
                fragment = addressFragment
            }

            BookingStep.SCHEDULE -> {
                val data = Bundle()
                trimmingData.quotationId?.let {
                    data.putString("quotation_id", it)
                }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_TRIMMING_SCHEDULE,
                        data
                    )
                )
                val spinnerFragment = SpinnerFragment.newInstance()
                spinnerFragment.funnelWheelUIModel = SpinnerUiModel(
                    title = StyledText("Request a date for service:"),
                    subtitle = StyledText(""),
                    selectedItem = trimmingData.scheduleTime?.let { WheelItem(it) },
                    dataSource = BodyRequestFetcher(
                        JobScheduleRepository.JobScheduleBody(
                            trimmingData.address?.id ?: "",
                            preferences.customerId,
                            "trimming"
                        )
                    ),
                    null
                )

                // Only the selected item's text is stored. handleNextStep sends this value as
                // scheduled_time and refuses to move on while it is null.
                spinnerFragment.onItemSelected = {
                    trimmingData.scheduleTime = it.text
                }
                fragment = spinnerFragment
            }

            BookingStep.PLANS -> {
                val data = Bundle()
                trimmingData.quotationId?.let {
                    data.putString("quotation_id", it)
                }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_TRIMMING_PLANT_TYPE,
                        data
                    )
                )

                val funnelOptionFragment = FunnelOptionsFragment.newInstance()
                funnelOptionFragment.funnelOptionsUIModel = FunnelOptionsUIModel(
                    title = StyledText("What type of plants need trimming?"),
                    dataSource = PlanItemsProvider(trimmingData),
                    selectionMode = 2,
                    layoutManager = GridLayoutManager(addressView?.getContext(), 2, RecyclerView.VERTICAL, false)
                )

                // Selecting a PriceItem that has data opens the order summary for that data. Every
                // item is accepted, because the filter always returns true.
                funnelOptionFragment.itemFilter = {
                    (it as? PriceItem)?.data?.let {
                        addressView?.showOrderSummary(it)
                    }
                    true
                }

                fragment = funnelOptionFragment
            }

            BookingStep.PRICE -> {
                val data = Bundle()
                trimmingData.quotationId?.let {
                    data.putString("quotation_id", it)
                }
                EventBus.publish(CustomEvent(EventName.EVENT_TRIMMING_PRICE, data))

                val items = arrayListOf<IFlexible<*>>()
                items.add(HeaderItem("Review your request"))
                // The review list has a header, then one TrimmingPlanItem for each plan that has a
                // matching entry in branches (plans without an entry are left out), then a
                // diameter summary row.
                trimmingData.plans?.map {
                    val branchItem = trimmingData.branches[it.id]
                    if (branchItem != null) {
                        items.add(TrimmingPlanItem(it, branchItem))
                    }
                }

                // Only an explicit true shows "More than 1 in.". Both false and null show "Less
                // than 1 in.".
                val optionItems = SideBySideQuestionAnswer(
                    "Diameter:", if (trimmingData.diameter == true) {
                        "More than 1 in."
                    } else {
                        "Less than 1 in."
                    }
                )

                items.add(SummaryItem(optionItems))

                fragment = SelnoTiaFragment().apply {
                    selnoTiaUIModel = QuestionState(
                        title = StyledText(
                            "Your price per service:"
                        ),
                        header = ServiceDetailsText(
                            StyledText(
                                "FULL SERVICE DETAILS",
                                StringIds.accent,
                                14
                            ), "https://order.lawncare.example/trimming/service-details"
                        ),
                        footer = QuoteFetcher(
                            trimmingData.quotationId ?: ""
                        ),
                        selection = SelnoTiaData(
                            title = StyledText(""),
                            optionsList = items
                        ),
                        false
                    )
                }
            }

            BookingStep.ADDRESS_HAS_FENCE -> {
                val data = Bundle()
                trimmingData.quotationId?.let {
                    data.putString("quotation_id", it)
                }
                EventBus.publish(CustomEvent(EventName.EVENT_TRIMMING_FENCE, data))

                val funnelOptionFragment = FunnelOptionsFragment()
                funnelOptionFragment.funnelOptionsUIModel = FunnelOptionsUIModel(
                    title = StyledText("Do you have a fence?"),
                    dataSource = YesNoBooleanOptions(trimmingData.hasGate),
                    selectionMode = 1
                )

                // hasGate becomes true only when the first selected item is a SimpleOptionItem
                // whose option value is 1. Any other first item or value gives false, and an empty
                // or null list gives null, which handleNextStep rejects.
                funnelOptionFragment.onOptionsChanged = { options, input ->
                    trimmingData.hasGate = options?.firstOrNull()?.let {
                        val selectedOption = (it as? SimpleOptionItem)?.simpleOption

                        (it is SimpleOptionItem) && selectedOption != null && selectedOption.value == 1
                    }
                }

                fragment = funnelOptionFragment
            }

            // This step asks for the gate width. handleNextStep then saves the width to the
            // address together with hasGate and selectedPlan.
            BookingStep.ADDRESS_HAS_GATESIZE -> {
                val data = Bundle()
                trimmingData.quotationId?.let {
                    data.putString("quotation_id", it)
                }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_TRIMMING_FENCE_CODE,
                        data
                    )
                )

                val funnelOptionFragment = FunnelOptionsFragment()

                funnelOptionFragment.funnelOptionsUIModel = FunnelOptionsUIModel(
                    title = StyledText("How wide is your gate opening?"),
                    dataSource = GateItemsProvider(trimmingData),
                    selectionMode = 1
                )

                // A label "4 ft" gives "Gate Opening:4 ft", and no selection gives null, which the
                // null check in handleNextStep catches.
                funnelOptionFragment.onOptionsChanged = { options, input ->
                    trimmingData.gateSize =
                        options?.firstOrNull()?.let { (it as? SimpleOptionItem)?.simpleOption?.content?.text }?.let { "Gate Opening:$it" }
                }
                fragment = funnelOptionFragment
            }

            BookingStep.DIAMETER -> {
                val data = Bundle()
                trimmingData.quotationId?.let {
                    data.putString("quotation_id", it)
                }
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_TRIMMING_BRANCH_DIAMETER,
                        data
                    )
                )
                // The answer is cleared each time this page is shown, so the null check in
                // handleNextStep makes the user choose again after coming back to this step.
                trimmingData.diameter = null
                val funnelOptionFragment = FunnelOptionsFragment()

                funnelOptionFragment.funnelOptionsUIModel = FunnelOptionsUIModel(
                    title = StyledText("Are any branches more than 1 inch in diameter?"),
                    dataSource = DiameterChoiceProvider(),
                    selectionMode = 1,
                    layoutManager = GridLayoutManager(funnelOptionFragment.context, 2, RecyclerView.VERTICAL, false),
                    bottomIcon = DrawableIds.branchDiameter
                )

                // Because the elvis operator binds more tightly than ==, this reads as (value ?:
                // 0) == 1. Yes (value 1) gives true, No (value 2) gives false, and no selection
                // gives 0, which is false. After any change event, diameter is therefore never
                // null.
                funnelOptionFragment.onOptionsChanged = { options, input ->
                    trimmingData.diameter = (options?.lastOrNull() as? SimpleOptionItem)?.simpleOption?.value ?: 0 == 1
                }
                fragment = funnelOptionFragment
            }

            BookingStep.ADDONS -> {
                val data = Bundle()
                trimmingData.quotationId?.let {
                    data.putString("quotation_id", it)
                }
                EventBus.publish(CustomEvent(EventName.EVENT_TRIMMING_ADD_ONS, data))

                val funnelOptionFragment = FunnelOptionsFragment.newInstance()
                funnelOptionFragment.funnelOptionsUIModel = FunnelOptionsUIModel(
                    title = StyledText("Select any add-ons for your order:"),
                    dataSource = QuotePlanOptions(trimmingData.quotationId ?: "", trimmingData.selectedIds),
                    serviceDetailsText = ServiceDetailsText(StyledText(
                        "ADD-ON DETAILS",
                        StringIds.accent,
                        14
                    ), "https://order.lawncare.example/trimming/add-ons/service-details"),
                    selectionMode = 2
                )

                // The list is filled from each selected AddOnPlanItem's plan id; other item types
                // are skipped. ADDONS in handleNextStep sends these with toInt() as addon_ids.
                funnelOptionFragment.onOptionsChanged = { options, input ->
                    trimmingData.selectedIds = mutableListOf<Number>().apply {
                        // For example, selecting add-on plans with ids 12 and 40 gives [12, 40].
                        // Clearing every selection gives an empty list, not null, which the Haul
                        // Away row on CUSTOM_JOB shows as "No".
                        addAll(options?.mapNotNull { (it as? AddOnPlanItem)?.planData?.id }.orEmpty())
                    }
                }

                fragment = funnelOptionFragment
            }
            BookingStep.ADD_PHOTO -> {
                val data = Bundle()
                trimmingData.quotationId?.let {
                    data.putString("quotation_id", it)
                }
                EventBus.publish(CustomEvent(EventName.EVENT_TRIMMING_PHOTOS, data))

                val photoPicker = PhotoPickerFragment()
                photoPicker.setDescriptionText("For an accurate quote please upload photos")
                // The picker starts with the photos already chosen. When photos load, only those
                // with a non-null path are kept, so trimmingData.photos holds plain path strings.
                photoPicker.setPhotoList(trimmingData.photos.map { PhotoItem(it) }.toList())
                photoPicker.setOnPhotosLoaded {
                    trimmingData.photos = it.filter { photo -> photo.path != null }.map { photo -> photo.path!! }
                }
                fragment = photoPicker
            }

            BookingStep.NOTES -> {
                val data = Bundle()
                trimmingData.quotationId?.let {
                    data.putString("quotation_id", it)
                }
                EventBus.publish(CustomEvent(EventName.EVENT_TRIMMING_NOTES, data))

                val linkFragment = LinkInputFragment()
                linkFragment.text = "Notes for landscaper"
                linkFragment.hint =
                    "Let us know any details like location, length of hedgerows, or any specific requests."

                // The notes already entered are passed in as title so that they show again, and
                // every text change writes back to jobNotes. NOTES in handleNextStep sends them,
                // or an empty string when they are null.
                linkFragment.title = trimmingData.jobNotes
                linkFragment.onTextChanged = {
                    trimmingData.jobNotes = it
                }

                fragment = linkFragment
            }

            BookingStep.ADD_CARD -> {
                val data = Bundle()
                trimmingData.quotationId?.let {
                    data.putString("quotation_id", it)
                }
                EventBus.publish(CustomEvent(EventName.EVENT_TRIMMING_ADD_CARD, data))

                val addCardFragment = AddCardFragment2()
                // The card callback, not the NEXT button, moves this step forward. The flow moves
                // to the next step first, and ADD_CARD is removed from the steps only after that,
                // and only when a card was actually returned. A null card still advances but
                // leaves the step in place.
                addCardFragment.setCardCallback {
                    trimmingData.card = it

                    showPageContent(trimmingData.nextStep())

                    if (it != null) {
                        trimmingData.removeAddCardStep()
                    }
                }

                fragment = addCardFragment
            }

            BookingStep.CUSTOM_JOB -> {
                val data = Bundle()
                trimmingData.quotationId?.let {
                    data.putString("quotation_id", it)
                }
                EventBus.publish(CustomEvent(EventName.EVENT_TRIMMING_QUOTE, data))

                // This label replaces NEXT, because confirming here submits a request for a custom
                // quote instead of placing an order.
                addressView?.setButtonText("SUBMIT FOR QUOTE")
                val items = arrayListOf<IFlexible<*>>()
                items.add(HeaderItem("Review your request"))
                trimmingData.plans?.map {
                    val branchItem = trimmingData.branches[it.id]
                    if (branchItem != null) {
                        items.add(TrimmingPlanItem(it, branchItem))
                    }
                }

                val optionItems = SideBySideQuestionAnswer(
                    "Diameter:", if (trimmingData.diameter == true) {
                        "More than 1 in."
                    } else {
                        "Less than 1 in."
                    }
                )

                items.add(SummaryItem(optionItems))

                // Haul Away shows "Yes" when selectedIds is null or has any ids, and "No" only
                // when it is an empty list.
                val optionItems2 = SideBySideQuestionAnswer(
                    "Haul Away:", if (trimmingData.selectedIds == null) {
                        "Yes"
                    } else if (trimmingData.selectedIds?.isEmpty() == true) {
                        "No"
                    } else {
                        "Yes"
                    }
                )
                items.add(SummaryItem(optionItems2))

                fragment = SelnoTiaFragment().apply {
                    selnoTiaUIModel = QuestionState(
                        title = StyledText(
                            "Your price per service:"
                        ),
                        header = ServiceDetailsText(
                            StyledText(
                                "FULL SERVICE DETAILS",
                                StringIds.accent,
                                14
                            ), "https://order.lawncare.example/trimming/service-details"
                        ),
                        footer = null,
                        selection = SelnoTiaData(
                            title = StyledText("Due to the scope of your project, we’ll need to get a custom quote from our Pros.\n\n"),
                            optionsList = items
                        ),
                        false
                    )
                }
            }

            BookingStep.PAYMENT -> {
                val data = Bundle()
                trimmingData.quotationId?.let {
                    data.putString("quotation_id", it)
                }

                EventBus.publish(CustomEvent(EventName.EVENT_TRIMMING_PLACE_ORDER, data))

                addressView?.setButtonText("PLACE ORDER")
                // The checkout presenter receives the same BookingFlow instance before it is
                // attached, so the order summary reads the answers collected in the earlier steps.
                fragment = OrderSummaryFragment().apply {
                    trimmingOrderSummaryPresenter.session = trimmingData
                    attachPresenter(trimmingOrderSummaryPresenter)
                }
            }

            BookingStep.SUCCESS -> {
                // The order-success event is published only for paid orders. In the same way, a
                // custom job shows no job id, because its quote was never turned into a priced
                // order.
                if (!trimmingData.customJob) {
                    val data = Bundle()
                    trimmingData.quotationId?.let {
                        data.putString("quotation_id", it)
                    }

                    EventBus.publish(
                        CustomEvent(
                            EventName.EVENT_TRIMMING_ORDER_SUCCESS,
                            data
                        )
                    )
                }

                addressView?.hideProgress()
                fragment = ReferralSuccessFragment().apply {
                    setScheduleText(trimmingData.scheduleTime)
                    setAddressText(trimmingData.address?.addressString)
                    setJobId((if (!trimmingData.customJob) trimmingData.quotationId else null))
                }
            }
        }
        // The view receives the total number of steps and the step position plus 2. For example,
        // stepIndex 0 passes 2.
        addressView?.setTitleRes3(trimmingData.steps.size)
        addressView?.setTitleRes(trimmingData.stepIndex + 2)
        // Going back slides the new page in from the left. Going forward slides it in from the
        // right.
        if (previous) {
            addressView?.replaceFragment(fragment, AttrIds.enterFromLeft, AttrIds.exitToRight)
        } else {
            addressView?.replaceFragment(fragment, AttrIds.enterFromRight, AttrIds.exitToLeft)
        }
    }

    /**
     * This runs when the main button is pressed. It checks the current step's answer, shows an
     * error and stays put when the answer is missing, and otherwise saves the answer remotely
     * before moving forward. Steps that make a request advance only from their success callback.
     */
    fun handleNextStep(addressViewModel: AddressViewModel2) {
        when (trimmingData.currentStep) {
            BookingStep.CHOOSE_ADDRESS -> {
                if (addressViewModel.mutableAddressLiveData.value == null) {
                    addressView?.showError(PMException(-1, "Please select address to Proceed!"))
                    return
                }
                // The address is copied from the picker's view model into the flow. From here on,
                // the rest of the flow reads it from trimmingData.
                trimmingData.address = addressViewModel.mutableAddressLiveData.value

                if (trimmingData.landscapingOptions == null) {
                    getAddressInfo.fetchPropertyDetails(trimmingData.address?.id ?: "".orEmpty())
                        .flatMap {
                            trimmingData.landscapingOptions = it
                            jobRemoteRepo.createQuote(
                                hashMapOf(
                                    "address_id" to addressViewModel.mutableAddressLiveData.value?.id,
                                    "job_type" to "trimming"
                                )
                            )
                        }.doOnSubscribe {
                            addressView?.showEmpty()
                        }.doFinally {
                            addressView?.hideEmpty()
                        }
                        .subscribe({
                            trimmingData.quotationId = it.id
                            trimmingData.buildSteps()
                            trimmingData.zipCode = if (it.city.isNullOrEmpty()) null else it.city

                            showPageContent(trimmingData.nextStep())
                        }, {
                            trimmingData.quotationId = null
                            if (it is PMException && it.errorCode == 4059) {
                                trimmingData.customJob = true
                                trimmingData.buildSteps()
                                showPageContent(trimmingData.nextStep())
                            } else {
                                // Clearing the cached details makes the next NEXT press fetch them
                                // and create the quote again. Unlike loadTrimmingData, this shows
                                // the plain error and keeps the user on the address page.
                                trimmingData.landscapingOptions = null
                                addressView?.showThrowable(it)
                            }
                        })
                } else {
                    showPageContent(trimmingData.nextStep())
                }
            }

            BookingStep.SCHEDULE -> {
                if (trimmingData.scheduleTime == null) {
                    addressView?.showError(PMException(-1, "Please select schedule to Proceed!"))
                    return
                }

                // A successful quote update resets customJob, so the 4059 shortcut applies only to
                // the request that raised it.
                requestTrimmingUpdate(hashMapOf("scheduled_time" to trimmingData.scheduleTime)).subscribe({
                    trimmingData.customJob = false
                    trimmingData.buildSteps()
                    showPageContent(trimmingData.nextStep())
                }, {

                })
            }

            BookingStep.PLANS -> {
                // At least one plan must be chosen. The update then sends the branches map as
                // plans and resets collar_one_inch to false, and the actual diameter answer is
                // sent later on the DIAMETER step.
                if (trimmingData.plans.isEmpty()) {
                    addressView?.showError(PMException(-1, "Please select any of the above options to Proceed!"))
                    return
                }

                requestTrimmingUpdate(
                    hashMapOf(
                        "plans" to trimmingData.branches,
                        "collar_one_inch" to false
                    )
                ).subscribe({
                    trimmingData.customJob = false
                    trimmingData.buildSteps()
                    showPageContent(trimmingData.nextStep())
                }, {

                })
            }

            BookingStep.PRICE -> {
                showPageContent(trimmingData.nextStep())
            }

            BookingStep.ADDRESS_HAS_FENCE -> {
                if (trimmingData.hasGate == null) {
                    addressView?.showError(PMException(-1, "Please select a option to Proceed!"))
                    return
                }

                // Only a No answer writes hasFence=false to the address before moving on. A Yes
                // answer rebuilds the steps and advances straight away, and the gate width is
                // saved on the next step.
                if (trimmingData.hasGate == false) {
                        updateAddress.updateAddress(trimmingData.address?.id ?: "", AddressResponse(hasFence = false))
                            .doOnSubscribe {
                                addressView?.showEmpty()
                            }.doFinally {
                                addressView?.hideEmpty()
                            }
                            .subscribe({
                                trimmingData.buildSteps()
                                showPageContent(trimmingData.nextStep())
                            }, {
                                addressView?.showThrowable(it)
                            })
                } else {
                    trimmingData.buildSteps()
                    showPageContent(trimmingData.nextStep())
                }

            }

            BookingStep.ADDRESS_HAS_GATESIZE -> {
                if (trimmingData.gateSize == null) {
                    addressView?.showError(PMException(-1, "Please select a option to Proceed!"))
                    return
                }
                // The gate details are saved on the address, not on the quote. A failure keeps the
                // user on this step and shows the error.
                updateAddress.updateAddress(
                        trimmingData.address?.id ?: "", AddressResponse(
                            hasFence = trimmingData.hasGate,
                            fenceGateSize = trimmingData.gateSize,
                            gateAccessCode = trimmingData.selectedPlan
                        )
                    )
                    .doOnSubscribe {
                        addressView?.showEmpty()
                    }.doFinally {
                        addressView?.hideEmpty()
                    }
                    .subscribe({
                        showPageContent(trimmingData.nextStep())
                    }, {
                        addressView?.showThrowable(it)
                    })
            }

            BookingStep.DIAMETER -> {
                if (trimmingData.diameter == null) {
                    addressView?.showError(PMException(-1, "Please select any of the above options to Proceed!"))
                    return
                }
                // The diameter answer (true or false) is sent as collar_one_inch. A 4059 reply
                // sends the flow into the custom-job steps through requestTrimmingUpdate.
                requestTrimmingUpdate(hashMapOf("collar_one_inch" to trimmingData.diameter)).subscribe({
                    trimmingData.customJob = false
                    trimmingData.buildSteps()
                    showPageContent(trimmingData.nextStep())
                }, {

                })
            }

            BookingStep.ADDONS -> {
                // A null or empty selection sends an empty list. Otherwise each Number is
                // converted with toInt(), so a stored 40L is sent as 40.
                requestTrimmingUpdate(
                    hashMapOf(
                        "addon_ids" to (trimmingData.selectedIds?.takeIf { it.isNotEmpty() }
                                ?.map { d -> d?.toInt() } ?: arrayListOf<Int?>())
                    )
                ).subscribe({
                    showPageContent(trimmingData.nextStep())
                }, {

                })
            }
            BookingStep.ADD_PHOTO -> {
                // A custom job cannot go past this step without at least one photo. Instead of
                // moving on, it calls resetForm and returns.
                if (trimmingData.customJob && trimmingData.photos.isEmpty()){
                    addressView?.resetForm()
                    return
                }
                showPageContent(trimmingData.nextStep())
            }

            BookingStep.NOTES -> {
                requestTrimmingUpdate(
                    hashMapOf(
                        "job_notes" to (trimmingData.jobNotes ?: "")
                    )
                ).subscribe({
                    showPageContent(trimmingData.nextStep())
                }, {

                })
            }

            // The button does not advance this step. Moving forward happens in the add-card
            // callback set up in showPageContent.
            BookingStep.ADD_CARD -> {
                addressView?.clearInput()
                return
            }

            BookingStep.CUSTOM_JOB -> {
                // A blank session token stops the submission, and showProgress is called instead.
                // The same check guards PAYMENT.
                if (preferences.sessionToken.isBlank()) {
                    addressView?.showProgress()
                    return
                }
                // This creates the job with no description and no card. After that, the photos are
                // uploaded under the returned id, and a null id skips the upload.
                jobRemoteRepo.createJob(
                    trimmingData.quotationId.orEmpty(),
                    null,
                    trimmingData.address?.id,
                    null,
                    "trimming"
                )
                    .flatMapCompletable {
                        trimmingData.jobDetails = it.getDetails()
                        createImagesCompletable(it.getNewId(), trimmingData.photos)
                    }
                    .doOnSubscribe {
                        addressView?.showLoader()
                    }.doFinally {
                        addressView?.hideLoader()
                    }.subscribe({
                        val bundle = Bundle()
                        trimmingData.quotationId?.let {
                            bundle.putString("quotation_id", it)
                        }
                        // The quote-submitted event is published only after the job and its photos
                        // have succeeded, and then the flow moves to the success step.
                        EventBus.publish(CustomEvent(EventName.EVENT_TRIMMING_QUOTE_SUBMITTED, bundle))
                        showPageContent(trimmingData.nextStep())
                    }) {
                        addressView?.showThrowable(it)
                    }
            }
            BookingStep.PAYMENT -> {
                if (preferences.sessionToken.isBlank()) {
                    addressView?.showProgress()
                    return
                }
                // All order placement, including the card check, happens in createTrimmingJob.
                createTrimmingJob()
            }
            else -> {}
        }
    }

    /**
     * This supplies the two DIAMETER answers: Yes has option value 1 and No has value 2. The
     * DIAMETER callback maps value 1 to true. The Context argument is not used, and the list is
     * emitted once.
     */
    class DiameterChoiceProvider : FunnelOptionDataSource {
        override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
            val spinnerItems = listOf<IFlexible<*>>(
                SimpleOptionItem(AnswerOption(StyledText("Yes", StringIds.optionText, 14), value = 1)),
                SimpleOptionItem(AnswerOption(StyledText("No", StringIds.optionText, 14), value = 2)),
            )
            return Observable.just(spinnerItems)
        }
    }

}
