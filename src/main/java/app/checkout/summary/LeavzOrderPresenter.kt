/*
 * Runs a multi-step booking funnel for a leaf clean-up order. A single shared BookingFlow holds
 * every answer, and a DisposableValueHolder supplies the view. startOrderFlow must run first: it
 * sets leavzData and the add-on selection holder, then shows the first page. For each BookingStep,
 * showPage builds a fragment whose callbacks write the user's choice back into leavzData.
 * onContinueClicked reads that choice, checks it, and sends it to the quote or address backend
 * before moving to nextStep(). Quote responses refresh the price, tags, quotation id and
 * custom-job flag, and buildSteps() is rerun so the remaining step list follows them. The last
 * steps place the order, upload any photos to the new job and show the success page.
 */
package app.checkout.summary

import app.viewmodel.SelectionViewModel
import address.AddressPickerFragment
import address.AddressViewModel2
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
import app.addcard.AddCardFragment2
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.R
import com.valbenex.app.error.PMException
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import com.valbenex.app.landscaping.mowz.view.AddOnFragment2
import com.valbenex.app.landscaping.mowz.view.PlanListFragment
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.app.services.JobService
import app.selnotia.SelnoTiaFragment
import app.selnotia.SelnoTiaData
import app.activity.NavigableView
import io.reactivex.Completable
import io.reactivex.Observable
import veltatra.MulchJobRepository
import melrorix.LawnSizeRepository
import app.mulch.options.SimpleOptionItem
import app.mulch.options.GridOptionItem
import app.funnel3.FunnelOptionsFragment
import app.textinput.TextInputFragment
import app.options.LengthOptions
import app.options.WeightClassOptions
import app.options.YesNoDefaultOptions
import app.options.BodyRequestFetcher
import app.options.YesNoBooleanOptions
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.payments.summary.OrderSummaryFragment
import quoteitems.FenceItemBuilder
import quoteitems.ElmowItemBuilder
import quoteitems.PlanItemBuilder
import app.plans.PlanDataItem
import app.plans.PlanSummaryItem
import app.plans.PlanData
import app.prefs.UserPrefs
import quote.QuoteResponse
import app.funnel.model.QuestionState
import user.profile.AddressRequest
import app.api.job.JobRepository
import app.api.job.QuoteRepository
import app.jobs2.JobScheduleRepository
import wheel.WheelItem
import app.spinner.SpinnerUiModel
import app.spinner.SpinnerFragment
import app.config.ServiceType
import app.data2.ImageUploadRepository
import app.banners.VisionResultUpdater
import app.vision.model.VisionResultUpdate
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Every call on the view goes through view?. When no view is attached, a late network callback
 * still updates leavzData, but its UI calls do nothing. Most requests show the progress indicator
 * on subscribe and hide it in doFinally, so it is hidden on success, error and disposal alike.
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
     * Shared booking state for the whole funnel. Until startOrderFlow assigns it, any method that
     * reads it throws UninitializedPropertyAccessException. Page callbacks write into it, and
     * onContinueClicked and the request chains read it back.
     */
    lateinit var leavzData: BookingFlow
    /**
     * Updated by showPage each time it runs, before the fragment is built.
     */
    private var currentPage =
        BookingStep.CHOOSE_ADDRESS
    /**
     * Set by startOrderFlow. Its selections map of add-on id to quantity is turned into the
     * addonIds payload on the ADDITIONAL_SERVICE step. While it is null, that payload is sent as
     * null.
     */
    private var addOnViewModel: SelectionViewModel? = null

    private val lawnSizeQuoteMessage = "Due to the size of your lawn, we’ll need to get a custom quote from our Pros."
    /**
     * Read by the CUSTOM_JOB page to fill its message text.
     */
    fun getLawnSizeQuoteMessage():String = lawnSizeQuoteMessage

    private val overgrownMessage =
        "Over 10 inches is considered overgrown & we’ll need to get a custom quote from our Pros."


    /**
     * Handles back navigation from the current step. It leaves the funnel through
     * view.launchActivity() when the step counts as the first page. On SUCCESS it returns
     * RESULT_OK with an empty Intent. Any other step goes to previousStep(). For example, SCHEDULE
     * at index 0 with a saved address launches the activity, while SCHEDULE at index 3 shows the
     * step before it.
     */
    fun routeToCurrentPage() {
        when (leavzData.currentStep) {
            BookingStep.CHOOSE_ADDRESS -> view?.launchActivity()
            // With a saved address, lawn size counts as the first page, so back leaves the funnel
            // instead of stepping back.
            BookingStep.ADDRESS_LAWN_SIZE -> if (leavzData.hasAddress)
                view?.launchActivity()
            else
                showPage(leavzData.previousStep())
            // SCHEDULE leaves the funnel only when both conditions hold: a saved address exists
            // and SCHEDULE is the first entry in the step list.
            BookingStep.SCHEDULE -> if (leavzData.hasAddress && leavzData.currentIndex == 0) view?.launchActivity() else showPage(
                leavzData.previousStep()
            )
            // Leaving from the success page reports RESULT_OK. The Intent carries no extras.
            BookingStep.SUCCESS -> view?.launchActivity(Intent(), Activity.RESULT_OK)
            else -> showPage(leavzData.previousStep())
        }
    }


    /**
     * Acts on the NEXT press for the step now shown. A missing answer shows a PMException with
     * code -1 and returns before any request is made. Otherwise the answer goes to the backend,
     * and showPage(nextStep()) runs only from the success callback, so a failed call leaves the
     * user on the same page. Calls made through postQuotation pass an empty error handler, because
     * postQuotation's own doOnError already reports the error or reroutes. addressViewModel is
     * read only on the CHOOSE_ADDRESS step.
     */
    fun onContinueClicked(addressViewModel: AddressViewModel2) {
        when (leavzData.currentStep) {
            BookingStep.CHOOSE_ADDRESS -> {
                // A null address LiveData value means nothing was picked, so the flow stops here.
                if (addressViewModel.mutableAddressLiveData.value == null) {
                    view?.showError(PMException(-1, "Please select address to Proceed!"))
                    return
                }
                // The address is stored before the property lookup, because that request and the
                // quote calls read its id.
                leavzData.address = addressViewModel.mutableAddressLiveData.value


                // Property details are cached in landscapingOptions. When startOrderFlow or an
                // earlier pass already loaded them, the step advances without fetching again or
                // touching the quote.
                if (leavzData.landscapingOptions == null) {
                    // An address with no id is looked up with an empty string.
                    getAddressInfo.fetchPropertyDetails(leavzData.address?.id ?: "")
                        .flatMap { info ->
                            leavzData.landscapingOptions = info
                            // Only when hasDurationMow() is true is a quote created or retargeted
                            // at this point. An existing quotationId is updated with the new
                            // addressId rather than replaced.
                            if (leavzData.hasDurationMow()) {
                                if (leavzData.quotationId == null) {
                                    remoteRepo.createQuote(
                                        AddressRequest(ServiceType.Leavz.name, leavzData.address?.id ?: "")
                                    )
                                } else {
                                    remoteRepo.updateQuote(
                                        leavzData.quotationId ?: "",
                                        hashMapOf("addressId" to leavzData.address?.id)
                                    )
                                }
                            } else {
                                // Placeholder response so the same subscriber still runs. Its
                                // quote id is null and stays null, its price is null and isCustom is
                                // false.
                                Observable.just(QuoteResponse("", null, null, false))
                            }
                        }
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.hideProgress() }
                        .subscribe({ response ->
                            leavzData.tags = response.items
                            leavzData.price = response.price?.toFloat()
                            leavzData.buildSteps()
                            // ifEmpty turns the placeholder's empty id into null, so a later
                            // quotationId == null check still sees no quote. A non-empty id is
                            // kept unchanged.
                            leavzData.quotationId = response.id?.ifEmpty { null }
                            // Only an explicit true marks a custom job; a null or false flag both
                            // give false.
                            leavzData.customJob = response.customJob == true
                            // Steps are rebuilt after the quote fields are stored, so nextStep()
                            // walks a list built from the new values.
                            leavzData.buildSteps()
                            showPage(leavzData.nextStep())
                        }, { e ->
                            leavzData.price = null
                            // On failure the price is cleared and no page change happens, so the
                            // user stays on the address step and can press again.
                            view?.showThrowable(e)
                        })

                } else {
                    showPage(leavzData.nextStep())
                }
            }
            BookingStep.ADDRESS_LAWN_SIZE -> {

                // lawnSize is set only by the lawn size wheel callback, so this check means the
                // wheel was never used on this page.
                if(leavzData.lawnSize == null){
                    view?.showError(PMException(-1, "Please select lawn size to proceed!"))
                    return
                }


                // Fire-and-forget update of the vision record. Both its callbacks are empty and it
                // is not chained to the quote request, so its result never blocks the step. A
                // missing visionResultId is sent as 0, and so is a missing square footage.
                updateAddressSizeToVisionAPI.updateVisionResult(
                    VisionResultUpdate(
                        leavzData.address?.id ?: "",
                        leavzData.visionResultId ?: 0,
                        leavzData.lawnSqft?.toInt() ?: 0
                    )
                ).subscribe({ }, { })

                // The lawn size is saved on the address as its duration before a new quote is
                // requested. The quote is created after the save succeeds, through flatMap.
                updateAddress.updateAddress(
                    leavzData.address?.id ?: "",
                    AddressResponse(duration = leavzData.lawnSqft?.toInt())
                ).flatMap {
                    // This path always creates a fresh quote and does not update the existing one.
                    // The new id then replaces quotationId.
                    remoteRepo.createQuote(AddressRequest(ServiceType.Leavz.name, leavzData.address?.id ?: ""))
                }
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({ response ->
                        leavzData.tags = response.items
                        leavzData.price = response.price?.toFloat()
                        leavzData.quotationId = response.id?.ifEmpty { null }
                        leavzData.customJob = response.customJob == true
                        leavzData.buildSteps()
                        showPage(leavzData.nextStep())
                    }, { e ->
                        leavzData.price = null
                        // On failure the tags are emptied and the steps rebuilt, so the step list
                        // no longer reflects tags from an earlier quote.
                        leavzData.tags = emptyList()
                        leavzData.buildSteps()
                        view?.showThrowable(e)
                    })
            }
            BookingStep.SCHEDULE -> {
                // scheduleTime holds the text of the selected wheel item and is sent as
                // scheduledTime.
                if (leavzData.scheduleTime == null) {
                    view?.showError(PMException(-1, "Please select schedule to Proceed!"))
                    return
                }
                postQuotation(hashMapOf("scheduledTime" to leavzData.scheduleTime))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            BookingStep.LEAVZ_HEAVY_LIGHT -> {
                // leafAccumulation stays null until a grid option is picked on the debris page.
                if (leavzData.leafAccumulation == null) {
                    view?.showError(PMException(-1, "Please select an option to Proceed!"))
                    return
                }
                postQuotation(hashMapOf("leafAccumulation" to leavzData.leafAccumulation))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            // The chosen plan id is sent as a top-level planId, converted with toInt().
            BookingStep.CHOOSE_PLAN -> if (leavzData.quoteRequest == null) {
                view?.showError(PMException(-1, "Please select a plan to Proceed!"))
                return
            } else {
                postQuotation(hashMapOf("planId" to leavzData.quoteRequest?.id?.toInt()))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            // Besides the error message, the view scrolls down to the plans.
            BookingStep.PRICE -> if (leavzData.paymentRequest == null) {
                view?.showError(PMException(-1, "Please select a plan to Proceed!"))
                view?.refreshContent()

                return
            } else {
                // Unlike CHOOSE_PLAN, the plan id here is nested under the mowz key.
                postQuotation(hashMapOf("mowz" to hashMapOf("planId" to leavzData.paymentRequest?.id?.toInt())))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            BookingStep.CHOOSE_GRASS_LENGTH -> {
                // The length page's callback falls back to 1, so this check only fires when no
                // selection was ever made on the page.
                if (leavzData.grassLength == null) {
                    view?.showError(PMException(-1, "Please select a grass length to Proceed!"))
                    return
                }
                // The step list is rebuilt from the chosen length before the update is sent, so
                // nextStep() in the callback walks the rebuilt list.
                leavzData.buildSteps()
                postQuotation(
                    hashMapOf(
                        "mowz" to hashMapOf(
                            "grassLength" to leavzData.grassLength?.toInt(),
                            "isCustom" to leavzData.isCustomJob
                        )
                    )
                ).subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            // Sends the same nested mowz planId payload as the PRICE step.
            BookingStep.MOWZ_PLAN -> if (leavzData.paymentRequest == null) {
                view?.showError(PMException(-1, "Please select a plan to Proceed!"))
                return
            } else {
                postQuotation(hashMapOf("mowz" to hashMapOf("planId" to leavzData.paymentRequest?.id?.toInt())))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            BookingStep.ADDITIONAL_SERVICE -> {
                // Only add-ons with a positive quantity are sent
                val addOns = addOnViewModel?.selections
                    ?.filter { it.value > 0 }
                    ?.map { (addonId, quantity) -> mapOf("addonId" to addonId, "quantity" to quantity) }
                // For example, selections {5 to 2, 7 to 0} give [{addonId 5, quantity 2}]. A null
                // view model sends addonIds as null.
                postQuotation(hashMapOf("addonIds" to addOns))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            BookingStep.NOTES -> {
                // Custom jobs must carry at least one photo. Other jobs may go on without photos
                // or notes.
                if (leavzData.isCustomJob) {
                    if (leavzData.photos.isNullOrEmpty()) {
                        view?.showError(PMException(-1, "For an accurate quote please upload photos."))
                        return
                    }
                }
                // Empty notes are sent as an empty string. Photos are not part of this update;
                // they are uploaded only after the order has a job id.
                postQuotation(hashMapOf("jobNotes" to (leavzData.notes10 ?: "")))
                    .subscribe({ showPage(leavzData.nextStep()) }, { })
            }
            // The pets answer is saved on the address, not on the quote. An error shows the
            // throwable and keeps the page.
            BookingStep.ADDRESS_HAS_PETS -> if (leavzData.hasPets == null) {
                view?.showError(PMException(-1, "Please select a option to Proceed!"))
                return
            } else {
                updateAddress.updateAddress(leavzData.address?.id ?: "", AddressResponse(hasPets = leavzData.hasPets))
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({ showPage(leavzData.nextStep()) }, { e -> view?.showThrowable(e) })
            }
            // Saved on the address like the pets answer, as hasSprinkler.
            BookingStep.ADDRESS_HAS_SPRINKLERS -> if (leavzData.hasSprinklers == null) {
                view?.showError(PMException(-1, "Please select a option to Proceed!"))
                return
            } else {
                updateAddress.updateAddress(
                    leavzData.address?.id ?: "",
                    AddressResponse(hasSprinkler = leavzData.hasSprinklers)
                )
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({ showPage(leavzData.nextStep()) }, { e -> view?.showThrowable(e) })
            }
            // Three cases. No answer shows an error. "No" saves hasFence = false on the address,
            // then rebuilds and advances. "Yes" sends nothing here, because the fence flag is
            // saved together with the gate size on ADDRESS_HAS_GATESIZE.
            BookingStep.ADDRESS_HAS_FENCE -> if (leavzData.hasGateSize == null) {
                view?.showError(PMException(-1, "Please select a option to Proceed!"))
                return
            } else if (leavzData.hasGateSize == false) {
                updateAddress.updateAddress(leavzData.address?.id ?: "", AddressResponse(hasFence = false))
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({
                        leavzData.buildSteps()
                        showPage(leavzData.nextStep())
                    }, { e -> view?.showThrowable(e) })
            } else {
                leavzData.buildSteps()
                showPage(leavzData.nextStep())
            }
            // One address update carries the fence flag and the "Gate Opening:" label. The
            // gateAccessCode field is filled from leavzData.serviceType.
            BookingStep.ADDRESS_HAS_GATESIZE -> if (leavzData.gateSize == null) {
                view?.showError(PMException(-1, "Please select a option to Proceed!"))
                return
            } else {
                updateAddress.updateAddress(
                    leavzData.address?.id ?: "",
                    AddressResponse(
                        hasFence = leavzData.hasGateSize,
                        fenceGateSize = leavzData.gateSize,
                        gateAccessCode = leavzData.serviceType
                    )
                )
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({ showPage(leavzData.nextStep()) }, { e -> view?.showThrowable(e) })
            }
            BookingStep.PAYEMENT -> {

                // A blank session token stops here with view.showLoading(). Only a signed-in
                // session reaches submitPayment.
                if(valbenexPreferences.sessionToken.isBlank()){
                    view?.showLoading()

                }else
                    submitPayment()
            }
            // Continue only clears the view's selection here. This page moves forward through the
            // card callback set up in showPage.
            BookingStep.ADD_CARD -> view?.clearSelection()
            // A custom job needs a login too. It places the order with no card data; a missing
            // quotationId is sent as "".
            BookingStep.CUSTOM_JOB -> if (valbenexPreferences.sessionToken.isBlank()) {
                view?.showLoading()

            } else {
                // order.orderDetails is stored before the photo upload starts, so successDetails
                // is already set even if the upload then fails.
                remoteRepo.placeOrder(leavzData.quotationId ?: "", HashMap())
                    .flatMapCompletable { order ->
                        leavzData.successDetails = order.orderDetails
                        buildUploadCompletable(order.jobId, leavzData.photos)
                    }
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({
                        // The submitted-quote event includes quotation_id only when an id exists.
                        EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_QUOTE_SUBMITTED, Bundle().apply {
                            leavzData.quotationId?.let { putString("quotation_id", it) }
                        }))
                        showPage(leavzData.nextStep())
                    }, { e ->
                        view?.showThrowable(e)
                    })
            }
            else -> {
            }
        }
    }

    /**
     * Entry point of the funnel. It must run before any other method because it assigns leavzData.
     * It publishes the A/B event, stores the flow and the add-on view model, and applies the saved
     * default address. With an address and no cached property details, it runs the same
     * lookup-and-quote chain as CHOOSE_ADDRESS. Otherwise it builds the steps and shows the next
     * one at once. After the assignment, leavzdata and leavzData refer to the same object, so
     * writes through either name land in the same state.
     */
    fun startOrderFlow(
        leavzdata: BookingFlow,
        addOnViewModel: SelectionViewModel
    ) {

        EventBus.publish(BaseEvent(EventName.EVENT_AB_TEST_EVENT_2))


        leavzData = leavzdata
        this.addOnViewModel = addOnViewModel
        // Marks the flow as having an address whenever a saved address id exists, even before
        // address details are loaded; the flow then shows no address step, so it takes the saved
        // address when it was started without one.
        leavzData.hasAddress = !valbenexPreferences.defaultAddress?.id.isNullOrEmpty()
        // A saved address replaces only a missing one; an address already in the passed flow is
        // kept.
        if (leavzData.hasAddress && leavzdata.address == null) leavzdata.address = valbenexPreferences.defaultAddress
        if (leavzdata.address != null) {
            // Cached property details skip the network call, and the flow goes straight to the
            // next step.
            if (leavzData.landscapingOptions == null) {
                getAddressInfo.fetchPropertyDetails(leavzData.address?.id ?: "")
                    .flatMap { info ->
                        leavzData.landscapingOptions = info
                        if (leavzData.hasDurationMow()) {
                            if (leavzData.quotationId == null) {
                                remoteRepo.createQuote(
                                    AddressRequest(ServiceType.Leavz.name, leavzData.address?.id ?: "")
                                )
                            } else {
                                remoteRepo.updateQuote(
                                    leavzData.quotationId ?: "",
                                    hashMapOf("addressId" to leavzData.address?.id)
                                )
                            }
                        } else {
                            // Same placeholder response as in onContinueClicked: empty id, no
                            // items, no price and no custom flag.
                            Observable.just(QuoteResponse("", null, null, false))
                        }
                    }
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({ response ->
                        leavzdata.tags = response.items
                        leavzdata.price = response.price?.toFloat()
                        // An empty id becomes null here too, so no quote is recorded when only the
                        // placeholder ran.
                        leavzdata.quotationId = response.id?.ifEmpty { null }
                        leavzdata.customJob = response.customJob == true
                        leavzdata.buildSteps()
                        // Here buildSteps runs once, after all quote fields are stored, and the
                        // first page comes from nextStep().
                        showPage(leavzdata.nextStep())
                    }, { e ->
                        leavzdata.price = null
                        // On failure no page is shown from this method. The price is cleared and
                        // the error goes to the view.
                        view?.showThrowable(e)
                    })
            } else {
                leavzData.buildSteps()
                showPage(leavzData.nextStep())
            }
        } else {
            // Without any address, the steps are built and the next step is shown with no network
            // call.
            leavzData.buildSteps()
            showPage(leavzData.nextStep())
        }
    }

    /**
     * Makes the given step the visible page. It clears the content, resets the button to NEXT
     * (PAYEMENT and CUSTOM_JOB then replace that text), publishes the step's analytics event with
     * quotation_id when one exists, and builds a fragment whose callbacks store the answer in
     * leavzData. The when is used as an expression over BookingStep with no else branch, so it
     * must name every enum value. A new step value will not compile until it gets a branch here.
     */
    fun showPage(page: BookingStep) {
        currentPage = page
        view?.showEmpty()
        view?.setButtonText("NEXT")
        val fragment = when (page) {
            BookingStep.CHOOSE_ADDRESS -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_ADDRESS))
                val addressFragment = AddressPickerFragment()
                addressFragment.title = "leavz"
                // The address page gets its service-details link through the selectedAddress
                // property.
                addressFragment.selectedAddress = (
                    ServiceDetailsText(
                        StyledText("SERVICE DETAILS > ", R.color.accent, 14),
                        "https://order.yardcare.example/leaves/service-details"
                    )
                )
                addressFragment.arguments = addressFragment.createArguments("Enter your address")
                addressFragment
            }
            BookingStep.ADDRESS_LAWN_SIZE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_LAWN_SIZE))
                val lawnSizeFragment = SpinnerFragment.newInstance()
                val title = StyledText("How big is your lawn ?")
                val subtitle = StyledText("Give us your best guess.")
                // When the user returns to this page, the earlier size and square footage are
                // reselected.
                val selection = if (leavzData.lawnSize != null) {
                    WheelItem(leavzData.lawnSize ?: "", leavzData.lawnSqft)
                } else null
                // Lawn size choices are loaded for the current address id, or for an empty string
                // when there is no address.
                val source = LawnSizeRepository(leavzData.address?.id ?: "")
                lawnSizeFragment.funnelWheelUIModel = SpinnerUiModel(title, subtitle, selection, source, null)
                // The wheel text becomes lawnSize and its value becomes the lawnSqft string. The
                // continue step later parses that string with toInt().
                lawnSizeFragment.onItemSelected = {
                    leavzData.lawnSize = it.text
                    leavzData.lawnSqft = it.value.toString()
                }
                // The value change is kept as visionResultId; continue sends it, or 0 when it is
                // missing.
                lawnSizeFragment.onValueChanged = { leavzData.visionResultId = it }
                lawnSizeFragment
            }
            BookingStep.SCHEDULE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_SCHEDULE_SERVICE, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                // The remote schedule config may be null. Its header and description then fall
                // back to the fixed texts.
                val config = fireBaseRemoteConfigHelper.getSchedulePageConfig(ServiceType.Leavz)
                val scheduleFragment = SpinnerFragment.newInstance()
                val title = StyledText(config?.header ?: "Request a date for service:")
                val subtitle = StyledText(config?.description ?: "Services are weather dependent.")
                val selection = if (leavzData.scheduleTime == null) null else WheelItem(leavzData.scheduleTime!!)
                // Schedule slots are requested with the address id, the customer id and the
                // service name.
                val source = BodyRequestFetcher(
                    JobScheduleRepository.JobScheduleBody(leavzData.address?.id ?: "", valbenexPreferences.customerId, "leavz")
                )
                scheduleFragment.funnelWheelUIModel = SpinnerUiModel(title, subtitle, selection, source, null)
                scheduleFragment.onItemSelected = { leavzData.scheduleTime = it.text }
                scheduleFragment
            }
            BookingStep.LEAVZ_HEAVY_LIGHT -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_DEBRIS, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                // The remote debris type picks which of two extra analytics events is sent. When
                // the type is "leavz", the page also gets a "HOW DO I TELL?" link.
                if (fireBaseRemoteConfigHelper.yardCleanupDebrisOptions.type == "leavz") {
                    EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_DEBRIS_LIGHT_HEAVY, Bundle().apply {
                        leavzData.quotationId?.let { putString("quotation_id", it) }
                    }))
                } else {
                    EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_DEBRIS_TREE, Bundle().apply {
                        leavzData.quotationId?.let { putString("quotation_id", it) }
                    }))
                }
                val debrisFragment = FunnelOptionsFragment.newInstance()
                val title = StyledText(fireBaseRemoteConfigHelper.yardCleanupDebrisOptions.title ?: "")
                val source = WeightClassOptions(leavzData.leafAccumulation, fireBaseRemoteConfigHelper)
                // The grid gets one column per remote debris option, or 2 columns when the options
                // list is null.
                val manager = GridLayoutManager(
                    view?.getContext(),
                    fireBaseRemoteConfigHelper.yardCleanupDebrisOptions.options?.size ?: 2,
                    RecyclerView.VERTICAL,
                    false
                )
                val link = if (fireBaseRemoteConfigHelper.yardCleanupDebrisOptions.type == "leavz") {
                    ServiceDetailsText(
                        StyledText("HOW DO I TELL?", R.color.accent, 14),
                        "https://order.yardcare.example/leaves/service-details"
                    )
                } else null
                debrisFragment.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(title, serviceDetailsText = link, dataSource = source, spanCount = 1, layoutManager = manager)
                )
                // Only a GridOptionItem is accepted. An empty selection or another item type
                // stores null, which the continue check then rejects.
                debrisFragment.onOptionsChanged = { list, _ ->
                    leavzData.leafAccumulation = (list?.firstOrNull() as? GridOptionItem)?.gridOption2?.value
                }
                debrisFragment
            }
            BookingStep.CHOOSE_PLAN -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_PLANS, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val planFragment = FunnelOptionsFragment.newInstance()
                val title = StyledText(fireBaseRemoteConfigHelper.yardCleanupPlanTitle)
                // The plan list is built from the whole booking flow.
                val source = PlanItemBuilder(leavzData)
                val link = ServiceDetailsText(
                    StyledText("YARD CLEAN UP DETAILS >", R.color.accent, 14),
                    "https://order.yardcare.example/leaves/service-details"
                )
                planFragment.funnelOptionsUIModel = (FunnelOptionsUIModel(title, serviceDetailsText = link, dataSource = source, spanCount = 1))
                // Only a PlanSummaryItem yields a plan; anything else clears quoteRequest.
                planFragment.onOptionsChanged = { list, _ ->
                    leavzData.quoteRequest = (list?.firstOrNull() as? PlanSummaryItem)?.planData
                }
                planFragment
            }
            BookingStep.PRICE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_MOWZ_FIRST_PRICE, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                // Every time the page is shown, the plan choice is reset, so the user must pick a
                // plan again before continue accepts the step.
                leavzData.paymentRequest = null
                // A remote flag picks between the options list and PlanListFragment. Both store
                // the chosen plan in paymentRequest.
                if (fireBaseRemoteConfigHelper.isShowNewMowzPlanScreen) {
                    val priceFragment = FunnelOptionsFragment.newInstance()
                    val title = StyledText("How often should we mow?")
                    // Precondition: quotationId must be set when this page is built, since a null
                    // id throws NullPointerException at the !! operator.
                    val source = ElmowItemBuilder(leavzData.quotationId!!, leavzData.paymentRequest?.id)
                    val link = ServiceDetailsText(
                        StyledText(
                            "Please Note: Your recurring price starts after your first maintenance mow.",
                            R.color.note_text,
                            14
                        ),
                        "",
                        { true }
                    )
                    priceFragment.funnelOptionsUIModel = (FunnelOptionsUIModel(title, null, link, dataSource = source, spanCount = 1))
                    priceFragment.onOptionsChanged = { list, _ ->
                        leavzData.paymentRequest = (list?.firstOrNull() as? PlanDataItem)?.planData
                    }
                    priceFragment
                } else {
                    val priceFragment = PlanListFragment()
                    priceFragment.quotationId = leavzData.quotationId
                    priceFragment.jobType = "mowz"
                    // A plan with no id is stored with id 0, and one with no name is stored with
                    // an empty name.
                    priceFragment.onPlanSelected = {
                        leavzData.paymentRequest = PlanData(it.price, it.id ?: 0, it.name ?: "")
                    }
                    priceFragment
                }
            }
            BookingStep.CHOOSE_GRASS_LENGTH -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_MOWZ_GRASS_LENGTH, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val grassFragment = FunnelOptionsFragment.newInstance()
                val title = StyledText("Select your grass length")
                val icon = R.drawable.grass_length
                // Any earlier grass length is passed in so the list can preselect it.
                val source = LengthOptions(leavzData.grassLength?.toInt())
                val link = ServiceDetailsText(
                    StyledText("SERVICE DETAILS > ", R.color.accent, 14),
                    "https://order.yardcare.example/mowing/service-details"
                )
                grassFragment.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(title, serviceDetailsText = link, bottomIcon = icon, dataSource = source, spanCount = 1)
                )
                // Any change stores a length. An empty selection or an item that is not a
                // SimpleOptionItem gives 1.
                grassFragment.onOptionsChanged = { list, _ ->
                    leavzData.grassLength = (list?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.value ?: 1
                }
                grassFragment
            }
            BookingStep.MOWZ_PLAN -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_MOWZ_PLAN, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val planFragment = FunnelOptionsFragment.newInstance()
                val title = StyledText("Would you be interested in recurring mowing service?")
                val grassLength = leavzData.grassLength
                // The second-mow note appears only for lengths above 1. For example, 3 shows it
                // and 1 does not.
                val subtitle = if (grassLength != null && grassLength.toInt() > 1) {
                    StyledText("Recurring pricing starts on your 2nd mow")
                } else null
                // Like the PRICE page, this needs a non-null quotationId.
                val source = ElmowItemBuilder(leavzData.quotationId!!, leavzData.paymentRequest?.id)
                val link = ServiceDetailsText(
                    StyledText("RECURRING DETAILS > ", R.color.accent, 14),
                    "https://order.yardcare.example/mowing/recurring/service-details"
                )
                planFragment.funnelOptionsUIModel = (FunnelOptionsUIModel(title, subtitle, link, dataSource = source, spanCount = 1))
                planFragment.onOptionsChanged = { list, _ ->
                    leavzData.paymentRequest = (list?.firstOrNull() as? PlanDataItem)?.planData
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
                val addOnFragment = AddOnFragment2()
                addOnFragment.arguments = bundleOf(
                    "quote_ID_key" to leavzData.quotationId,
                    "addon_key" to leavzData.tags?.getOrNull(addonIndex)
                )
                addOnFragment
            }
            BookingStep.NOTES -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_NOTES, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val notesFragment = TextInputFragment()
                // The page is seeded with the current photos and notes, and its callbacks write
                // every change straight back.
                notesFragment.images = leavzData.photos
                notesFragment.headerText = leavzData.notes10
                notesFragment.onTextChanged = { leavzData.notes10 = it }
                notesFragment.onImagesChanged = { leavzData.photos = it }
                notesFragment.subtitleText = "Notes for landscaper"
                notesFragment.titleText = "Let us know any additional information about your property."
                notesFragment.counterText = "Photos for landscaper"
                notesFragment.footerText = "+ ADD PHOTOS"
                notesFragment.uploadEnabled = true
                notesFragment
            }
            BookingStep.ADDRESS_HAS_PETS -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_PETS, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val petsFragment = FunnelOptionsFragment()
                val title = StyledText("Do you have pets in your yard ?")
                // The yes/no list is preselected from the stored hasPets value.
                petsFragment.funnelOptionsUIModel = (FunnelOptionsUIModel(title, dataSource = YesNoBooleanOptions(leavzData.hasPets), spanCount = 1))
                // An empty selection stores null, so continue rejects the step. A value of 1 means
                // yes, and any other value means no.
                petsFragment.onOptionsChanged = { list, _ ->
                    leavzData.hasPets = list?.firstOrNull()?.let { (it as? SimpleOptionItem)?.simpleOption?.value == 1 }
                }
                petsFragment
            }
            BookingStep.ADDRESS_HAS_SPRINKLERS -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_SPRINKLERS, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val sprinklersFragment = FunnelOptionsFragment()
                val title = StyledText("Do you have in-ground sprinklers?")
                sprinklersFragment.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(title, dataSource = YesNoBooleanOptions(leavzData.hasSprinklers), spanCount = 1)
                )
                // Same mapping as pets: 1 means yes, other values mean no, and no selection gives
                // null.
                sprinklersFragment.onOptionsChanged = { list, _ ->
                    leavzData.hasSprinklers = list?.firstOrNull()?.let { (it as? SimpleOptionItem)?.simpleOption?.value == 1 }
                }
                sprinklersFragment
            }
            BookingStep.ADDRESS_HAS_FENCE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_FENCE, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val fenceFragment = FunnelOptionsFragment()
                val title = StyledText("Do you have a fence?")
                fenceFragment.funnelOptionsUIModel = (FunnelOptionsUIModel(title, dataSource = YesNoBooleanOptions(leavzData.hasGateSize), spanCount = 1))
                // The fence answer is kept in hasGateSize, which the fence and gate-size continue
                // steps both read.
                fenceFragment.onOptionsChanged = { list, _ ->
                    leavzData.hasGateSize = list?.firstOrNull()?.let { (it as? SimpleOptionItem)?.simpleOption?.value == 1 }
                }
                fenceFragment
            }
            BookingStep.ADDRESS_HAS_GATESIZE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_FENCE_CODE, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val gateFragment = FunnelOptionsFragment()
                val title = StyledText("How wide is your gate opening?")
                gateFragment.funnelOptionsUIModel = (FunnelOptionsUIModel(title, dataSource = FenceItemBuilder(leavzData), spanCount = 1))
                // positions holds the list positions of the selection; the first one is stored as
                // gateOptionIndex.
                gateFragment.onOptionsChanged = { list, positions ->
                    val label = (list?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.content?.text
                    // Saved as the label after "Gate Opening:"; an empty selection gives null.
                    leavzData.gateSize = label?.let { "Gate Opening:$it" }
                    leavzData.gateOptionIndex = positions?.firstOrNull()
                }
                gateFragment
            }
            BookingStep.PAYEMENT -> {
                // Set after the default NEXT text, so this text is the one shown.
                view?.setButtonText("PLACE ORDER")
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_PLACE_ORDER, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val paymentFragment = OrderSummaryFragment()
                // The order summary presenter receives this same BookingFlow object before the
                // fragment attaches it.
                leavzOrderSummaryPresenter.quotation = leavzData
                paymentFragment.attachPresenter(leavzOrderSummaryPresenter)
                paymentFragment
            }
            BookingStep.ADD_CARD -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_ADD_CARD, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                val addCardFragment = AddCardFragment2()
                // The card is stored and the flow moves to the next step first. After that, only a
                // non-null card removes the ADD_CARD step from the list.
                addCardFragment.setCardCallback { card ->
                    leavzData.card = card
                    showPage(leavzData.nextStep())
                    if (card != null) {
                        leavzData.removeAddCardStep()
                    }
                }
                addCardFragment
            }
            BookingStep.CUSTOM_JOB -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_QUOTE, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                // Replaces the NEXT text on the quote page.
                view?.setButtonText("SUBMIT FOR QUOTE")
                val quoteFragment = SelnoTiaFragment()
                val title = StyledText("Your price per service:")
                val message = StyledText(getLawnSizeQuoteMessage())
                quoteFragment.setQuestionState(QuestionState(title, null, null, SelnoTiaData(message, ArrayList())))
                quoteFragment
            }
            // Content is shown at once via hideEmpty. The purchase event and the quotation id for
            // the referral page are both limited to non-custom orders.
            BookingStep.SUCCESS -> {
                view?.hideEmpty()
                if (!leavzData.isCustomJob) {
                    EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_PLACE_ORDER_SUCCESS, Bundle().apply {
                        leavzData.quotationId?.let { putString("quotation_id", it) }
                    }))
                }
                EventBus.publish(BaseEvent(EventName.EVENT_AB_TEST_EVENT_6))
                val successFragment = ReferralSuccessFragment()
                successFragment.setOrderSummary(leavzData.successDetails)
                successFragment.setAddress(leavzData.address?.addressString)
                successFragment.setQuotationId(if (!leavzData.isCustomJob) leavzData.quotationId else null)
                successFragment
            }
            // Here the answer takes effect when the option is tapped, not on continue;
            // onContinueClicked has no branch for this step and does nothing. "Yes" rebuilds the
            // steps and advances right away. "No" clears the custom flag, rebuilds, and sends an
            // empty mowz value before it advances.
            BookingStep.DO_YOU_NEED_MOWZ_ADD_ON -> {
                EventBus.publish(CustomEvent(EventName.EVENT_LEAVZ_MOWZ_ADD_ON, Bundle().apply {
                    leavzData.quotationId?.let { putString("quotation_id", it) }
                }))
                view?.hideEmpty()
                val addOnFragment = FunnelOptionsFragment.newInstance()
                val title = StyledText("Do you want to add a lawn mow?")
                val source = YesNoDefaultOptions()
                // A two-column grid, fixed regardless of remote config.
                val manager = GridLayoutManager(view?.getContext(), 2, RecyclerView.VERTICAL, false)
                val link = ServiceDetailsText(
                    StyledText("LAWN MOW DETAILS >", R.color.accent, 14),
                    "https://order.yardcare.example/mowing/service-details"
                )
                addOnFragment.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(title, serviceDetailsText = link, dataSource = source, spanCount = 1, layoutManager = manager)
                )
                addOnFragment.onOptionsChanged = { list, _ ->
                    val selected = (list?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.value
                    leavzData.hasGrassLength = selected == 1
                    leavzData.buildSteps()
                    if (leavzData.hasGrassLength) {
                        showPage(leavzData.nextStep())
                    } else {
                        // Without the lawn mow the mowz part of the quote is cleared
                        leavzData.customJob = false
                        leavzData.buildSteps()
                        postQuotation(hashMapOf("mowz" to ""))
                            .subscribe({ showPage(leavzData.nextStep()) }, { })
                    }
                }
                addOnFragment
            }
        }
        // These values come from the step list. For example, 8 steps at currentIndex 3 give
        // setResultCode(8) and setTitleRes(5).
        view?.setResultCode(leavzData.steps.size)
        view?.setTitleRes(leavzData.currentIndex + 2)
        // The new page slides in from the right and the old one slides out to the right.
        view?.replaceFragment(fragment, R.anim.slide_in_right, android.R.anim.slide_out_right)
    }

    /**
     * Sends one partial quote update for the current quotationId, or an empty id when there is
     * none. The Observable is cold, so nothing is sent until the caller subscribes. Each response
     * refreshes customJob and tags but not the price. doOnError handles every failure and still
     * passes the error on, which is why callers subscribe with an empty error handler.
     */
    private fun postQuotation(map: HashMap<String, Any?>) : Observable<QuoteResponse> {
        return remoteRepo.updateQuote(leavzData.quotationId ?: "", map)
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .doOnNext { response ->
                leavzData.customJob = response.customJob == true
                leavzData.tags = response.items
            }
            .doOnError { e ->
                // Error 4059 turns the order into a custom quote instead of failing
                if (e is PMException && e.errorCode == 4059) {
                    // The custom flag is set and the steps rebuilt before moving on, so nextStep()
                    // follows the custom-job list.
                    leavzData.customJob = true
                    leavzData.buildSteps()
                    showPage(leavzData.nextStep())
                } else {
                    view?.showThrowable(e)
                }
            }
    }


    /**
     * Places a paid order. A non-blank card id is required, and so is a non-null quotationId,
     * since the !! throws when it is null. The card token and coupon code are sent. The purchase
     * is logged to both trackers with the order price, the order details are stored, and any
     * photos are uploaded to the new job before the next page is shown. Without a card id, no
     * order is placed and only the loading state is hidden.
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
                    fireBaseEventsManager.logPurchase(order.price.toFloat(), leavzData.serviceType, "leavz")
                    // Both trackers receive the same order price, converted to Float.
                    appsFlyerEventsManager.trackPurchase(order.price.toFloat(), "leavz")
                    leavzData.successDetails = order.orderDetails
                    EventBus.publish(BaseEvent(EventName.EVENT_AB_TEST_EVENT_1))
                }
                .flatMapCompletable { buildUploadCompletable(it.jobId, leavzData.photos) }
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({ showPage(leavzData.nextStep()) }, { e ->
                    view?.showThrowable(e)
                })
            return
        }
        // Reached only when no usable card id exists.
        view?.hideLoading()
    }


    /**
     * Uploads photos to a placed job only when photos exist and jobId is not null. In every other
     * case it completes at once, so the order still goes on to the success page. The upload result
     * is passed with jobId to jobService.updateImages, which is subscribed on the io scheduler and
     * observed on the main thread.
     */
    private fun buildUploadCompletable(jobId: String?, list: List<String>?): Completable {

        return when{
            (list != null && list.isNotEmpty() && jobId != null) -> {
                uploadMultipleFiles.uploadImages(list).flatMapCompletable {
                    jobService.updateImages(MulchJobRepository.UpdateImagesBody(jobId, it))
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
