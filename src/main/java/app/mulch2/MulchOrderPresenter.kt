/*
 * Runs a step-by-step mulch ordering flow for a FunnelFlowView. showPage builds the fragment for
 * the current BookingStep and wires its callbacks to write answers into the shared
 * BookingViewModel held in mulchData. onPageNext checks that answer, sends it to the server quote
 * through requestQuote and advances when the update succeeds. bindMulchData must run first, since
 * the other public methods read mulchData. Quote calls that fail with code 4059 switch the booking
 * to a custom job and rebuild the step list, while onNextButtonClicked walks backward or closes
 * the screen. Orders end in submitPayment or a custom-quote job, each of which creates the job and
 * then uploads any chosen photos.
 */
package app.mulch2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import address.AddressPickerFragment
import addressupdate.AddressUpdateUseCase
import app.analytics3.BaseEvent
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.analytics2.AppsFlyerTracker
import app.mulch.MulchArea
import app.mulch.MulchAreaAddItem
import app.mulch.MulchAreaItem
import app.mulch.items.MulchItemsProvider
import app.booking4.BookingStep
import app.booking4.BookingViewModel
import app.addcard.AddCardFragment2
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.app.services.JobService
import app.config.ServiceType
import app.options.BodyRequestFetcher
import app.options.QuoteFetcher
import app.options.QuotePlanOptions
import app.options.YesNoBooleanOptions
import events.EventBus
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.selnotia.SelnoTiaFragment
import app.funnel.model.QuestionState
import funnel.FunnelOptionDataSource
import app.gate.GateItemsRepository
import app.generated.AttrIds
import app.generated.StringIds
import app.generated.DrawableIds
import veltatra.MulchJobRepository
import io.reactivex.Completable
import io.reactivex.Observable
import app.api.job.JobRepository
import listing.MulchTypeData
import listing.MulchTypeItem
import eu.davidea.flexibleadapter.items.IFlexible
import app.funnel.view.FunnelFlowView
import app.di.factory.DisposableValueHolder
import app.textinput.TextInputFragment
import optiondata.ImageOptionData
import app.mulch.options.MulchColorItem
import app.mulch.options.SimpleOptionItem
import app.plans.AddOnPlanItem
import app.prefs.UserPrefs
import app.selnotia.SelnoTiaData
import property.PropertyDetailsLoader
import app.questions.QuestionFragment
import app.jobs2.JobScheduleRepository
import app.spinner.SpinnerFragment
import app.spinner.SpinnerUiModel
import app.payments.summary.OrderSummaryFragment
import app.data2.ImageUploadRepository
import wheel.WheelItem
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import address.AddressViewModel2
import io.reactivex.ObservableSource
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import propertyform.PropertyDetail
import quote.AddressInput

/**
 * The presenter keeps no step state of its own: the current step, the answers, the quote id and
 * the card all live in mulchData. attachedView() may be null, so each view call uses a null-safe
 * call and does nothing while no view is attached.
 */
