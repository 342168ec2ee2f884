package app.checkout.summary

import app.viewmodel.SelectionViewModel
import address.AddressFragment
import address.AddressViewModel
import property.PropertyDetailsLoader
import addressupdate.AddressUpdateUseCase
import app.analytics3.BaseEvent
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AppsFlyerTracker
import app.di.factory.DisposableValueHolder
import booking2.BookingFlow
import booking2.BookingStep
import events.EventBus
import cards.AddCardFragment
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.R
import com.valbenex.app.error.PMException
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import com.valbenex.app.landscaping.mowz.view.AddOnFragment
import com.valbenex.app.landscaping.mowz.view.MowzPriceFragment
import com.valbenex.app.landscaping.mowz.view.OrderSuccessFragment
import com.valbenex.app.services.JobService
import customquote.CustomQuoteFragment
import customquote.QuoteMessageSource
import app.activity.NavigableView
import io.reactivex.Completable
import io.reactivex.Observable
import jobimages.JobImages
import lawnsize.LawnSizeSource
import listitems.ChoiceItem
import listitems.TextOptionItem
import listpage.ListPageFragment
import notes.NotesFragment
import options.GrassLengthSource
import options.LeafAmountSource
import options.MowzAddOnSource
import options.ScheduleSource
import options.YesNoSource
import pagecontent.LinkText
import pagecontent.PageConfig
import app.funnel.model2.StyledText
import payment.PaymentFragment
import planoptions.GateSizeSource
import planoptions.MowzPlanSource
import planoptions.PlanSource
import plans.MowzPlanItem
import plans.PlanItem
import plans.PlanOption
import app.prefs.UserPrefs
import quote.QuoteResponse
import quotepage.QuotePageConfig
import quoterequest.CreateQuoteRequest
import app.api.job.JobRepository
import app.api.job.QuoteRepository
import schedule.ScheduleRepository
import selection.PageSelection
import selectionpage.SelectionPageConfig
import selectionpage.SelectionPageFragment
import app.config.ServiceType
import app.data2.ImageUploadRepository
import app.banners.VisionResultUpdater
import visionrequest.VisionSizeRequest
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Drives the booking flow screen by screen. All answers live in leavzData. Each continue checks
 * the current step's answer, saves it to the quote or the address, and then shows
 * leavzData.nextStep(). The view is nullable, so every call on it is skipped while no view is
 * attached.
 */
