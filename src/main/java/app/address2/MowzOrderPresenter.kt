/*
 * Runs a multi-page booking funnel for a mowing order and keeps every answer in one shared
 * BookingViewModel, mowzData. initialize, or loadMowzQuote, must run first: it stores the models
 * and either loads property details plus a quote or goes straight to the first page. showPage
 * builds the fragment for a BookingStep and wires its callbacks to write answers into mowzData.
 * submitCurrentPage checks and saves the current answer through a quote or address update, then
 * calls showPage(nextStep()), while routeNextStep walks back with previousStep or closes the
 * screen. Quote results pass through applyQuote, onQuoteError and submitOrderFields, and placing
 * an order ends with an image upload before the success page.
 */
package app.address2

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.funnel.model.QuestionState
import app.vision.model.VisionResultUpdate
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import com.valbenex.app.landscaping.mowz.view.AddOnFragment2
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.app.landscaping.mowz.view.PlanListFragment
import com.valbenex.app.services.JobService
import app.options.FenceGateOptions
import app.options.LengthOptions
import app.options.WeightClassOptions
import app.options.YesNoDefaultOptions
import app.options.ElmowPlanOptions
import app.options.PlanListProvider
import app.options.BodyRequestFetcher
import app.options.YesNoBooleanOptions
import app.plans.PlanData
import app.plans.PlanDataItem
import app.plans.PlanSummaryItem
import app.selnotia.SelnoTiaData
import app.selnotia.SelnoTiaFragment
import booking.BookingStep
import booking.BookingViewModel
import app.banners.VisionResultUpdater
import address.AddressPickerFragment
import address.AddressViewModel2
import wheel.WheelItem
import app.ui.CheckoutView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import quote.QuoteResponse
import app.prefs.UserPrefs
import app.viewmodel.SelectionViewModel
import app.textinput.TextInputFragment
import app.spinner.SpinnerFragment
import app.spinner.SpinnerUiModel
import app.di.factory.DisposableValueHolder
import veltatra.MulchJobRepository
import events.EventBus
import app.analytics2.AppsFlyerTracker
import app.jobs2.JobScheduleRepository
import app.analytics3.BaseEvent
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import melrorix.LawnSizeRepository
import app.mulch.options.GridOptionItem
import app.mulch.options.SimpleOptionItem
import app.generated.StringIds
import app.generated.DrawableIds
import addressupdate.AddressUpdateUseCase
import app.funnel3.FunnelOptionsFragment
import property.PropertyDetailsLoader
import dialogs2.AlertDialogFragment
import app.addcard.AddCardFragment2
import app.data2.ImageUploadRepository
import app.payments.summary.OrderSummaryFragment
import app.api.job.QuoteRepository
import app.config.ServiceType
import user.profile.AddressRequest
import javax.inject.Inject

/**
 * The repositories arrive by injection and the view comes from DisposableValueHolder. The view is
 * nullable, so every UI call uses view?. and is skipped when no view is attached.
 */