class MulchOrderPresenter @Inject constructor(
    private val uploadMultipleFiles: ImageUploadRepository,
    private val jobService: JobService,
    private val jobRemoteRepo: JobRepository,
    private val preferences: UserPrefs,
    private val updateAddress: AddressUpdateUseCase,
    private val getAddressInfo: PropertyDetailsLoader,
    private val fireBaseEventsManager: FirebaseEventsManager,
    private val appsFlyerEventsManager: AppsFlyerTracker,
    private val fireBaseRemoteConfigHelper: RemoteConfigSource,
    private val mulchOrderSummaryPresenter: OrderSummaryPresenter
) : DisposableValueHolder<FunnelFlowView>() {

    /**
     * Set only through bindMulchData; reading it before that throws
     * UninitializedPropertyAccessException, as any unset lateinit does.
     */
    lateinit var mulchData: BookingViewModel

    /**
     * Moves backward. It closes the screen on the address step and on success, where it closes
     * with RESULT_OK, and any other step shows the previous step.
     */
    fun onNextButtonClicked() {
        when (mulchData.getCurrentStep()) {
            BookingStep.CHOOSE_ADDRESS -> {
                attachedView()?.closeActivity()
            }
            BookingStep.SCHEDULE_SERVICE -> {
                // When an address was preset and scheduling is the first step, there is no earlier
                // step to return to, so the screen closes instead.
                if (mulchData.getHasAddress() && mulchData.getCurrentStepIndex() == 0) {
                    attachedView()?.closeActivity()
                } else {
                    showPage(mulchData.previousStep())
                }
            }
            BookingStep.SUCESS -> {
                attachedView()?.closeActivity(Intent(), Activity.RESULT_OK)
            }
            else -> {
                showPage(mulchData.previousStep())
            }
        }
    }

    /**
     * Binds the booking for this screen and records whether a session token exists. A preset
     * address goes straight to quoting behind a full-screen loading state; without one the steps
     * are rebuilt and the first step is shown.
     */
    fun bindMulchData(mulchData: BookingViewModel, addressViewModel: AddressViewModel2) {
        this@MulchOrderPresenter.mulchData = mulchData
        mulchData.setLoggedIn(preferences.sessionToken.isNotEmpty())

        if (mulchData.address != null) {
            // Property details are fetched only when missing (a missing address id is sent as
            // ""). With no quotation yet one is created for this address; otherwise the existing
            // quote is moved to the address picked in addressViewModel, not mulchData.address, so
            // the two must agree.
            quoteForAddress(addressViewModel)
                .doOnSubscribe {
                    // Loading is shown while the details and the quote load.
                    attachedView()?.showEmpty()
                }
                .doFinally {
                    attachedView()?.hideEmpty()
                }
                .subscribe({ applyQuote(it) }, { quoteFailed(it) })
        } else {
            // The steps are rebuilt before nextStep, so the first page is taken from a list built
            // for the booking's current state.
            mulchData.rebuildSteps()
            showPage(mulchData.nextStep())
        }
    }

    /**
     * Appends a bed whose id is one above the largest existing id, or 1 for an empty cart. For
     * example ids 1 and 3 give 4, so ids stay unique even after deletions leave gaps.
     */
    fun addBedArea(maxFeet: Int, maxFeetType: Int) {
        mulchData
            .getCartItems()
            .apply {
                add(
                    MulchArea(
                        maxFeet,
                        maxFeetType,
                        (maxByOrNull {
                            it.id
                        }?.id
                            ?: 0) + 1,
                        DrawableIds.mulchBed
                    )
                )
            }
        attachedView()?.showProgress()
    }

    /**
     * Builds the fragment for page, records an analytics event for most steps, and swaps the
     * fragment in with a slide animation. Dialogs are dismissed and the button is reset to NEXT
     * first, so the steps that need other text (CUSTOM_JOB, PAYMENT) set it inside their own
     * branch after this reset. With no attached view the method returns without building anything.
     */
    fun showPage(page: BookingStep) {
        attachedView()?.dismissAll()
        attachedView()?.setButtonText("NEXT")
        val view = attachedView() ?: return
        val fragment = when (page) {
            BookingStep.PRICE -> {
                trackWithQuotation(EventName.EVENT_MULCH_PRICE)
                SelnoTiaFragment().apply {
                    setQuestionState(
                        QuestionState(
                            title = StyledText("Price per service"),
                            header = ServiceDetailsText(
                                StyledText("FULL SERVICE DETAILS", color = StringIds.linkText, textSize = 16),
                                "https://order.yardcare.example/mulch/service-details"
                            ),
                            footer = QuoteFetcher(mulchData.quotationId ?: ""),
                            null,
                        )
                    )
                }
            }

            // Offers two choices, bags (id 1) or bed sizes (id 2), and maps them to the Boolean
            // useBags; onPageNext rebuilds the step list from that answer.
            BookingStep.HOW_MUCH_MULCH_YOU_NEED -> {
                trackWithQuotation(EventName.EVENT_MULCH_TYPE)
                FunnelOptionsFragment.newInstance().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText("How much mulch do you need?"),

                            subTitle = StyledText(
                                "Choose which method for your quote:\n"
                            ),

                            dataSource = object : FunnelOptionDataSource {
                                // The options are fixed and emitted once through Observable.just.
                                override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
                                    return Observable.just(
                                        listOf(
                                            MulchTypeItem(MulchTypeData("Standard Bag", null, DrawableIds.standardBag, 1)),
                                            MulchTypeItem(MulchTypeData("Size of Beds", "Width x Length", DrawableIds.bedSize, 2)),
                                        )
                                    )
                                }

                                // Returns the list position, not the id, of the option that
                                // matches the stored answer, or null when nothing has been chosen
                                // yet. For example useBags = false looks for id 2, which sits at
                                // position 1.
                                override fun getSelectedIds(data: List<IFlexible<*>>?): List<Int>? {
                                    val order = mulchData.getUseBags() ?: return null
                                    val index = data?.indexOfFirst {
                                        (it as? MulchTypeItem)?.mulchtypedata?.id == if (order) 1 else 2
                                    } ?: return null
                                    return listOf(index)
                                }
                            },
                            selectionMode = 1,
                        )
                    )

                    // An empty selection compares null with 1 and stores false, the same answer as
                    // picking bed sizes.
                    onOptionsChanged = { items, _ ->
                        val order = (items?.firstOrNull() as? MulchTypeItem)?.mulchtypedata?.id == 1
                        mulchData.setUseBags(order)
                    }
                }
            }

            // Notes and photos are read from mulchData and written back as they change, so coming
            // back to this step shows the earlier input. A custom job gets wording that asks for
            // photos, which matches the photo check in onPageNext.
            BookingStep.NOTES -> {
                trackWithQuotation(EventName.EVENT_MULCH_NOTES)
                TextInputFragment().apply {
                    images = mulchData.selectedItems
                    headerText = mulchData.notes

                    onTextChanged = {
                        mulchData.notes = it
                    }

                    onImagesChanged = {
                        mulchData.selectedItems = it
                    }

                    if (mulchData.getCustomJob()) {
                        hintText = "Notes for landscaper : "
                        titleText = "Any special colors, type or size of mulch may change your quoted price."
                        subtitleText = "Photos for landscaper : "
                        footerText = "+ ADD PHOTOS"
                    } else {
                        subtitleText = "Notes for landscaper"
                        titleText = "Let us know any additional information about your property."
                        counterText = "Photos for landscaper"
                        footerText = "+ ADD PHOTOS"
                    }
                    uploadEnabled = true
                }
            }

            // The header and description come from remote config for mulch, with fixed fallbacks
            // when the config or its fields are missing. Available times are fetched for the
            // booking's address and customer, and a time chosen earlier is preselected.
            BookingStep.SCHEDULE_SERVICE -> {
                trackWithQuotation(EventName.EVENT_MULCH_SCHEDULE)
                val schedule = fireBaseRemoteConfigHelper.getSchedulePageConfig(ServiceType.Mulch)
                SpinnerFragment.newInstance().apply {
                    funnelWheelUIModel = (
                        SpinnerUiModel(
                            title = StyledText(schedule?.header ?: "Request a date for service:"),
                            subtitle = StyledText(schedule?.description ?: ""),
                            selectedItem = mulchData.getScheduleTime()?.let { WheelItem(it) },
                            dataSource = BodyRequestFetcher(
                                JobScheduleRepository.JobScheduleBody(
                                    mulchData.address?.id ?: "",
                                    preferences.customerId,
                                    "mulch"
                                )
                            ),
                            null
                        )
                    )
                    // Only the item's text is stored; onPageNext sends it as scheduled_time.
                    onItemSelected = {
                        mulchData.setScheduleTime(it.text)
                    }
                }
            }

            // With an empty cart the add-area dialog opens at once, because onPageNext will not
            // leave this step without at least one bed.
            BookingStep.HOW_LARGE_IS_YOUR_AREA -> {
                trackWithQuotation(EventName.EVENT_MULCH_AREA)
                if (mulchData.getCartItems().isEmpty()) {
                    attachedView()?.showAddAreaDialog()
                }
                FunnelOptionsFragment.newInstance().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText("Areas to fill : "),
                            dataSource = MulchItemsProvider(mulchData),
                            selectionMode = 0,
                        )
                    )
                    // For each item passed to this filter, the add row opens the add dialog unless
                    // 20 beds already exist, and a bed row deletes that bed. Every branch returns
                    // true.
                    itemFilter = {
                        when (it) {
                            is MulchAreaAddItem -> {
                                // The cap is checked before adding. With 19 beds one more may
                                // still be added, and at 20 the error is shown instead of the
                                // dialog.
                                if (mulchData.getCartItems().size >= 20) {
                                    this@MulchOrderPresenter.attachedView()?.showError(
                                        PMException(
                                            -1,
                                            "Unfortunately, we can only support up to 20 individual beds, please contact customer support for more help 1-800-555-0100."
                                        )
                                    )
                                } else {
                                    this@MulchOrderPresenter.attachedView()?.showAddAreaDialog()
                                }
                                true
                            }

                            is MulchAreaItem -> {
                                // Removes every cart entry equal to the tapped bed's area, then
                                // calls showProgress, as addBedArea does after adding a bed.
                                val beds = mulchData.getCartItems()
                                beds.removeAll { item -> item == it.mulchArea }
                                this@MulchOrderPresenter.attachedView()?.showProgress()
                                true
                            }

                            else -> {
                                true
                            }
                        }
                    }
                }
            }

            // The custom-quote step changes the button text and shows a fixed notice with no price
            // footer; onPageNext then creates the job.
            BookingStep.CUSTOM_JOB -> {
                trackWithQuotation(EventName.EVENT_MULCH_QUOTE)
                attachedView()?.setButtonText("SUBMIT FOR QUOTE")
                SelnoTiaFragment().apply {
                    setQuestionState(
                        QuestionState(
                            title = StyledText("Your price per mow:"),
                            header = ServiceDetailsText(
                                StyledText("FULL SERVICE DETAILS", color = StringIds.linkText, textSize = 16),
                                "https://order.yardcare.example/mulch/service-details"
                            ),
                            footer = null,
                            SelnoTiaData(
                                StyledText("Due to requested type of mulch, we'll need  to get  a custom quote from our pros."),
                                ArrayList()
                            ),
                        )
                    )
                }
            }

            // When a card comes back it is stored and the flow advances. nextStep runs before
            // removeCardStep, so the card step is dropped from the list only after it has been
            // left. A null card still advances but keeps the step in the list.
            BookingStep.ADD_CARD -> {
                trackWithQuotation(EventName.EVENT_MULCH_ADD_CARD)
                AddCardFragment2().apply {
                    setCardCallback {
                        mulchData.card = it
                        showPage(mulchData.nextStep())
                        it?.let {
                            mulchData.removeCardStep()
                        }
                    }
                }
            }

            // The shared summary presenter gets this booking before it is attached to the
            // fragment.
            BookingStep.PAYMENT -> {
                trackWithQuotation(EventName.EVENT_MULCH_PLACE_ORDER)
                attachedView()?.setButtonText("PLACE ORDER")
                OrderSummaryFragment().apply {
                    mulchOrderSummaryPresenter.setMulchData(mulchData)
                    attachPresenter(mulchOrderSummaryPresenter)
                }
            }

            // Ends the flow and hides the next button. The purchase-success event is tracked only
            // for priced orders; custom jobs record EVENT_MULCH_QUOTE_SUBMITTED in onPageNext
            // instead.
            BookingStep.SUCESS -> {
                attachedView()?.hideNextButton()
                if (!mulchData.getCustomJob()) {
                    trackWithQuotation(EventName.EVENT_MULCH_PLACE_ORDER_SUCCESS)
                }

                EventBus
                    .publish(
                        BaseEvent(
                            EventName.EVENT_AB_TEST_EVENT_8
                        )
                    )

                ReferralSuccessFragment().apply {
                    setOrderSummary(mulchData.code)
                    setAddress(mulchData.address?.addressString)
                    setQuotationId(if (mulchData.getCustomJob()) null else mulchData.quotationId)
                }
            }

            // A Yes/No question preselected from the stored answer. An option with value 1 stores
            // true, any other option stores false, and no selection stores null, which onPageNext
            // rejects.
            BookingStep.ADDRESS_HAS_FENCE -> {
                trackWithQuotation(EventName.EVENT_MULCH_FENCE)
                FunnelOptionsFragment().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText("Do you have a fence?"),
                            dataSource = YesNoBooleanOptions(mulchData.getHasGateSize()),
                            selectionMode = 1,
                        )
                    )

                    onOptionsChanged = { items, _ ->
                        val gateYes = items?.firstOrNull()?.let {
                            (it as? SimpleOptionItem)?.simpleOption?.value == 1
                        }
                        mulchData.setHasGateSize(gateYes)
                    }
                }
            }

            // Three colors carry the values "1" to "3"; the stored jobType is compared with them
            // as a string to find the position to preselect.
            BookingStep.COLOR -> {
                trackWithQuotation(EventName.EVENT_MULCH_COLOR)
                FunnelOptionsFragment.newInstance().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText("What color wood mulch would you like?"),
                            subTitle = null,

                            dataSource = object : FunnelOptionDataSource {
                                // The options are fixed and emitted once through Observable.just.
                                override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
                                    return Observable.just(
                                        listOf(
                                            MulchColorItem(ImageOptionData(StyledText("RED", null, 20), "1", DrawableIds.mulchRed)),
                                            MulchColorItem(ImageOptionData(StyledText("BLACK", null, 20), "2", DrawableIds.mulchBlack)),
                                            MulchColorItem(ImageOptionData(StyledText("BROWN", null, 20), "3", DrawableIds.mulchBrown)),
                                        )
                                    )
                                }

                                override fun getSelectedIds(data: List<IFlexible<*>>?): List<Int>? {
                                    val order = mulchData.getJobType() ?: return null
                                    val index = data?.indexOfFirst {
                                        ((it as? MulchColorItem)?.mulchColorTypeData?.value) == order.toString()
                                    } ?: return null
                                    return listOf(index)
                                }
                            },
                            selectionMode = 1,
                            layoutManager = GridLayoutManager(attachedView()?.getContext(), 3, RecyclerView.VERTICAL, false),
                            serviceDetailsText = ServiceDetailsText(
                                StyledText("I would like a different type of mulch", StringIds.linkText, 16),
                                ""
                            ) {
                                // The link switches the booking to a custom job. The flag is set
                                // and the steps are rebuilt before the quote update, so nextStep
                                // follows the custom step list. The link returns true right after
                                // starting the request, without waiting for its result.
                                mulchData.setCustomJob(true)
                                mulchData.rebuildSteps()
                                requestQuote(hashMapOf(Pair("is_custom", mulchData.getCustomJob())))
                                    .subscribe(
                                        {
                                            showPage(mulchData.nextStep())
                                        },
                                        {

                                        }
                                    )
                                true
                            }
                        )
                    )
                    // Stores the chosen value as an Int, so BLACK gives 2; no selection gives
                    // null, which onPageNext rejects.
                    onOptionsChanged = { items, _ ->
                        mulchData.setJobType(
                            ((items?.firstOrNull()) as? MulchColorItem)?.mulchColorTypeData?.value?.toInt()
                        )
                    }
                }
            }

            // Gate width options come from GateItemsRepository. The chosen option's text is stored
            // as special instructions, so a text of "4 ft" becomes "Gate Opening:4 ft", and no
            // selection stores null.
            BookingStep.ADDRESS_HAS_GATESIZE -> {
                trackWithQuotation(EventName.EVENT_MULCH_FENCE_CODE)
                FunnelOptionsFragment().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText("How wide is your gate opening?"),
                            dataSource = GateItemsRepository(mulchData),
                            selectionMode = 1,
                        )
                    )
                    onOptionsChanged = { items, _ ->
                        val gateYes = (items?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.content?.text
                        mulchData.setSpecialInstructions(gateYes?.let { "Gate Opening:$it" })
                    }
                }
            }

            // The texture choices FINE ("1") and MEDIUM ("2") are kept through setAreaSize and
            // getAreaSize, and onPageNext sends that value as texture.
            BookingStep.TEXTURE -> {
                trackWithQuotation(EventName.EVENT_MULCH_TEXTURE)
                FunnelOptionsFragment.newInstance().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText("What texture do you prefer?"),
                            subTitle = null,

                            dataSource = object : FunnelOptionDataSource {
                                override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
                                    return Observable.just(
                                        listOf(
                                            MulchColorItem(ImageOptionData(StyledText("FINE", null, 22), "1", mulchData.getTitleResId())),
                                            MulchColorItem(ImageOptionData(StyledText("MEDIUM", null, 22), "2", mulchData.getSubtitleResId())),
                                        )
                                    )
                                }

                                override fun getSelectedIds(data: List<IFlexible<*>>?): List<Int>? {
                                    val order = mulchData.getAreaSize() ?: return null
                                    val index = data?.indexOfFirst {
                                        ((it as? MulchColorItem)?.mulchColorTypeData?.value) == order.toString()
                                    } ?: return null
                                    return listOf(index)
                                }
                            },
                            selectionMode = 1,
                            layoutManager = GridLayoutManager(attachedView()?.getContext(), 2, RecyclerView.VERTICAL, false),
                            serviceDetailsText = ServiceDetailsText(
                                StyledText("FULL SERVICE DETAILS >", color = StringIds.linkText, textSize = 16),
                                "https://order.yardcare.example/mulch/service-details"
                            ),
                        )
                    )
                    onOptionsChanged = { items, _ ->
                        mulchData.setAreaSize(
                            ((items?.firstOrNull()) as? MulchColorItem)?.mulchColorTypeData?.value?.toInt()
                        )
                    }
                }
            }

            // Add-ons are loaded for the current quote, and the ids stored earlier are passed in
            // for preselection.
            BookingStep.ADDITIONAL_PRICING -> {
                trackWithQuotation(EventName.EVENT_MULCH_ADDONS)
                FunnelOptionsFragment.newInstance().apply {
                    funnelOptionsUIModel = (
                        FunnelOptionsUIModel(
                            title = StyledText("Select any add-ons for your order:"),
                            dataSource = QuotePlanOptions(
                                mulchData.quotationId ?: "",
                                mulchData.getSelectedIds(),
                            ),
                            serviceDetailsText = ServiceDetailsText(
                                StyledText("ADD ON DETAILS", color = StringIds.linkText, textSize = 16),
                                "https://order.yardcare.example/mulch/add-ons/service-details"
                            ),
                            selectionMode = 2,
                        )
                    )
                    // Entries that are not add-on items (or have no id) are left out of the list.
                    onOptionsChanged = { items, _ ->
                        mulchData.setSelectedIds(
                            mutableListOf<Number>().apply {
                                items?.mapNotNull {
                                    (it as? AddOnPlanItem)?.planData?.id
                                }?.let { addAll(it) }
                            }
                        )
                    }
                }
            }

            // The answer object comes from getSelectedLocation, and onPageNext sends its value as
            // no_of_bags.
            BookingStep.HOW_MANY_BAGS -> {
                trackWithQuotation(EventName.EVENT_MULCH_BAGS)
                QuestionFragment().apply {
                    firstQuestion = mulchData.getSelectedLocation()
                    title = "How many bags of mulch do you need?"
                    subtitle = "1 bag covers approx. 2 feet by 4 feet"
                }
            }

            // The address step publishes its event directly rather than through
            // trackWithQuotation, so no quotation id is attached to it.
            BookingStep.CHOOSE_ADDRESS -> {
                EventBus
                    .publish(CustomEvent(EventName.EVENT_MULCH_ADDRESS))
                AddressPickerFragment().apply {
                    title = "mulch"
                    arguments = createArguments("Enter your address")
                }
            }
        }

        view.replaceFragment(
            fragment,
            AttrIds.slideIn,
            android.R.anim.slide_out_right
        )
        // The step indicator gets the total number of steps, and the title gets the current index
        // plus 2, so index 0 gives 2.
        attachedView()?.setStepIndex(mulchData.getSteps().size)
        attachedView()?.setTitleRes(mulchData.getCurrentStepIndex() + 2)
    }

    /**
     * Handles the forward button for the current step. Most steps check that their answer is
     * present and, if it is missing, show an error and stay put; otherwise they send the answer to
     * the quote and advance once the update succeeds. addressViewModel is read only on the address
     * step.
     */
    fun onPageNext(
        addressViewModel: AddressViewModel2,
    ) {
        when (mulchData.getCurrentStep()) {
            BookingStep.HOW_MANY_BAGS -> {
                // The error callback needs no handling of its own, because requestQuote's
                // doOnError already shows the error or, for code 4059, switches to a custom job.
                // The other quote updates below rely on this in the same way.
                requestQuote(hashMapOf(Pair("no_of_bags", mulchData.getSelectedLocation()?.value)))
                    .subscribe(
                        {
                            showPage(mulchData.nextStep())
                        },
                        {

                        }
                    )
            }

            // The price page only advances and leaves the quote unchanged.
            BookingStep.PRICE -> {
                showPage(mulchData.nextStep())
            }

            BookingStep.CHOOSE_ADDRESS -> {
                if (addressViewModel.mutableAddressLiveData.value == null) {
                    attachedView()?.showError(PMException(-1, "Please select address to Proceed!"))
                    return
                }
                // The picked address is copied into mulchData before quoting, because createQuote
                // in FetchJobsForAddress reads booking.address.
                mulchData.address = addressViewModel.mutableAddressLiveData.value
                // Runs the same load as bindMulchData, but behind a progress dialog instead of the
                // full-screen loading state.
                quoteForAddress(addressViewModel)
                    .doOnSubscribe {
                        attachedView()?.showProgressDialog()
                    }
                    .doFinally {
                        attachedView()?.hideProgress()
                    }
                    .subscribe({ applyQuote(it) }, { quoteFailed(it) })
            }

            BookingStep.SCHEDULE_SERVICE -> {
                if (mulchData.getScheduleTime() == null) {
                    attachedView()?.showError(PMException(-1, "Please select schedule to Proceed!"))
                    return
                }
                requestQuote(hashMapOf(Pair("scheduled_time", mulchData.getScheduleTime())))
                    .subscribe(
                        {
                            showPage(mulchData.nextStep())
                        },
                        {

                        }
                    )
            }

            BookingStep.HOW_MUCH_MULCH_YOU_NEED -> {
                if (mulchData.getUseBags() == null) {
                    attachedView()?.showError(PMException(-1, "Please select an option to Proceed!"))
                    return
                }
                // Makes no server call; the step list is rebuilt from the bags-or-beds answer
                // before moving on.
                mulchData.rebuildSteps()
                showPage(mulchData.nextStep())
            }

            BookingStep.HOW_LARGE_IS_YOUR_AREA -> {
                // An empty cart reopens the add dialog instead of showing an error. Otherwise the
                // whole cart list goes to the quote as size_of_beds.
                if (mulchData.getCartItems().isEmpty()) {
                    attachedView()?.showAddAreaDialog()
                    return
                }
                requestQuote(hashMapOf(Pair("size_of_beds", mulchData.getCartItems())))
                    .subscribe(
                        {
                            showPage(mulchData.nextStep())
                        },
                        {

                        }
                    )
            }

            BookingStep.COLOR -> {
                if (mulchData.getJobType() == null) {
                    attachedView()?.showError(PMException(-1, "Please select a color to Proceed!"))
                    return
                }
                // Picking a color clears the custom flag set by the different-mulch link and
                // rebuilds the steps before the update, which sends the color and is_custom false
                // in one request.
                mulchData.setCustomJob(false)
                mulchData.rebuildSteps()
                requestQuote(hashMapOf(Pair("color", mulchData.getJobType()), Pair("is_custom", mulchData.getCustomJob()))).subscribe(
                    {
                        showPage(mulchData.nextStep())
                    },
                    {

                    }
                )
            }

            BookingStep.TEXTURE -> {
                if (mulchData.getAreaSize() == null) {
                    attachedView()?.showError(PMException(-1, "Please select a texture to Proceed!"))
                    return
                }
                requestQuote(hashMapOf(Pair("texture", mulchData.getAreaSize()))).subscribe(
                    {
                        showPage(mulchData.nextStep())
                    },
                    {

                    }
                )
            }

            // Moving forward from the card step ends the flow through the view instead of showing
            // another page.
            BookingStep.ADD_CARD -> {
                attachedView()?.finishFlow()
            }

            BookingStep.PAYMENT -> {
                // Without a phone number on file no order is placed; the next button is shown
                // again and the method stops.
                if (preferences.phoneNumber.isBlank()) {
                    attachedView()?.showNextButton()
                    return
                }
                submitPayment()
            }
            // A No answer saves hasFence = false on the address before rebuilding the steps and
            // moving on. A Yes answer rebuilds at once and leaves the saving to the gate-size
            // step, which sends the fence flag together with the gate size.
            BookingStep.ADDRESS_HAS_FENCE -> {
                if (mulchData.getHasGateSize() == null) {
                    attachedView()?.showError(PMException(-1, "Please select a option to Proceed!"))
                    return
                }
                if (mulchData.getHasGateSize() == false) {
                    updateAddress.updateAddress(mulchData.address?.id ?: "", AddressResponse(hasFence = false))
                        .doOnSubscribe {
                            attachedView()?.showProgressDialog()
                        }
                        .doFinally {
                            attachedView()?.hideProgress()
                        }
                        .subscribe(
                            {
                                mulchData.rebuildSteps()
                                showPage(mulchData.nextStep())
                            },
                            {
                            }
                        )
                } else {
                    mulchData.rebuildSteps()
                    showPage(mulchData.nextStep())
                }
            }
            BookingStep.ADDRESS_HAS_GATESIZE -> {
                if (mulchData.getSpecialInstructions() == null) {
                    attachedView()?.showError(PMException(-1, "Please select a option to Proceed!"))
                    return
                }
                // Saves the fence answer, the "Gate Opening:" text and getContactPhone as the gate
                // access code on the address. This step makes no quote update and advances only
                // after the address update succeeds.
                updateAddress.updateAddress(
                    mulchData.address?.id ?: "",
                    AddressResponse(
                        hasFence = mulchData.getHasGateSize(),
                        fenceGateSize = mulchData.getSpecialInstructions(),
                        gateAccessCode = mulchData.getContactPhone()
                    )
                )
                    .doOnSubscribe {
                        attachedView()?.showProgressDialog()
                    }
                    .doFinally {
                        attachedView()?.hideProgress()
                    }
                    .subscribe(
                        {
                            showPage(mulchData.nextStep())
                        },
                        {
                        }
                    )
            }

            BookingStep.CUSTOM_JOB -> {
                // As on the payment step, a missing phone number only shows the next button again.
                if (preferences.phoneNumber.isBlank()) {
                    attachedView()?.showNextButton()
                    return
                }
                // Creates the job from the current quote with no promo code and no card, then
                // uploads any photos. The full-screen loading state covers both calls, and any
                // error is shown.
                jobRemoteRepo.createJob(
                    mulchData.quotationId.orEmpty(),
                    null,
                    mulchData.address?.id,
                    null,
                    "mowz"
                )
                    .flatMapCompletable {
                        // The order details are kept before photos upload, so they are set even if the
                        // upload fails.
                        mulchData.code = it.getDetails()
                        uploadAndSaveImages(
                            it.getJobId(),
                            mulchData.selectedItems
                        )
                    }
                    .doOnSubscribe {
                        attachedView()?.showEmpty()
                    }
                    .doFinally {
                        attachedView()?.hideEmpty()
                    }
                    .subscribe(
                        {
                            trackWithQuotation(EventName.EVENT_MULCH_QUOTE_SUBMITTED)
                            showPage(mulchData.nextStep())
                        },
                        {
                            attachedView()?.showThrowable(it)
                        }
                    )
            }

            BookingStep.NOTES -> {
                // A custom job needs at least one photo. Both null and an empty list fail the
                // check, because isEmpty() != false is true for either.
                if (mulchData.getCustomJob() && (mulchData.selectedItems?.isEmpty() != false)) {
                    attachedView()?.showError(PMException(-1, "For an accurate quote please upload photos."))
                    return
                }
                // Notes go to the quote as job_notes, and an empty string is sent when none were
                // entered.
                requestQuote(hashMapOf(Pair("job_notes", mulchData.notes ?: "")))
                    .subscribe(
                        {
                            showPage(mulchData.nextStep())
                        },
                        {

                        }
                    )
            }

            // The selected ids are converted to Int before sending, so [3.0, 7] becomes [3, 7]. A
            // null or empty selection sends an empty list.
            BookingStep.ADDITIONAL_PRICING -> {
                requestQuote(
                    hashMapOf(
                        Pair(
                            "addon_ids",
                            if (mulchData.getSelectedIds()?.isNotEmpty() == true) {
                                mulchData.getSelectedIds()?.map {
                                    it?.toInt()
                                }
                            } else {
                                mutableListOf<Any>()
                            }
                        )
                    )
                ).subscribe(
                    {
                        showPage(mulchData.nextStep())
                    },
                    {

                    }
                )
            }

            else -> Unit
        }
    }

    /**
     * Places a priced order. Without a non-blank card id only showCardRequired is called.
     * Otherwise the job is created with the quote, promo code, address and card, the photos are
     * uploaded and the next step follows. A failure at any stage shows the error and leaves the
     * current page in place.
     */
    private fun submitPayment() {
        val cardId = mulchData.card?.id
        if (!cardId.isNullOrBlank()) {
            jobRemoteRepo
                .createJob(
                    mulchData.quotationId!!,
                    mulchData.getPromoCode(),
                    mulchData.address?.id,
                    mulchData.card?.id!!,
                    "mulch"
                )
                .doOnNext {
                    // Purchase analytics and the order details are recorded as soon as the job is
                    // created, before photos upload.
                    fireBaseEventsManager.logPurchase(it.getPrice(), mulchData.address?.addressString, "mulch")
                    appsFlyerEventsManager.trackPurchase(it.getPrice(), "mulch")
                    mulchData.code = it.getDetails()
                }
                .flatMapCompletable {
                    uploadAndSaveImages(it.getJobId(), mulchData.selectedItems)
                }
                .doOnSubscribe {
                    attachedView()?.showEmpty()
                }
                .doFinally {
                    attachedView()?.hideEmpty()
                }
                .subscribe(
                    {
                        showPage(mulchData.nextStep())
                    },
                    {
                        attachedView()?.showThrowable(it)
                    }
                )
            return
        }
        attachedView()?.showCardRequired()
    }

    /**
     * The address's property details, loaded once, then its quote through FetchJobsForAddress.
     */
    private fun quoteForAddress(addressViewModel: AddressViewModel2): Observable<AddressInput> {
        // One callable serves both paths. It also stores the loaded details in
        // mulchData.landscapingOptions, which is what sends later calls down the cached branch.
        val fetchQuote = FetchJobsForAddress(mulchData, this, addressViewModel)
        val options = mulchData.landscapingOptions
            ?: return getAddressInfo.fetchPropertyDetails(mulchData.address?.id ?: "").flatMap { fetchQuote(it) }
        // defer holds back the create or update call until subscription, so the caller's
        // doOnSubscribe loading state appears before the request starts.
        return Observable.defer<AddressInput> { fetchQuote(options) }
    }

    /**
     * Stores the quote id, rebuilds the steps and keeps the quote's notes, turning an empty string
     * into null, then advances.
     */
    private fun applyQuote(quote: AddressInput) {
        mulchData.quotationId = quote.id
        mulchData.rebuildSteps()
        mulchData.notes = quote.notes.ifEmpty { null }
        showPage(mulchData.nextStep())
    }

    /**
     * Clearing the quotation id on any failure means the next attempt creates a new quote rather
     * than updating a stale one. The 4059 code is not shown as an error: it marks the order as
     * custom, rebuilds the step list and moves forward.
     */
    private fun quoteFailed(error: Throwable) {
        mulchData.quotationId = null
        if (error is PMException && error.errorCode == 4059) {
            // APPLY CUSTOM QUOTE
            mulchData.setCustomJob(true)
            mulchData.rebuildSteps()
            showPage(mulchData.nextStep())
        } else {
            attachedView()?.showThrowable(error)
        }
    }

    /**
     * Sends field changes to the current quote and returns the updated quote. The progress dialog
     * covers the call, and doOnError deals with every failure: code 4059 switches to a custom job
     * and advances, and any other error is shown. Callers therefore advance only on success and
     * leave their error callbacks empty.
     */
    private fun requestQuote(map: HashMap<String, Any?>): Observable<AddressInput> {
        return jobRemoteRepo
            .updateQuote(
                mulchData.quotationId ?: "",
                map,
            )
            .doOnSubscribe {
                attachedView()?.showProgressDialog()
            }
            .doFinally {
                attachedView()?.hideProgress()
            }
            .doOnError {
                if (it is PMException && it.errorCode == 4059) {
                    // APPLY CUSTOM QUOTE
                    mulchData.setCustomJob(true)
                    mulchData.rebuildSteps()
                    showPage(mulchData.nextStep())
                } else {
                    attachedView()?.showThrowable(it)
                }
            }
    }

    /**
     * Uploads the listed files, then saves the upload result on the job; the save runs on the io
     * scheduler and its result comes back on the main thread. With no files or no job id it
     * completes at once, so an order without photos finishes without any upload call.
     */
    private fun uploadAndSaveImages(
        jobId: String?,
        files: List<String>?
    ): Completable {
        if (files.isNullOrEmpty() || jobId == null) return Completable.complete()
        return uploadMultipleFiles
            .uploadImages(files)
            .flatMapCompletable {
                jobService.updateImages(MulchJobRepository.UpdateImagesBody(jobId, it))
                    .subscribeOn(
                        Schedulers.io()
                    ).observeOn(
                        AndroidSchedulers.mainThread()
                    )
            }
    }

    /**
     * Publishes a step's analytics event and adds quotation_id to its bundle only once a quote
     * exists, so steps before the first quote send an empty bundle.
     */
    private fun trackWithQuotation(eventName: EventName) {
        EventBus
            .publish(
                CustomEvent(
                    eventName,
                    Bundle().apply {
                        mulchData.quotationId?.let {
                            putString("quotation_id", it)
                        }
                    }
                )
            )
    }

    class MatchPlanItem(private val listItem: eu.davidea.flexibleadapter.items.IFlexible<*>) : (MulchArea) -> Boolean {
        override fun invoke(mulchArea: MulchArea): Boolean {
            return mulchArea.id == (listItem as MulchAreaItem).mulchArea.id
        }
    }

    /**
     * Called with the loaded property details. It stores them on the booking, then creates a mulch
     * quote for booking.address when there is no quote id, or otherwise updates the address_id of
     * the existing quote.
     */
    class FetchJobsForAddress(private val booking: BookingViewModel, val presenter: MulchOrderPresenter, private val addressViewModel: AddressViewModel2) : (HashMap<String, ArrayList<PropertyDetail>>) -> ObservableSource<out AddressInput> {
        override fun invoke(ids: HashMap<String, ArrayList<PropertyDetail>>): ObservableSource<out AddressInput> {
            booking.landscapingOptions = ids
            if(booking.quotationId == null) {
                return presenter.jobRemoteRepo.createQuote(hashMapOf(
                    "address_id" to booking.address?.id,
                    "job_type" to "mulch"
                ))
            }
            else {
                return presenter.jobRemoteRepo.updateQuote(booking.quotationId ?: "", hashMapOf(
                    "address_id" to addressViewModel.mutableAddressLiveData.value?.id
                ))
            }
        }
    }

    class ApplyAddressResult(private val booking: BookingViewModel, private val presenter: MulchOrderPresenter) : (AddressInput) -> Unit {
        override fun invoke(address: AddressInput) {
            booking.setScheduleTime(address.scheduleTime)
            booking.rebuildSteps()
            booking.notes = if(address.notes.isEmpty()) null else address.notes
            presenter.showPage(booking.nextStep())
        }
    }

    private object IgnoreErrorA : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorB : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorC : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorD : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorE : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorF : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorG : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorH : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorI : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }
    private object IgnoreErrorJ : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }

    class RefreshOnResult(private val presenter: MulchOrderPresenter) : (AddressInput) -> Unit {
        override fun invoke(address: AddressInput) {
            presenter.showPage(presenter.mulchData.nextStep())
        }
    }

    class HandlePlanError(private val booking: BookingViewModel, private val presenter: MulchOrderPresenter) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            booking.setScheduleTime(null)
            // error 4059 turns the booking into a custom job
            if (throwable is PMException && throwable.errorCode == 4059) {
                booking.setCustomJob(true)
                booking.rebuildSteps()
                presenter.showPage(booking.nextStep())
            }
            else if(throwable is PMException) {
                presenter.view?.showErrorWithRetry(throwable, ShowProgressRetryA(presenter))
            }
            else {
                presenter.view?.showErrorWithRetry(PMException(-1), ShowProgressRetryB(presenter))
            }
        }

        class ShowProgressRetryA(private val presenter: MulchOrderPresenter) : () -> Unit {
            override fun invoke() {
                showStep()
            }

            fun showStep() {
                presenter.view?.showProgressDialog(null)
            }
        }

        class ShowProgressRetryB(private val presenter: MulchOrderPresenter) : () -> Unit {
            override fun invoke() {
                showStep()
            }

            fun showStep() {
                presenter.view?.showProgressDialog(null)
            }
        }
    }


}