class LeavzOrderPresenter @Inject constructor(
    private val uploadMultipleFiles: ImageUploadRepository,
    private val jobService: JobService,
    private val getAddressInfo: PropertyDetailsLoader,
    private val updateAddress: AddressUpdateUseCase,
    private val jobRemoteRepo1: JobRepository,
    private val remoteRepo: QuoteRepository,
    private val fireBaseEventsManager: FirebaseEventsManager,
    private val updateAddressSizeToVisionAPI: VisionResultUpdater,
    private val appsFlyerEventsManager: AppsFlyerTracker,
    private val leavzOrderSummaryPresenter: OrderSummaryPresenter,
    private val fireBaseRemoteConfigHelper: RemoteConfigSource,
    private val valbenexPreferences: UserPrefs
) : DisposableValueHolder<NavigableView>() {
    /**
     * lateinit, so startOrderFlow must run before any other method; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var leavzData: BookingFlow
    private var currentPage =
        BookingStep.CHOOSE_ADDRESS
    /**
     * Stays null until startOrderFlow; while null, the add-on step sends null for addonIds.
     */
    private var addOnViewModel: SelectionViewModel? = null

    private val lawnSizeQuoteMessage = "Due to the size of your lawn, we’ll need to get a custom quote from our Pros."
    fun getLawnSizeQuoteMessage():String = lawnSizeQuoteMessage

    private val overgrownMessage =
        "Over 10 inches is considered overgrown & we’ll need to get a custom quote from our Pros."


    /**
     * Back navigation. Steps that have no page before them in this flow close the activity; every
     * other step shows previousStep().
     */
    fun routeToCurrentPage() {
        when (leavzData.currentStep) {
            BookingStep.CHOOSE_ADDRESS -> view?.launchActivity()
            // With a saved address, back from the lawn size step leaves the flow instead of
            // returning to address selection.
            BookingStep.ADDRESS_LAWN_SIZE -> if (leavzData.hasAddress())
                view?.launchActivity()
            else
                showPage(leavzData.previousStep())
            // Schedule exits only when it is also the first step (currentIndex 0) and an address
            // is saved.
            BookingStep.SCHEDULE -> if (leavzData.hasAddress() && leavzData.currentIndex == 0) view?.launchActivity() else showPage(
                leavzData.previousStep()
            )
            // Finishing from the success page reports RESULT_OK with an empty Intent.
            BookingStep.SUCCESS -> view?.launchActivity(Intent(), Activity.RESULT_OK)
            else -> showPage(leavzData.previousStep())
        }
    }


    fun onContinueClicked(addressViewModel: AddressViewModel) {
        when (leavzData.currentStep) {
            BookingStep.CHOOSE_ADDRESS -> {
                if (addressViewModel.selectedAddress.value == null) {
                    view?.showError(PMException(-1, "Please select address to Proceed!"))
                    return
                }
                leavzData.address = addressViewModel.selectedAddress.value


                // Property details are fetched only while addressInfo is absent. Once they are
                // loaded, continuing makes no request and just advances.
                if (leavzData.addressInfo == null) {
                    getAddressInfo.fetchPropertyDetails(leavzData.address?.id ?: "")
                        .flatMap { info ->
                            leavzData.addressInfo = info
                            // A new quote is created when none exists yet; otherwise the existing
                            // quote is moved to the chosen address.
                            if (leavzData.shouldCreateQuote()) {
                                if (leavzData.quotationId == null) {
                                    remoteRepo.createQuote(
                                        CreateQuoteRequest(ServiceType.Leavz.code, leavzData.address?.id ?: "")
                                    )
                                } else {
                                    remoteRepo.updateQuote(
                                        leavzData.quotationId ?: "",
                                        hashMapOf("addressId" to leavzData.address?.id)
                                    )
                                }
                            } else {
                                // Placeholder response so the same subscriber still runs. Its
                                // empty note becomes null, its price is null and isCustom is
                                // false.
                                Observable.just(QuoteResponse("", null, null, false))
                            }
                        }
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.hideProgress() }
                        .subscribe({ response ->
                            leavzData.updateQuoteItems(response.items)
                            leavzData.updateQuotePrice(response.price)
                            leavzData.refreshSteps()
                            leavzData.updateQuoteNote(if (response.notes.isEmpty()) null else response.notes)
                            showPage(leavzData.nextStep())
                            leavzData.setCustomQuote(response.customJob == true)
                            leavzData.refreshSteps()
                        }, { e ->
                            leavzData.updateQuotePrice(null)
                            view?.handleError(e)
                        })

                } else {
                    showPage(leavzData.nextStep())
                }
            }
            BookingStep.ADDRESS_LAWN_SIZE -> {

                // Blocks until a size is picked on the lawn size page.
                if(leavzData.lawnSize == null){
                    view?.showError(PMException(-1, "Please select lawn size to proceed!"))
                    return
                }


                // Fire-and-forget. Its result and any error are ignored, and it does not hold up
                // the quote below. A missing id, result or size is sent as "" or 0.
                updateAddressSizeToVisionAPI.updateVisionResult(
                    VisionSizeRequest(
                        leavzData.address?.id ?: "",
                        leavzData.visionResultId ?: 0,
                        leavzData.lawnSqft?.toInt() ?: 0
                    )
                ).subscribe({ }, { })

                // The address is saved with the new size first; flatMap makes the quote request
                // wait for it. This step always creates a quote, even when quotationId is already
                // set.
                updateAddress.execute(
                    leavzData.address?.id ?: "",
                    AddressResponse(lawnSqft = leavzData.lawnSqft?.toInt())
                ).flatMap {
                    remoteRepo.createQuote(CreateQuoteRequest(ServiceType.Leavz.code, leavzData.address?.id ?: ""))
                }
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({ response ->
                        leavzData.updateQuoteItems(response.items)
                        leavzData.updateQuotePrice(response.price)
                        leavzData.updateQuoteNote(if (response.notes.isEmpty()) null else response.notes)
                        leavzData.setCustomQuote(response.customJob == true)
                        leavzData.refreshSteps()
                        showPage(leavzData.nextStep())
                    }, { e ->
                        leavzData.updateQuotePrice(null)
                        // On failure the price and items are cleared and the steps rebuilt, so no
                        // step list is left built from an earlier quote.
                        leavzData.updateQuoteItems(emptyList())
                        leavzData.refreshSteps()
                        view?.handleError(e)
                    })
            }
            BookingStep.SCHEDULE -> {
                if (leavzData.scheduleTime == null) {
                    view?.showError(PMException(-1, "Please select schedule to Proceed!"))
                    return
                }
                // postQuotation already shows errors, so the empty error handler only keeps RxJava
                // from raising an unhandled-error exception.
                postQuotation(hashMapOf("scheduledTime" to leavzData.scheduleTime))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            BookingStep.LEAVZ_HEAVY_LIGHT -> {
                if (leavzData.leafAccumulation == null) {
                    view?.showError(PMException(-1, "Please select an option to Proceed!"))
                    return
                }
                postQuotation(hashMapOf("leafAccumulation" to leavzData.leafAccumulation))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            // The plan id is sent as an Int; a null plan is stopped before any request.
            BookingStep.CHOOSE_PLAN -> if (leavzData.selectedPlan == null) {
                view?.showError(PMException(-1, "Please select a plan to Proceed!"))
                return
            } else {
                postQuotation(hashMapOf("planId" to leavzData.selectedPlan?.id?.toInt()))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            // onPlanNotSelected lets the price page react as well as the error message.
            BookingStep.PRICE -> if (leavzData.mowzPlan == null) {
                view?.showError(PMException(-1, "Please select a plan to Proceed!"))
                view?.onPlanNotSelected()

                return
            } else {
                // Mowz answers are nested under a "mowz" key in the quote update.
                postQuotation(hashMapOf("mowz" to hashMapOf("planId" to leavzData.mowzPlan?.id?.toInt())))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            BookingStep.CHOOSE_GRASS_LENGTH -> {
                if (leavzData.grassLength == null) {
                    view?.showError(PMException(-1, "Please select a grass length to Proceed!"))
                    return
                }
                // Steps are rebuilt before posting. The grass length goes with the current custom
                // flag, and a reply can change that flag again inside postQuotation.
                leavzData.refreshSteps()
                postQuotation(
                    hashMapOf(
                        "mowz" to hashMapOf(
                            "grassLength" to leavzData.grassLength?.toInt(),
                            "isCustom" to leavzData.isCustomQuote()
                        )
                    )
                ).subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            BookingStep.MOWZ_PLAN -> if (leavzData.mowzPlan == null) {
                view?.showError(PMException(-1, "Please select a plan to Proceed!"))
                return
            } else {
                postQuotation(hashMapOf("mowz" to hashMapOf("planId" to leavzData.mowzPlan?.id?.toInt())))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            BookingStep.ADDITIONAL_SERVICE -> {
                // Only add-ons with a positive quantity are sent
                val addOns = addOnViewModel?.addOnQuantities
                    ?.filter { it.value > 0 }
                    ?.map { (addonId, quantity) -> mapOf("addonId" to addonId, "quantity" to quantity) }
                // An empty list is sent when no add-on has a positive quantity.
                postQuotation(hashMapOf("addonIds" to addOns))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            BookingStep.NOTES -> {
                if (leavzData.isCustomQuote()) {
                    // A custom quote needs at least one photo; both null and an empty list are
                    // rejected.
                    if (leavzData.photos.isNullOrEmpty()) {
                        view?.showError(PMException(-1, "For an accurate quote please upload photos."))
                        return
                    }
                }
                // Missing notes are sent as an empty string, not null.
                postQuotation(hashMapOf("jobNotes" to (leavzData.jobNotes ?: "")))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            BookingStep.ADDRESS_HAS_PETS -> if (leavzData.hasPets == null) {
                view?.showError(PMException(-1, "Please select a option to Proceed!"))
                return
            } else {
                updateAddress.execute(leavzData.address?.id ?: "", AddressResponse(hasPets = leavzData.hasPets))
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            BookingStep.ADDRESS_HAS_SPRINKLERS -> if (leavzData.hasSprinklers == null) {
                view?.showError(PMException(-1, "Please select a option to Proceed!"))
                return
            } else {
                updateAddress.execute(
                    leavzData.address?.id ?: "",
                    AddressResponse(hasSprinklers = leavzData.hasSprinklers)
                )
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            // A null answer blocks. A "no" is saved at once and the steps rebuilt. A "yes" saves
            // nothing here; hasFence is sent together with the gate size on the gate step.
            BookingStep.ADDRESS_HAS_FENCE -> if (leavzData.hasFence == null) {
                view?.showError(PMException(-1, "Please select a option to Proceed!"))
                return
            } else if (leavzData.hasFence == false) {
                updateAddress.execute(leavzData.address?.id ?: "", AddressResponse(hasFence = false))
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({
                        leavzData.refreshSteps()
                        showPage(leavzData.nextStep())
                    }, { })
            } else {
                leavzData.refreshSteps()
                showPage(leavzData.nextStep())
            }
            BookingStep.ADDRESS_HAS_GATESIZE -> if (leavzData.gateSize == null) {
                view?.showError(PMException(-1, "Please select a option to Proceed!"))
                return
            } else {
                updateAddress.execute(
                    leavzData.address?.id ?: "",
                    AddressResponse(
                        hasFence = leavzData.hasFence,
                        gateSize = leavzData.gateSize,
                        gateDetails = leavzData.gateDetails
                    )
                )
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            BookingStep.PAYEMENT -> {

                // Without a login, nothing is submitted; the user is asked to log in and stays on
                // this step.
                if(valbenexPreferences.authToken.isBlank()){
                    view?.requestLogin()

                }else
                    submitPayment()
            }
            BookingStep.ADD_CARD -> view?.showCard()
            // A custom job needs a login too. It places the order with no card data, and
            // quotationId must be set, because !! throws otherwise.
            BookingStep.CUSTOM_JOB -> if (valbenexPreferences.authToken.isBlank()) {
                view?.requestLogin()

            } else {
                remoteRepo.placeOrder(leavzData.quotationId!!, HashMap())
                    .flatMapCompletable { order ->
                        leavzData.setOrderDetails(order.details)
                        // Photos are uploaded against the new job id. The submitted event and the
                        // next page wait for the upload to finish.
                        buildUploadCompletable(order.jobId, leavzData.photos)
                    }
                    .doOnSubscribe { view?.showLoading() }
                    .doFinally { view?.hideLoading() }
                    .subscribe({
                        EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_QUOTE_SUBMITTED, Bundle().apply {
                            leavzData.quotationId?.let { putString("quotation_id", it) }
                        }))
                        showPage(leavzData.nextStep())
                    }, { e ->
                        view?.handleError(e)
                    })
            }
            else -> {
            }
        }
    }

    /**
     * Entry point. It stores the flow state and the add-on view model, then opens the first page.
     * When an address is already chosen, that page comes after loading its details and quote.
     */
    fun startOrderFlow(
        leavzdata: BookingFlow,
        addOnViewModel: SelectionViewModel
    ) {

        // Published every time a flow starts, before any state is set.
        EventBus.publish(BaseEvent(EventName.EVENT_AB_TEST_EVENT_2))


        leavzData = leavzdata
        this.addOnViewModel = addOnViewModel
        // Marks the flow as having an address whenever a saved address id exists, even before
        // address details are loaded.
        leavzData.hasAddress(valbenexPreferences.savedAddressId.isNotEmpty())
        if (leavzdata.address != null) {
            if (leavzData.addressInfo == null) {
                getAddressInfo.fetchPropertyDetails(leavzData.address?.id ?: "")
                    .flatMap { info ->
                        leavzData.addressInfo = info
                        if (leavzData.shouldCreateQuote()) {
                            if (leavzData.quotationId == null) {
                                remoteRepo.createQuote(
                                    CreateQuoteRequest(ServiceType.Leavz.code, leavzData.address?.id ?: "")
                                )
                            } else {
                                remoteRepo.updateQuote(
                                    leavzData.quotationId ?: "",
                                    hashMapOf("addressId" to leavzData.address?.id)
                                )
                            }
                        } else {
                            Observable.just(QuoteResponse("", null, null, false))
                        }
                    }
                    .doOnSubscribe { view?.showLoading() }
                    .doFinally { view?.hideLoading() }
                    .subscribe({ response ->
                        leavzdata.updateQuoteItems(response.items)
                        leavzdata.updateQuotePrice(response.price)
                        leavzdata.updateQuoteNote(if (response.notes.isEmpty()) null else response.notes)
                        leavzdata.setCustomQuote(response.customJob == true)
                        leavzdata.refreshSteps()
                        showPage(leavzdata.nextStep())
                    }, { e ->
                        leavzdata.updateQuotePrice(null)
                        view?.handleError(e)
                    })
            } else {
                leavzData.refreshSteps()
                showPage(leavzData.nextStep())
            }
        } else {
            leavzData.refreshSteps()
            showPage(leavzData.nextStep())
        }
    }

    /**
     * Every page starts from an empty view and a "NEXT" button; some branches then replace the
     * label or hide the button. The step counter is updated only after the fragment is built, so
     * it reflects any refreshSteps done while building it.
     */
    fun showPage(page: BookingStep) {
        currentPage = page
        view?.showEmpty()
        view?.setButtonText("NEXT")
        val fragment = when (page) {
            BookingStep.CHOOSE_ADDRESS -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_ADDRESS))
                val addressFragment = AddressFragment()
                addressFragment.setService("leavz")
                addressFragment.setFooter(
                    LinkText(
                        StyledText("SERVICE DETAILS > ", R.color.accent, 14),
                        "https://order.yardcare.example/leaves/service-details"
                    )
                )
                addressFragment.arguments = addressFragment.createArguments("Enter your address")
                addressFragment
            }
            BookingStep.ADDRESS_LAWN_SIZE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_LAWN_SIZE))
                val lawnSizeFragment = SelectionPageFragment.newInstance()
                val title = StyledText("How big is your lawn ?")
                val subtitle = StyledText("Give us your best guess.")
                val selection = if (leavzData.lawnSize != null) {
                    PageSelection(leavzData.lawnSize ?: "", leavzData.lawnSqft)
                } else null
                val source = LawnSizeSource(leavzData.address?.id ?: "")
                lawnSizeFragment.setConfig(SelectionPageConfig(title, subtitle, selection, source, null))
                lawnSizeFragment.setOnSelected {
                    leavzData.lawnSize = it.value
                    // The extra is stored as text and later parsed with toInt when the size is
                    // saved.
                    leavzData.lawnSqft = it.extra.toString()
                }
                // Stored for the vision update made when continuing; 0 is sent if none arrives.
                lawnSizeFragment.setOnVisionResult { leavzData.visionResultId = it }
                lawnSizeFragment
            }
            BookingStep.SCHEDULE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_SCHEDULE_SERVICE, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                // A missing remote config falls back to the fixed header and description.
                val config = fireBaseRemoteConfigHelper.getSchedulePageConfig(ServiceType.Leavz)
                val scheduleFragment = SelectionPageFragment.newInstance()
                val title = StyledText(config?.header ?: "Request a date for service:")
                val subtitle = StyledText(config?.description ?: "Services are weather dependent.")
                val selection = if (leavzData.scheduleTime == null) null else PageSelection(leavzData.scheduleTime!!)
                val source = ScheduleSource(
                    ScheduleRepository.Params(leavzData.address?.id ?: "", valbenexPreferences.customerId, "leavz")
                )
                scheduleFragment.setConfig(SelectionPageConfig(title, subtitle, selection, source, null))
                scheduleFragment.setOnSelected { leavzData.scheduleTime = it.value }
                scheduleFragment
            }
            BookingStep.LEAVZ_HEAVY_LIGHT -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_DEBRIS, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                // The analytics event depends on the debris config type; only the "leavz" type
                // gets the help link below.
                if (fireBaseRemoteConfigHelper.getDebrisConfig().type == "leavz") {
                    EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_DEBRIS_LIGHT_HEAVY, Bundle().apply {
                        leavzData.quotationId?.let { putString("quotation_id", it) }
                    }))
                } else {
                    EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_DEBRIS_TREE, Bundle().apply {
                        leavzData.quotationId?.let { putString("quotation_id", it) }
                    }))
                }
                val debrisFragment = ListPageFragment.newInstance()
                val title = StyledText(fireBaseRemoteConfigHelper.getDebrisConfig().title ?: "")
                val source = LeafAmountSource(leavzData.leafAccumulation, fireBaseRemoteConfigHelper)
                val manager = GridLayoutManager(
                    view?.getContext(),
                    fireBaseRemoteConfigHelper.getDebrisConfig().options?.size ?: 2,
                    RecyclerView.VERTICAL,
                    false
                )
                val link = if (fireBaseRemoteConfigHelper.getDebrisConfig().type == "leavz") {
                    LinkText(
                        StyledText("HOW DO I TELL?", R.color.accent, 14),
                        "https://order.yardcare.example/leaves/service-details"
                    )
                } else null
                debrisFragment.setConfig(
                    PageConfig(title, footer = link, source = source, columns = 1, layoutManager = manager)
                )
                debrisFragment.setOnSelectionChanged { list, _ ->
                    leavzData.leafAccumulation = (list?.firstOrNull() as? TextOptionItem)?.option?.value
                }
                debrisFragment
            }
            BookingStep.CHOOSE_PLAN -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_PLANS, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val planFragment = ListPageFragment.newInstance()
                val title = StyledText(fireBaseRemoteConfigHelper.getPlansTitle())
                val source = PlanSource(leavzData)
                val link = LinkText(
                    StyledText("YARD CLEAN UP DETAILS >", R.color.accent, 14),
                    "https://order.yardcare.example/leaves/service-details"
                )
                planFragment.setConfig(PageConfig(title, footer = link, source = source, columns = 1))
                planFragment.setOnSelectionChanged { list, _ ->
                    leavzData.selectedPlan = (list?.firstOrNull() as? PlanItem)?.plan
                }
                planFragment
            }
            BookingStep.PRICE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_MOWZ_FIRST_PRICE, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                // Cleared every time the page is shown, so continue needs a fresh pick and the
                // source gets no preselected id. quotationId must be set, because !! throws
                // otherwise.
                leavzData.mowzPlan = null
                if (fireBaseRemoteConfigHelper.isRecurringPlansEnabled()) {
                    val priceFragment = ListPageFragment.newInstance()
                    val title = StyledText("How often should we mow?")
                    val source = MowzPlanSource(leavzData.quotationId!!, leavzData.mowzPlan?.id)
                    val link = LinkText(
                        StyledText(
                            "Please Note: Your recurring price starts after your first maintenance mow.",
                            R.color.note_text,
                            14
                        ),
                        "",
                        { }
                    )
                    priceFragment.setConfig(PageConfig(title, null, link, source = source, columns = 1))
                    priceFragment.setOnSelectionChanged { list, _ ->
                        leavzData.mowzPlan = (list?.firstOrNull() as? MowzPlanItem)?.plan
                    }
                    priceFragment
                } else {
                    val priceFragment = MowzPriceFragment()
                    priceFragment.setQuotationId(leavzData.quotationId)
                    priceFragment.setService("mowz")
                    priceFragment.setOnPlanSelected {
                        leavzData.mowzPlan = PlanOption(it.price, it.id ?: 0, it.name ?: "")
                    }
                    priceFragment
                }
            }
            BookingStep.CHOOSE_GRASS_LENGTH -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_MOWZ_GRASS_LENGTH, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val grassFragment = ListPageFragment.newInstance()
                val title = StyledText("Select your grass length")
                val icon = R.drawable.grass_length
                val source = GrassLengthSource(leavzData.grassLength?.toInt())
                val link = LinkText(
                    StyledText("SERVICE DETAILS > ", R.color.accent, 14),
                    "https://order.yardcare.example/mowing/service-details"
                )
                grassFragment.setConfig(
                    PageConfig(title, footer = link, iconRes = icon, source = source, columns = 1)
                )
                grassFragment.setOnSelectionChanged { list, _ ->
                    leavzData.grassLength = (list?.firstOrNull() as? ChoiceItem)?.choice?.value ?: 1
                }
                grassFragment
            }
            BookingStep.MOWZ_PLAN -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_MOWZ_PLAN, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val planFragment = ListPageFragment.newInstance()
                val title = StyledText("Would you be interested in recurring mowing service?")
                val grassLength = leavzData.grassLength
                val subtitle = if (grassLength != null && grassLength.toInt() > 1) {
                    StyledText("Recurring pricing starts on your 2nd mow")
                } else null
                val source = MowzPlanSource(leavzData.quotationId!!, leavzData.mowzPlan?.id)
                val link = LinkText(
                    StyledText("RECURRING DETAILS > ", R.color.accent, 14),
                    "https://order.yardcare.example/mowing/recurring/service-details"
                )
                planFragment.setConfig(PageConfig(title, subtitle, link, source = source, columns = 1))
                planFragment.setOnSelectionChanged { list, _ ->
                    leavzData.mowzPlan = (list?.firstOrNull() as? PlanItem)?.plan
                }
                planFragment
            }
            BookingStep.ADDITIONAL_SERVICE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_ADD_ONS, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val currentIndex = leavzData.currentIndex
                // Add-on pages follow each other; the offset from the first one picks the add-on key
                val addonIndex = currentIndex - leavzData.steps.indexOfFirst { it == BookingStep.ADDITIONAL_SERVICE }
                val addOnFragment = AddOnFragment()
                addOnFragment.arguments = bundleOf(
                    "quote_ID_key" to leavzData.quotationId,
                    "addon_key" to leavzData.addonKeys?.getOrNull(addonIndex)
                )
                addOnFragment
            }
            BookingStep.NOTES -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_NOTES, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val notesFragment = NotesFragment()
                notesFragment.setPhotos(leavzData.photos)
                notesFragment.setNotes(leavzData.jobNotes)
                notesFragment.setOnNotesChanged { leavzData.jobNotes = it }
                notesFragment.setOnPhotosChanged { leavzData.photos = it }
                notesFragment
            }
            BookingStep.ADDRESS_HAS_PETS -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_PETS, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val petsFragment = ListPageFragment()
                val title = StyledText("Do you have pets in your yard ?")
                petsFragment.setConfig(PageConfig(title, source = YesNoSource(leavzData.hasPets), columns = 1))
                petsFragment.setOnSelectionChanged { list, _ ->
                    leavzData.hasPets = list?.firstOrNull()?.let { (it as? ChoiceItem)?.choice?.value == 1 }
                }
                petsFragment
            }
            BookingStep.ADDRESS_HAS_SPRINKLERS -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_SPRINKLERS, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val sprinklersFragment = ListPageFragment()
                val title = StyledText("Do you have in-ground sprinklers?")
                sprinklersFragment.setConfig(
                    PageConfig(title, source = YesNoSource(leavzData.hasSprinklers), columns = 1)
                )
                sprinklersFragment.setOnSelectionChanged { list, _ ->
                    leavzData.hasSprinklers = list?.firstOrNull()?.let { (it as? ChoiceItem)?.choice?.value == 1 }
                }
                sprinklersFragment
            }
            BookingStep.ADDRESS_HAS_FENCE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_FENCE, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val fenceFragment = ListPageFragment()
                val title = StyledText("Do you have a fence?")
                fenceFragment.setConfig(PageConfig(title, source = YesNoSource(leavzData.hasFence), columns = 1))
                fenceFragment.setOnSelectionChanged { list, _ ->
                    leavzData.hasFence = list?.firstOrNull()?.let { (it as? ChoiceItem)?.choice?.value == 1 }
                }
                fenceFragment
            }
            BookingStep.ADDRESS_HAS_GATESIZE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_FENCE_CODE, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val gateFragment = ListPageFragment()
                val title = StyledText("How wide is your gate opening?")
                gateFragment.setConfig(PageConfig(title, source = GateSizeSource(leavzData), columns = 1))
                gateFragment.setOnSelectionChanged { list, positions ->
                    val label = (list?.firstOrNull() as? ChoiceItem)?.choice?.label?.text ?: ""
                    // Saved as the label after "Gate Opening:"; an empty selection gives just
                    // "Gate Opening:".
                    leavzData.gateSize = "Gate Opening:$label"
                    // The selected position is kept so the gate options can restore it; null when
                    // none is selected.
                    leavzData.setGateOptionIndex(positions?.firstOrNull())
                }
                gateFragment
            }
            BookingStep.PAYEMENT -> {
                view?.setButtonText("PLACE ORDER")
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_PLACE_ORDER, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val paymentFragment = PaymentFragment()
                // The summary presenter is bound to this same flow state before the payment page
                // receives it.
                leavzOrderSummaryPresenter.bind(leavzData)
                paymentFragment.setPresenter(leavzOrderSummaryPresenter)
                paymentFragment
            }
            BookingStep.ADD_CARD -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_ADD_CARD, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val addCardFragment = AddCardFragment()
                addCardFragment.setOnCardAdded { card ->
                    leavzData.card = card
                    // The next page is shown first, and onCardAdded runs only for a non-null card.
                    showPage(leavzData.nextStep())
                    if (card != null) {
                        leavzData.onCardAdded()
                    }
                }
                addCardFragment
            }
            BookingStep.CUSTOM_JOB -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_QUOTE, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                view?.setButtonText("SUBMIT FOR QUOTE")
                val quoteFragment = CustomQuoteFragment()
                val title = StyledText("Your price per service:")
                val message = StyledText(getLawnSizeQuoteMessage())
                quoteFragment.setConfig(QuotePageConfig(title, null, null, QuoteMessageSource(message, ArrayList())))
                quoteFragment
            }
            BookingStep.SUCCESS -> {
                view?.hideNextButton()
                // Custom quotes skip the order-success event, and the success page gets no
                // quotation id for them.
                if (!leavzData.isCustomQuote()) {
                    EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_PLACE_ORDER_SUCCESS, Bundle().apply {
                        leavzData.quotationId?.let { putString("quotation_id", it) }
                    }))
                }
                EventBus.publish(BaseEvent(EventName.EVENT_AB_TEST_EVENT_6))
                val successFragment = OrderSuccessFragment()
                successFragment.setDetails(leavzData.successDetails)
                successFragment.setAddress(leavzData.address?.addressString)
                successFragment.setQuotationId(if (!leavzData.isCustomQuote()) leavzData.quotationId else null)
                successFragment
            }
            // The next button is hidden because picking an answer moves on by itself. Choice value
            // 1 means yes.
            BookingStep.DO_YOU_NEED_MOWZ_ADD_ON -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_MOWZ_ADD_ON, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                view?.hideNextButton()
                val addOnFragment = ListPageFragment.newInstance()
                val title = StyledText("Do you want to add a lawn mow?")
                val source = MowzAddOnSource()
                val manager = GridLayoutManager(view?.getContext(), 2, RecyclerView.VERTICAL, false)
                val link = LinkText(
                    StyledText("LAWN MOW DETAILS >", R.color.accent, 14),
                    "https://order.yardcare.example/mowing/service-details"
                )
                addOnFragment.setConfig(
                    PageConfig(title, footer = link, source = source, columns = 1, layoutManager = manager)
                )
                addOnFragment.setOnSelectionChanged { list, _ ->
                    val selected = (list?.firstOrNull() as? ChoiceItem)?.choice?.value
                    leavzData.setWantsMowz(selected == 1)
                    leavzData.refreshSteps()
                    if (leavzData.hasMowzSteps()) {
                        showPage(leavzData.nextStep())
                    } else {
                        // Without the lawn mow the mowz part of the quote is cleared
                        leavzData.setCustomQuote(false)
                        leavzData.refreshSteps()
                        // An empty string is sent as the mowz value.
                        postQuotation(hashMapOf("mowz" to ""))
                            .subscribe({ showPage(leavzData.nextStep()) }, { })
                    }
                }
                addOnFragment
            }
        }
        view?.setStepCount(leavzData.steps.size)
        // The counter shows the index plus two, so currentIndex 0 appears as step 2 of steps.size.
        view?.setCurrentStep(leavzData.currentIndex + 2)
        view?.showFragment(fragment, R.anim.slide_in_right, android.R.anim.slide_out_right)
    }

    /**
     * Shared quote update. Progress shows while it runs and hides on success or failure. The
     * custom flag and items are stored before the caller moves on. Errors are handled here and
     * still reach the caller's error handler.
     */
    private fun postQuotation(map: HashMap<String, Any?>) : Observable<QuoteResponse> {
        return remoteRepo.updateQuote(leavzData.quotationId ?: "", map)
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .doOnNext { response ->
                leavzData.setCustomQuote(response.customJob == true)
                leavzData.updateQuoteItems(response.items)
            }
            .doOnError { e ->
                // Error 4059 turns the order into a custom quote instead of failing
                if (e is PMException && e.errorCode == 4059) {
                    leavzData.setCustomQuote(true)
                    leavzData.refreshSteps()
                    // For this code the flow moves ahead from here; the caller's success handler
                    // does not run.
                    showPage(leavzData.nextStep())
                } else {
                    view?.handleError(e)
                }
            }
    }


    /**
     * Needs a non-blank card id; without one the view is asked for a card and nothing is placed.
     */
    private fun submitPayment()
    {
        val cardId = leavzData.card?.id
        if (!cardId.isNullOrBlank()) {
            remoteRepo.placeOrder(
                leavzData.quotationId!!,
                hashMapOf("cardToken" to leavzData.card?.id, "couponCode" to leavzData.couponCode)
            )
                .doOnNext { order ->
                    fireBaseEventsManager.logPurchase(order.amount.toFloat(), leavzData.serviceType, "leavz")
                    appsFlyerEventsManager.logPurchase(order.amount.toFloat(), "leavz")
                    leavzData.setOrderDetails(order.details)
                    EventBus.publish(BaseEvent(EventName.EVENT_AB_TEST_EVENT_1))
                }
                .flatMapCompletable { buildUploadCompletable(it.jobId, leavzData.photos) }
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.hideLoading() }
                .subscribe({ showPage(leavzData.nextStep()) }, { e ->
                    view?.handleError(e)
                })
            return
        }
        view?.requestPaymentCard()
    }


    /**
     * Completes at once when there are no photos or no job id. Otherwise it uploads the files and
     * attaches the result to the job, with the image update running on a worker thread and its
     * result observed on the main thread.
     */
    private fun buildUploadCompletable(jobId: String?, list: List<String>?): Completable {

        return when{
            (list != null && list.isNotEmpty() && jobId != null) -> {
                uploadMultipleFiles.uploadFiles(list).flatMapCompletable {
                    jobService.updateImages(JobImages.Request(jobId, it))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
            else ->{
                Completable.complete()
            }
        }

    }



}