class MowzOrderPresenter @Inject constructor(
    private val uploadMultipleFiles: ImageUploadRepository,
    private val jobService: JobService,
    private val valbenexPreferences: UserPrefs,
    private val updateAddress: AddressUpdateUseCase,
    private val getAddressInfo: PropertyDetailsLoader,
    private val updateAddressSizeToVisionAPI: VisionResultUpdater,
    private val remoteRepo: QuoteRepository,
    private val fireBaseEventsManager: FirebaseEventsManager,
    private val fireBaseRemoteConfigHelper: RemoteConfigSource,
    private val appsFlyerEventsManager: AppsFlyerTracker,
    private val mowzOrderSummaryPresenter: CheckoutPresenter
) : DisposableValueHolder<CheckoutView>() {

    /**
     * Set only by initialize. When it is null, the ADDITIONAL_SERVICE branch builds a null list
     * and sends "addonIds" as null.
     */
    private var addOnViewModel: SelectionViewModel? = null
    /**
     * lateinit, so calling showPage, submitCurrentPage or routeNextStep before initialize sets it
     * throws UninitializedPropertyAccessException. loadMowzQuote also ends in showPage, which
     * reads this field.
     */
    lateinit var mowzData: BookingViewModel
    /**
     * Shown as the body text of the CUSTOM_JOB page.
     */
    private val lawnQuoteMessage = "Due to the size of your lawn, we\u2019ll need to get a custom quote from our Pros."

    /**
     * Places the order for the current quote and moves on only after any note images are uploaded.
     * A null card, a null id or a blank id stops here with showCardRequired. quotationId must
     * already be set, because the !! below throws otherwise.
     */
    private fun submitPayment() {

        val payment = mowzData.card

        if (payment?.id.isNullOrBlank()) {
            view?.showCardRequired()
            return
        }
        // recurringId is sent only when the Leavz add-on was chosen, and then it carries
        // serviceSummary. Otherwise the map holds a null value for that key.
        val id = if (mowzData.hasLeavzAddOn) mowzData.serviceSummary else null
        // The chain runs in order: log the purchase and store the order details, then upload
        // images, and only when the Completable finishes is the next page shown. Any error reaches
        // handleError and the page stays.
        remoteRepo.placeOrder(
            mowzData.quotationId!!,
            hashMapOf(
                "cardToken" to mowzData.card?.id,
                "couponCode" to mowzData.description,
                "recurringId" to id
            )
        )
            .doOnNext {
                // The order price is converted to Float for both analytics calls, and the service
                // type is passed to one of them.
                fireBaseEventsManager.logPurchase(it.price.toFloat(), mowzData.serviceType, "mowz")
                appsFlyerEventsManager.trackPurchase(it.price.toFloat(), "mowz")
                // planName is read later by the SUCCESS page through setOrderSummary, so it must
                // be stored before the next page is shown.
                mowzData.planName = it.orderDetails
            }
            .flatMapCompletable {
                // Completes at once when there are no images or the response has no jobId.
                uploadImages(it.jobId, mowzData.images)
            }
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.hideLoading() }
            .subscribe(
                { showPage(mowzData.nextStep()) },
                { view?.handleError(it) }
            )
    }

    /**
     * Back navigation. isActivityCompleted matters only on the SUCCESS page, where true finishes
     * the activity. Address and lawn-size pages close the activity instead of stepping back when
     * there is nothing earlier to show.
     */
    fun routeNextStep(isActivityCompleted: Boolean) {
        when (mowzData.currentStep) {
            BookingStep.CHOOSE_ADDRESS ->
                view?.closeActivity()
            // When addressLocked is set, the address page is not shown again and back closes the
            // activity. Otherwise the previous step is shown.
            BookingStep.ADDRESS_LAWN_SIZE -> {
                if (mowzData.addressLocked)
                    view?.closeActivity()
                else showPage(mowzData.previousStep())
            }
            BookingStep.CHOOSE_GRASS_LENGTH -> {
                // Example: with addressLocked true and stepIndex 0, back closes the activity. When
                // hasLeavzAddOn is true, back also closes no matter where the step index stands.
                if (mowzData.hasLeavzAddOn || (mowzData.addressLocked && mowzData.stepIndex == 0))
                    view?.closeActivity()
                else showPage(mowzData.previousStep())
            }
            BookingStep.SUCCESS -> {
                if (isActivityCompleted)
                    view?.finishActivity()
                else {
                    // The Intent is empty and the request code is -1.
                    view?.startActivityForResult(Intent(), -1)
                }
            }
            else -> showPage(mowzData.previousStep())
        }
    }

    /**
     * Forward navigation for the page that is showing. Each branch first checks that its answer is
     * set; if not, it shows a PMException with code -1 and returns without moving. It then saves
     * the answer and calls showPage(nextStep()) only from the success callback, so a failed save
     * leaves the user on the same page.
     */
    fun submitCurrentPage(addressViewModel: AddressViewModel2) {
        when (mowzData.currentStep) {
            BookingStep.CHOOSE_ADDRESS -> {
                // The address is read from the LiveData value, so a null value means nothing has
                // been picked yet.
                if (addressViewModel.mutableAddressLiveData.value == null) {
                    view?.showError(PMException(-1, "Please select address to Proceed!"))
                    return
                }
                mowzData.onAddressSelected(addressViewModel.mutableAddressLiveData.value)
                // Property details are fetched only once. When landscapingOptions is already set,
                // the page advances without any network call.
                if (mowzData.landscapingOptions == null)
                    // An address without an id sends an empty string as the id.
                    getAddressInfo.fetchPropertyDetails(mowzData.address?.id ?: "")
                        .flatMap {
                            mowzData.landscapingOptions = it
                            // hasDurationMow decides whether a real quote is requested. A quote is
                            // created on the first pass; on later passes the existing quote only
                            // gets its addressId replaced.
                            if (mowzData.hasDurationMow()) {
                                if (mowzData.quotationId == null) {
                                    remoteRepo.createQuote(
                                        AddressRequest(
                                            ServiceType.Mowz.name,
                                            addressViewModel.mutableAddressLiveData.value?.id ?: ""
                                        )
                                    )
                                } else {
                                    remoteRepo.updateQuote(
                                        mowzData.quotationId ?: "",
                                        hashMapOf("addressId" to addressViewModel.mutableAddressLiveData.value?.id)
                                    )
                                }
                            } else {
                                // A fixed QuoteResponse is emitted here, so applyQuote still runs
                                // and builds the steps without a network quote.
                                Observable.just(QuoteResponse("", null, null, false))
                            }
                        }
                        .doOnSubscribe { view?.startProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe(::applyQuote, ::onQuoteError)
                else
                    showPage(mowzData.nextStep())
            }
            // Saving a lawn size starts three requests. The vision update is not waited on and its
            // result and errors are ignored. The address duration is updated, and then a new quote
            // is created, whose result replaces quotationId in applyQuote.
            BookingStep.ADDRESS_LAWN_SIZE -> {
                if (mowzData.lawnSize == null) {
                    view?.showError(PMException(-1, "Please select lawn size to proceed!"))
                    return
                }
                // Example: when lawnArea is null and lawnSizeCode is "4", this sends 0 as the area
                // and 4 as the code.
                updateAddressSizeToVisionAPI.updateVisionResult(
                    VisionResultUpdate(
                        mowzData.address?.id ?: "",
                        mowzData.lawnArea ?: 0,
                        mowzData.lawnSizeCode?.toInt() ?: 0
                    )
                ).subscribe({}, {})
                // createQuote runs only after the address update emits, so the new quote is priced
                // from the updated duration.
                updateAddress.updateAddress(
                    mowzData.address?.id ?: "",
                    AddressResponse(duration = mowzData.lawnSizeCode?.toInt())
                )
                    .flatMap {
                        remoteRepo.createQuote(
                            AddressRequest(ServiceType.Mowz.name, mowzData.address?.id ?: "")
                        )
                    }
                    .doOnSubscribe { view?.startProgress() }
                    .doFinally { view?.stopProgress() }
                    .subscribe(::applyQuote, ::onQuoteError)
            }
            // The steps are rebuilt before the update is sent. The grass length and custom flag
            // are sent only when a quote exists; with a null quotationId nothing is sent and the
            // page does not advance.
            BookingStep.CHOOSE_GRASS_LENGTH -> {
                if (mowzData.grassLength == null) {
                    view?.showError(PMException(-1, "Please select grass length to Proceed!"))
                    return
                }
                mowzData.buildSteps()
                if (mowzData.quotationId != null)
                    submitOrderFields(
                        hashMapOf(
                            "grassLength" to mowzData.grassLength,
                            "isCustom" to mowzData.customJob
                        )
                    ).subscribe({ showPage(mowzData.nextStep()) }, {})
            }

            // scheduleDate holds the text of the wheel item chosen on the SCHEDULE page, and it is
            // sent as is.
            BookingStep.SCHEDULE -> {
                if (mowzData.scheduleDate == null) {
                    view?.showError(PMException(-1, "Please select schedule to Proceed!"))
                    return
                }
                submitOrderFields(hashMapOf("scheduledTime" to mowzData.scheduleDate))
                    .subscribe({ showPage(mowzData.nextStep()) }, {})
            }

            // paymentSource is set from the plan list's first selected PlanDataItem. Its id is
            // converted to Int for planId.
            BookingStep.CHOOSE_PLAN -> {
                if (mowzData.paymentSource == null) {
                    view?.showError(PMException(-1, "Please select a plan to Proceed!"))
                    return
                }
                submitOrderFields(hashMapOf("planId" to mowzData.paymentSource?.id?.toInt()))
                    .subscribe({ showPage(mowzData.nextStep()) }, {})
            }
            BookingStep.LEAVZ_HEAVY_LIGHT -> {
                if (mowzData.leafAccumulation == null) {
                    view?.showError(PMException(-1, "Please select an option to Proceed!"))
                    return
                }
                // leafAccumulation is sent inside a nested "leavz" map, not as a top-level field.
                submitOrderFields(hashMapOf("leavz" to hashMapOf("leafAccumulation" to mowzData.leafAccumulation)))
                    .subscribe({ showPage(mowzData.nextStep()) }, {})
            }
            BookingStep.ADDITIONAL_SERVICE -> {
                // Only add-ons with a quantity above zero are sent. Example: selections {a=2, b=0}
                // become [{addonId=a, quantity=2}].
                val list = addOnViewModel?.selections?.filter { it.value > 0 }
                    ?.map {
                        mapOf("addonId" to it.key, "quantity" to it.value)
                    }
                submitOrderFields(hashMapOf("addonIds" to list))
                    .subscribe({ showPage(mowzData.nextStep()) }, {})
            }
            // The chosen plan is sent together with leafAccumulation under "leavz", so the earlier
            // debris answer is sent again with it.
            BookingStep.LEAVZ_PLAN -> {
                if (mowzData.pendingPayment == null) {
                    view?.showError(PMException(-1, "Please select a plan to Proceed!"))
                    return
                }
                submitOrderFields(
                    hashMapOf(
                        "leavz" to hashMapOf(
                            "leafAccumulation" to mowzData.leafAccumulation,
                            "planId" to mowzData.pendingPayment?.id?.toInt()
                        )
                    )
                ).subscribe({ showPage(mowzData.nextStep()) }, {})
            }
            // Pets, sprinklers and fence answers are saved on the address, not on the quote. The
            // progress indicator wraps the call, and errors go to handleError.
            BookingStep.ADDRESS_HAS_PETS -> {
                if (mowzData.hasPets == null) {
                    view?.showError(PMException(-1, "Please select a option to Proceed!"))
                    return
                }
                updateAddress.updateAddress(
                    mowzData.address?.id ?: "",
                    AddressResponse(hasPets = mowzData.hasPets)
                )
                    .doOnSubscribe { view?.startProgress() }
                    .doFinally { view?.stopProgress() }
                    .subscribe({ showPage(mowzData.nextStep()) }, { view?.handleError(it) })
            }
            BookingStep.ADDRESS_HAS_SPRINKLERS -> {
                if (mowzData.hasSprinkler == null) {
                    view?.showError(PMException(-1, "Please select a option to Proceed!"))
                    return
                }
                updateAddress.updateAddress(
                    mowzData.address?.id ?: "",
                    AddressResponse(hasSprinkler = mowzData.hasSprinkler)
                )
                    .doOnSubscribe { view?.startProgress() }
                    .doFinally { view?.stopProgress() }
                    .subscribe({ showPage(mowzData.nextStep()) }, { view?.handleError(it) })
            }
            // hasGateSize holds the answer to the fence question. A "no" is saved at once as
            // hasFence=false. A "yes" is saved later together with the gate details. The steps are
            // rebuilt in both cases before moving on.
            BookingStep.ADDRESS_HAS_FENCE -> {
                if (mowzData.hasGateSize == null) {
                    view?.showError(PMException(-1, "Please select a option to Proceed!"))
                    return
                }
                // Only false reaches this call; true takes the else branch.
                if (mowzData.hasGateSize == false)
                    updateAddress.updateAddress(
                        mowzData.address?.id ?: "",
                        AddressResponse(hasFence = false)
                    )
                        .doOnSubscribe { view?.startProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe(
                            {
                                // The steps are rebuilt after the save succeeds, so nextStep reads
                                // the rebuilt list.
                                mowzData.buildSteps()
                                showPage(mowzData.nextStep())
                            },
                            { view?.handleError(it) }
                        )
                else {
                    mowzData.buildSteps()
                    showPage(mowzData.nextStep())
                }
            }
            BookingStep.ADDRESS_HAS_GATESIZE -> {
                if (mowzData.gateSize == null) {
                    view?.showError(PMException(-1, "Please select a option to Proceed!"))
                    return
                }
                // hasFence, gateSize and the gate code are saved together in one address update.
                updateAddress.updateAddress(
                    mowzData.address?.id ?: "",
                    AddressResponse(
                        hasFence = mowzData.hasGateSize,
                        fenceGateSize = mowzData.gateSize,
                        gateAccessCode = mowzData.gateCode
                    )
                )
                    .doOnSubscribe { view?.startProgress() }
                    .doFinally { view?.stopProgress() }
                    .subscribe({ showPage(mowzData.nextStep()) }, { view?.handleError(it) })
            }
            // Notes are always sent, and a null note becomes an empty string.
            BookingStep.NOTES -> {
                submitOrderFields(
                    hashMapOf(
                        "jobNotes" to (mowzData.notes3 ?: "")
                    )
                ).subscribe({ showPage(mowzData.nextStep()) }, {})
            }
            // A blank aaid sends the user to login instead of submitting. Otherwise the order is
            // placed with an empty field map, its details are stored in planName and any images
            // are uploaded before the event is published and the page advances.
            BookingStep.CUSTOM_JOB -> {
                if (valbenexPreferences.aaid.isBlank()) {
                    view?.showLogin()
                } else
                    remoteRepo.placeOrder(mowzData.quotationId ?: "", hashMapOf())
                        .flatMapCompletable {
                            mowzData.planName = it.orderDetails
                            uploadImages(it.jobId, mowzData.images)
                        }
                        .doOnSubscribe { view?.showLoading() }
                        .doFinally { view?.hideLoading() }
                        .subscribe(
                            {
                                // Published only after the upload finishes, and the quotation id
                                // is added to the Bundle only when it is set.
                                EventBus.publish(
                                    CustomEvent(
                                        EventName.EVENT_MOWZ_QUOTE_SUBMITTED,
                                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                                    )
                                )
                                showPage(mowzData.nextStep())
                            },
                            { view?.handleError(it) }
                        )
            }
            // Uses the same login check as CUSTOM_JOB before submitPayment runs.
            BookingStep.PAYEMENT -> {
                if (valbenexPreferences.aaid.isBlank()) {
                    view?.showLogin()
                } else
                    submitPayment()
            }
            // showPage clears paymentSource each time the PRICE page opens, so a plan must be
            // picked on every visit. Without one, the price is shown again next to the error.
            BookingStep.PRICE -> {
                if (mowzData.paymentSource == null) {
                    view?.showError(PMException(-1, "Please select a plan to Proceed!"))
                    view?.showPrice()
                    return
                }
                submitOrderFields(hashMapOf("planId" to mowzData.paymentSource?.id?.toInt()))
                    .subscribe(
                        {
                            // The steps are rebuilt after the plan is saved and before moving on.
                            mowzData.buildSteps()
                            showPage(mowzData.nextStep())
                        },
                        {
                        }
                    )
            }
            // This only clears the input. The card page moves on from its own card callback in
            // showPage.
            BookingStep.ADD_CARD -> view?.clearInput()
            else -> {
            }
        }
    }

    /**
     * Entry point that must run before the other public methods. It stores the shared models and
     * works out addressPrefilled. With a preset address whose property details are not loaded yet,
     * it fetches them and a quote under the full loading indicator. In every other case it builds
     * the steps and shows the first page.
     */
    fun initialize(
        mowzData: BookingViewModel,
        addressViewModel: AddressViewModel2,
        addOnViewModel: SelectionViewModel
    ) {
        this.mowzData = mowzData
        this.addOnViewModel = addOnViewModel
        // The address counts as prefilled when a signed-in customer opened the order with one.
        mowzData.addressPrefilled = valbenexPreferences.customerId.isNotEmpty() && mowzData.address != null

        // With no preset address, the funnel starts with no network call.
        if (mowzData.address != null) {
            if (mowzData.landscapingOptions == null)
                getAddressInfo.fetchPropertyDetails(mowzData.address?.id ?: "")
                    .flatMap {
                        mowzData.landscapingOptions = it
                        if (mowzData.hasDurationMow()) {
                            if (mowzData.quotationId == null) {
                                // This quote uses the preset mowzData.address.
                                remoteRepo.createQuote(
                                    AddressRequest(
                                        ServiceType.Mowz.name,
                                        mowzData.address?.id ?: ""
                                    )
                                )
                            } else {
                                remoteRepo.updateQuote(
                                    mowzData.quotationId ?: "",
                                    hashMapOf("addressId" to mowzData.address?.id)
                                )
                            }
                        } else {
                            // The same fixed response as in submitCurrentPage, so applyQuote
                            // builds the steps here as well.
                            Observable.just(QuoteResponse("", null, null, false))
                        }
                    }
                    .doOnSubscribe { view?.showLoading() }
                    .doFinally { view?.hideLoading() }
                    .subscribe(::applyQuote, ::onQuoteError)
            else {
                // Property details were already loaded, so the steps are rebuilt and the first
                // page is shown without a new quote.
                mowzData.buildSteps()
                showPage(mowzData.nextStep())
            }
        } else {
            mowzData.buildSteps()
            showPage(mowzData.nextStep())
        }
    }

    /**
     * Builds and shows the fragment for one step. Each page publishes an analytics event, most
     * with quotation_id when one exists, and wires callbacks that write the user's answer straight
     * into mowzData. The when is used as an expression with no else, so it must cover every
     * BookingStep value.
     */
    fun showPage(page: BookingStep) {
        // The button text is reset to NEXT first, so the branches below that set their own label
        // override it.
        view?.showProgress()
        view?.setButtonText("NEXT")

        val fragment: AlertDialogFragment = when (page) {
            BookingStep.CHOOSE_ADDRESS -> {
                EventBus.publish(CustomEvent(EventName.EVENT_MOWZ_ADDRESS))
                // The address page has no selection callback here. submitCurrentPage reads the
                // pick from AddressViewModel2 instead.
                AddressPickerFragment().apply {
                    title = "mowz"
                    selectedAddress = (
                        ServiceDetailsText(
                            StyledText("SERVICE DETAILS", StringIds.primary, 14),
                            "https://order.yardcare.example/mowing/service-details"
                        )
                    )
                    arguments = createArguments("Enter your address")
                }
            }
            BookingStep.ADDRESS_LAWN_SIZE -> {
                EventBus.publish(CustomEvent(EventName.EVENT_MOWZ_LAWN_SIZE))
                val spinner = SpinnerFragment.newInstance()
                val title = StyledText("How big is your lawn ?")
                val subtitle = StyledText("Give us your best guess.")
                var selected: WheelItem? = null
                // When the page is revisited, the earlier choice is preselected on the wheel.
                if (mowzData.lawnSize != null) {
                    selected = WheelItem(mowzData.lawnSize ?: "", mowzData.lawnSizeCode)
                }
                spinner.funnelWheelUIModel = (
                    SpinnerUiModel(title, subtitle, selected, LawnSizeRepository(mowzData.address?.id ?: ""), null)
                )
                // The wheel text is kept as lawnSize and its value as a string code.
                // submitCurrentPage converts the code back with toInt.
                spinner.onItemSelected = {
                    mowzData.lawnSize = it.text
                    mowzData.lawnSizeCode = it.value.toString()
                }
                // lawnArea is sent to the vision update when the lawn size page is submitted.
                spinner.onValueChanged = { mowzData.lawnArea = it }
                spinner
            }
            BookingStep.CHOOSE_GRASS_LENGTH -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_GRASS_LENGTH,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                val options = FunnelOptionsFragment.newInstance()
                options.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(
                        StyledText("Select your grass length"),
                        serviceDetailsText = ServiceDetailsText(
                            StyledText("SERVICE DETAILS", StringIds.primary, 14),
                            "https://order.yardcare.example/mowing/service-details"
                        ),
                        bottomIcon = DrawableIds.grassLengthIcon,
                        dataSource = LengthOptions(mowzData.grassLength?.toInt()),
                        spanCount = 1
                    )
                )
                // Example: a selected option with value 3 stores "3". No selection, or an item
                // that is not a SimpleOptionItem, stores "1".
                options.onOptionsChanged = { list, _ ->
                    val item = list?.firstOrNull() as? SimpleOptionItem
                    mowzData.grassLength = (item?.simpleOption?.value ?: 1).toString()
                }
                options
            }
            BookingStep.SCHEDULE -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_SCHEDULE_SERVICE,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                // The remote config may return null or lack a header or description, in which case
                // the fixed texts below are used.
                val config = fireBaseRemoteConfigHelper.getSchedulePageConfig(ServiceType.Mowz)
                val spinner = SpinnerFragment.newInstance()
                val title = StyledText(config?.header ?: "Request a date for service:")
                val subtitle = StyledText(config?.description ?: "Services are weather dependent.")
                // The !! runs only after the null check on the same property.
                val selected = if (mowzData.scheduleDate == null) null else WheelItem(mowzData.scheduleDate!!)
                // Dates for the wheel are fetched with a body built from the address id, the
                // customer id and the job type "mowz".
                val scheduleBody = JobScheduleRepository.JobScheduleBody(
                    mowzData.address?.id ?: "",
                    valbenexPreferences.customerId,
                    "mowz"
                )
                spinner.funnelWheelUIModel = (SpinnerUiModel(title, subtitle, selected, BodyRequestFetcher(scheduleBody), null))
                spinner.onItemSelected = { mowzData.scheduleDate = it.text }
                spinner
            }
            BookingStep.CHOOSE_PLAN -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_PLAN,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                val options = FunnelOptionsFragment.newInstance()
                var subtitle: StyledText? = null
                val grassLength = mowzData.grassLength
                // Example: a grassLength of "3" shows the recurring-pricing subtitle, while "1" or
                // a null length shows none.
                if (grassLength != null && grassLength.toInt() > 1) {
                    subtitle = StyledText("Recurring pricing starts on your 2nd mow")
                }
                options.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(
                        StyledText("Would you be interested in Recurring Mowing Service?"),
                        subtitle,
                        ServiceDetailsText(
                            StyledText("FULL SERVICE DETAILS > ", StringIds.primary, 14),
                            "https://order.yardcare.example/mowing/recurring/service-details"
                        ),
                        dataSource = PlanListProvider(mowzData),
                        spanCount = 1
                    )
                )
                // An item that is not a PlanDataItem, or an empty selection, sets paymentSource to
                // null, which keeps the CHOOSE_PLAN submit blocked.
                options.onOptionsChanged = { list, _ ->
                    mowzData.paymentSource = (list?.firstOrNull() as? PlanDataItem)?.planData
                }
                options
            }
            BookingStep.LEAVZ_HEAVY_LIGHT -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_LEAVZ_DEBRIS,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                val options = FunnelOptionsFragment.newInstance()
                val title = StyledText(fireBaseRemoteConfigHelper.yardCleanupDebrisOptions.title ?: "")
                val optionsProvider = WeightClassOptions(mowzData.leafAccumulation, fireBaseRemoteConfigHelper)
                // The grid has one column per debris option listed in the remote config.
                val manager = GridLayoutManager(
                    view?.context,
                    fireBaseRemoteConfigHelper.yardCleanupDebrisOptions.options.size,
                    1,
                    false
                )
                var serviceDetails: ServiceDetailsText? = null
                // The details link appears only when the remote-config type equals "leavz".
                if (fireBaseRemoteConfigHelper.yardCleanupDebrisOptions.type == "leavz") {
                    serviceDetails = ServiceDetailsText(
                        StyledText("HOW DO I TELL?", StringIds.primary, 14),
                        "https://order.yardcare.example/leaves/service-details"
                    )
                }
                options.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(
                        title,
                        serviceDetailsText = serviceDetails,
                        dataSource = optionsProvider,
                        spanCount = 1,
                        layoutManager = manager
                    )
                )
                // With no GridOptionItem chosen, leafAccumulation becomes null and the page cannot
                // be submitted.
                options.onOptionsChanged = { list, _ ->
                    val item = list?.firstOrNull() as? GridOptionItem
                    mowzData.leafAccumulation = item?.gridOption2?.value
                }
                options
            }
            BookingStep.ADDITIONAL_SERVICE -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_ADD_ONS,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                // Position of the current page among the add-on pages
                val addOnIndex = mowzData.stepIndex - mowzData.steps.indexOf(BookingStep.ADDITIONAL_SERVICE)
                // Example: the first ADDITIONAL_SERVICE entry in steps is at index 5 and stepIndex
                // is 7, so addOnIndex is 2 and the third add-on key is used. getOrNull gives null
                // when the index is past the end of tags.
                AddOnFragment2().apply {
                    // The fragment gets the quote id and the add-on key chosen by addOnIndex as
                    // its arguments.
                    arguments = bundleOf(
                        "quote_ID_key" to mowzData.quotationId,
                        "addon_key" to mowzData.tags?.getOrNull(addOnIndex)
                    )
                }
            }
            BookingStep.LEAVZ_PLAN -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_LEAVZ_PLANS,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                val options = FunnelOptionsFragment.newInstance()
                options.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(
                        StyledText(fireBaseRemoteConfigHelper.yardCleanupPlanTitle),
                        serviceDetailsText = ServiceDetailsText(
                            StyledText("YARD CLEAN UP DETAILS >", StringIds.primary, 14),
                            "https://order.yardcare.example/leaves/service-details"
                        ),
                        dataSource = ElmowPlanOptions(mowzData),
                        spanCount = 1
                    )
                )
                // The chosen plan is kept in pendingPayment, which LEAVZ_PLAN checks and sends.
                options.onOptionsChanged = { list, _ ->
                    mowzData.pendingPayment = (list?.firstOrNull() as? PlanSummaryItem)?.planData
                }
                options
            }
            BookingStep.ADDRESS_HAS_PETS -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_PETS,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                val options = FunnelOptionsFragment()
                options.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(
                        StyledText("Do you have pets in your yard ?"),
                        dataSource = YesNoBooleanOptions(mowzData.hasPets),
                        spanCount = 1
                    )
                )
                // Example: value 1 stores true, any other value stores false, and an empty list
                // stores null, which keeps submit blocked.
                options.onOptionsChanged = { list, _ ->
                    mowzData.hasPets = list?.firstOrNull()?.let { (it as? SimpleOptionItem)?.simpleOption?.value == 1 }
                }
                options
            }
            BookingStep.ADDRESS_HAS_SPRINKLERS -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_SPRINKLERS,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                val options = FunnelOptionsFragment()
                options.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(
                        StyledText("Do you have in-ground sprinklers?"),
                        dataSource = YesNoBooleanOptions(mowzData.hasSprinkler),
                        spanCount = 1
                    )
                )
                options.onOptionsChanged = { list, _ ->
                    mowzData.hasSprinkler = list?.firstOrNull()?.let { (it as? SimpleOptionItem)?.simpleOption?.value == 1 }
                }
                options
            }
            BookingStep.ADDRESS_HAS_FENCE -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_FENCE,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                val options = FunnelOptionsFragment()
                options.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(
                        StyledText("Do you have a fence?"),
                        dataSource = YesNoBooleanOptions(mowzData.hasGateSize),
                        spanCount = 1
                    )
                )
                // The fence answer is stored in hasGateSize, which the fence and gate-size submits
                // read.
                options.onOptionsChanged = { list, _ ->
                    mowzData.hasGateSize =
                        list?.firstOrNull()?.let { (it as? SimpleOptionItem)?.simpleOption?.value == 1 }
                }
                options
            }
            BookingStep.ADDRESS_HAS_GATESIZE -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_FENCE_CODE,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                val options = FunnelOptionsFragment()
                options.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(
                        StyledText("How wide is your gate opening?"),
                        dataSource = FenceGateOptions(mowzData),
                        spanCount = 1
                    )
                )
                // Example: a selected option labelled "4 ft" stores "Gate Opening:4 ft".
                options.onOptionsChanged = { list, _ ->
                    val label = list?.firstOrNull()?.let { (it as? SimpleOptionItem)?.simpleOption?.content?.text }
                    // With no label, this stores null.
                    mowzData.gateSize = label?.let { "Gate Opening:$it" }
                }
                options
            }
            BookingStep.NOTES -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_NOTES,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                // Note text and chosen images go straight into mowzData. The images are uploaded
                // only after an order is placed.
                TextInputFragment().apply {
                    images = mowzData.images
                    titleText = "Optional Add Note"
                    headerText = mowzData.notes3
                    onTextChanged = { mowzData.notes3 = it }
                    onImagesChanged = { mowzData.images = it }
                    uploadEnabled = true
                }
            }
            BookingStep.CUSTOM_JOB -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_QUOTE,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                // Set after the NEXT reset at the top of showPage.
                view?.setButtonText("SUBMIT FOR QUOTE")
                SelnoTiaFragment().apply {
                    // The page only shows the custom-quote message. Submitting it places the order
                    // in submitCurrentPage.
                    setQuestionState(
                        QuestionState(
                            StyledText("Your price per mow:"),
                            null,
                            null,
                            SelnoTiaData(StyledText(lawnQuoteMessage), ArrayList())
                        )
                    )
                }
            }
            BookingStep.PAYEMENT -> {
                view?.setButtonText("PLACE ORDER")
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_PLACE_ORDER,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                val summary = OrderSummaryFragment()
                // The summary presenter reads the quotation id from notes.
                mowzData.notes = mowzData.quotationId
                // The summary presenter is handed mowzData after notes has been set.
                mowzOrderSummaryPresenter.setMowzData(mowzData)
                summary.presenter = mowzOrderSummaryPresenter
                summary
            }
            BookingStep.PRICE -> {
                // Clearing the plan on every visit makes the PRICE submit require a fresh choice.
                mowzData.paymentSource = null
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_FIRST_PRICE,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                // A remote-config flag picks between the older plan list and the options page, and
                // both write the choice to paymentSource.
                if (!fireBaseRemoteConfigHelper.isShowNewMowzPlanScreen) {
                    EventBus.publish(
                        CustomEvent(
                            EventName.EVENT_MOWZ_OLD_PLAN,
                            Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                        )
                    )
                    val plans = PlanListFragment()
                    plans.quotationId = mowzData.quotationId
                    plans.jobType = "mowz"
                    // Example: a plan with a null id and a null name becomes PlanData(price, 0,
                    // "").
                    plans.onPlanSelected = {
                        mowzData.paymentSource = PlanData(it.price, it.id ?: 0, it.name ?: "")
                    }
                    plans
                } else {
                    EventBus.publish(
                        CustomEvent(
                            EventName.EVENT_MOWZ_NEW_PLAN,
                            Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                        )
                    )
                    val options = FunnelOptionsFragment.newInstance()
                    options.funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            StyledText("How often should we mow?"),
                            null,
                            ServiceDetailsText(
                                StyledText(
                                    "Please Note: Your recurring price starts after your first maintenance mow.",
                                    StringIds.secondary,
                                    12
                                ),
                                "",
                                { true }
                            ),
                            dataSource = PlanListProvider(mowzData),
                            spanCount = 1
                        )
                    )
                    options.onOptionsChanged = { list, _ ->
                        mowzData.paymentSource = (list?.firstOrNull() as? PlanDataItem)?.planData
                    }
                    options
                }
            }
            BookingStep.ADD_CARD -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_ADD_CARD,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                AddCardFragment2().apply {
                    setCardCallback { card ->
                        mowzData.card = card
                        // The next page is shown before removeCardStep, so it is chosen from the
                        // step list as it was. removeCardStep runs only when a card was returned,
                        // but a null card still advances.
                        showPage(mowzData.nextStep())
                        if (card != null) {
                            mowzData.removeCardStep()
                        }
                    }
                }
            }
            // The Next button is hidden on the last page. The purchase-success event and the
            // quotation id are used only for orders that are not custom jobs, while the AB test
            // event is always published.
            BookingStep.SUCCESS -> {
                view?.hideNextButton()
                if (!mowzData.customJob) {
                    EventBus.publish(
                        CustomEvent(
                            EventName.EVENT_MOWZ_PLACE_ORDER_SUCCESS,
                            Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                        )
                    )
                }
                EventBus.publish(BaseEvent(EventName.EVENT_AB_TEST_EVENT_4))
                val success = ReferralSuccessFragment()
                success.setOrderSummary(mowzData.planName)
                success.setAddress(mowzData.address?.addressString)
                success.setQuotationId(if (!mowzData.customJob) mowzData.quotationId else null)
                success
            }
            // This page hides the Next button and advances from the selection callback itself.
            // "Yes" rebuilds the steps and moves on at once, while "No" first sends an empty
            // "leavz" value and moves on only after that update succeeds.
            BookingStep.DO_YOU_NEED_LEAVZ_ADD_ON -> {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_LEAVZ_ADD_ON,
                        Bundle().apply { mowzData.quotationId?.let { putString("quotation_id", it) } }
                    )
                )
                view?.hideNextButton()
                val options = FunnelOptionsFragment.newInstance()
                val title = StyledText(fireBaseRemoteConfigHelper.yardSeasonName)
                val optionsProvider = YesNoDefaultOptions()
                val manager = GridLayoutManager(view?.context, 2, 1, false)
                options.funnelOptionsUIModel = (
                    FunnelOptionsUIModel(
                        title,
                        serviceDetailsText = ServiceDetailsText(
                            StyledText("YARD CLEAN UP DETAILS >", StringIds.primary, 14),
                            "https://order.yardcare.example/leaves/service-details"
                        ),
                        dataSource = optionsProvider,
                        spanCount = 1,
                        layoutManager = manager
                    )
                )
                options.onOptionsChanged = { list, _ ->
                    val item = list?.firstOrNull() as? SimpleOptionItem
                    mowzData.hasLeavzAddOn = item?.simpleOption?.value == 1
                    mowzData.buildSteps()
                    if (mowzData.hasLeavzAddOn) {
                        showPage(mowzData.nextStep())
                    } else {
                        submitOrderFields(hashMapOf("leavz" to ""))
                            .subscribe({ showPage(mowzData.nextStep()) }, {})
                    }
                }
                options
            }
        }
        // Example: with stepIndex 3 the view is told a step count of 5, and the description gets
        // the full size of the step list.
        view?.showDescription(mowzData.steps.size)
        view?.setStepCount(mowzData.stepIndex + 2)
        // The fragment replaces the current one with a fixed enter animation and the platform
        // slide-out-right exit.
        view?.replaceFragment(fragment, DrawableIds.enterAnim, android.R.anim.slide_out_right)
    }

    /**
     * A quote answer of the address, lawn size or first page. The custom flag, pricing and
     * availability are stored before clearSteps and nextStep. That way the page that follows is
     * picked with the new values already in place.
     */
    private fun applyQuote(it: QuoteResponse) {
        // A null customJob counts as false.
        mowzData.customJob = it.customJob == true
        mowzData.price = it.price
        mowzData.tags = it.items
        mowzData.buildSteps()
        // Example: an id of "" or null stores a null quotationId, so the later steps that need a
        // quote see none.
        val quotationId = it.id ?: ""
        mowzData.quotationId = if (quotationId.isEmpty()) null else quotationId
        showPage(mowzData.nextStep())
    }

    /**
     * A failed quote request. A PMException with code 4059 is not shown to the user. The order
     * becomes a custom quote, the steps are cleared and the funnel moves on. Availability is
     * cleared first on every error, including this one.
     */
    private fun onQuoteError(e: Throwable) {
        mowzData.tags = null
        if (e is PMException && e.errorCode == 4059) {
            mowzData.customJob = true
            mowzData.buildSteps()
            showPage(mowzData.nextStep())
        } else {
            view?.handleError(e)
        }
    }

    /**
     * Sends fields to the current quote and returns the Observable for the caller to subscribe to.
     * Each response updates customJob. Errors are handled here: code 4059 turns the order into a
     * custom job and advances, and any other error goes to handleError. doOnError does not consume
     * the error, so it still reaches the caller's error callback.
     */
    private fun submitOrderFields(map: HashMap<String, Any?>): Observable<QuoteResponse> {

        // A missing quote id is sent as an empty string.
        return remoteRepo.updateQuote(mowzData.quotationId ?: "", map)
            .doOnSubscribe { view?.startProgress() }
            .doFinally { view?.stopProgress() }
            .doOnNext {
                mowzData.customJob = it.customJob == true
            }
            .doOnError { e ->
                if (e is PMException && e.errorCode == 4059) {
                    mowzData.customJob = true
                    mowzData.buildSteps()
                    showPage(mowzData.nextStep())
                } else {
                    view?.handleError(e)
                }
            }
    }

    /**
     * Uploads the local images and then attaches the returned result to the job. A null or empty
     * list, or a null jobId, completes at once, which lets the order flow go on to the success
     * page.
     */
    private fun uploadImages(jobId: String?, list: List<String>?): Completable {
        return if (list.isNullOrEmpty() || jobId == null)
            Completable.complete()
        else
            uploadMultipleFiles.uploadImages(list)
                .flatMapCompletable {
                    // The job update runs on the io scheduler, and its result is observed on the
                    // Android main thread.
                    jobService.updateImages(MulchJobRepository.UpdateImagesBody(jobId, it))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
    }


    /**
     * Loads the quote for a given booking the same way initialize does, but writes the results
     * into booking. It then calls showPage, which reads mowzData, so mowzData must already be set.
     * When property details are already loaded, it only shows the next page.
     */
    fun loadMowzQuote(booking: BookingViewModel,address: AddressViewModel2) =
        if (booking.landscapingOptions == null) {
            view?.showLoading()
            getAddressInfo.fetchPropertyDetails(booking.address?.id ?: "")
                    .flatMap {
                        booking.landscapingOptions = it
                        if (booking.hasDurationMow()) {
                            if (booking.quotationId == null) {
                                val mutableAddressLiveData = address.mutableAddressLiveData.value
                                // The address id comes from the address picker's current LiveData
                                // value, not from booking.address.
                                remoteRepo.createQuote(AddressRequest(ServiceType.Mowz.name, mutableAddressLiveData?.id ?: ""))
                            } else
                                remoteRepo.updateQuote(booking.quotationId ?: "",
                                        mapOf("addressId" to (address.mutableAddressLiveData.value?.id)))
                        } else
                            Observable.just(QuoteResponse("", null, null, false))
                    }
                    .doFinally {
                        view?.hideLoading()
                    }.subscribe({
                        // Tags, confirmation, custom flag and notes are stored before nextStep so
                        // the next page sees them, and empty notes are stored as null.
                        booking.tags = (it.items)
                        booking.confirmed = (it.confirmed)
                        booking.customJob = (it.customJob == true)
                        booking.buildSteps()
                        booking.notes = (if (it.notes.isEmpty()) null else it.notes)
                        showPage(booking.nextStep())
                    }, {
                        // On any error the tags are cleared and confirmed is nulled. A 4059 error
                        // becomes a custom job and moves on quietly. Any other error still
                        // rebuilds the steps and advances, then shows a retry dialog whose
                        // callback closes the activity.
                        booking.tags = (listOf())
                        booking.confirmed = (null)
                        // error 4059 marks the job as a custom one
                        if (it is PMException && it.errorCode == 4059) {
                            booking.customJob = (true)
                            booking.buildSteps()
                            showPage(booking.nextStep())
                        } else {
                            booking.buildSteps()
                            showPage(booking.nextStep())
                            // An error that is not a PMException is shown as a PMException with
                            // code -1.
                            if (it is PMException)
                                view()?.showErrorWithRetry(it) {
                                    view()?.closeActivity(null)
                                }
                            else
                                view()?.showErrorWithRetry(PMException(-1)) {
                                    view()?.closeActivity(null)
                                }
                        }
                    })
        } else
            showPage(booking.nextStep())
}
