/*
 * Builds a price quote for the service order held by the attached screen and shows the plans,
 * total, coupon state and payment card on the view. setCommunicator must be called first. It picks
 * the screen by type, stores that screen's order in one of seven selection fields and requests a
 * quote with the order's current coupon, then shows or loads a card. requestQuote uses the first
 * non-null selection. Driveway orders and haul-aways that need a quote go to QuoteRepository as a
 * key map; all others go to MulchQuoteRepository as a MulchQuoteRequest. Applying or removing a
 * coupon, removing a service and returning from the add-card screen all change the stored
 * selection and then requote or update the card.
 */
package app.quote.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import booking.BookingViewModel
import app.home.contract.ScreenContract
import app.payments.cards.CardLoader
import checkout2.CheckoutState
import orderview.OrderView
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import com.valbenex.common.base.JobType
import app.config.RequestKeys
import configuration.GetConfiguration
import app.order.AddressParams
import presenterview.PresenterHolder
import errors.ErrorCode
import app.booking.quote.QuoteViewModel
import wizard.WizardView
import app.booking.lawnorder.LawnOrderViewModel
import booking2.BookingFlow
import app.servicelist.ServiceScreen
import mulch.MulchQuoteRepository
import mulch.MulchQuoteRepository.MulchQuoteRequest
import app.di.factory.DisposableValueHolder
import order.BaseView
import app.prefs.UserPrefs
import app.media2.PriceFormatter
import app.quote4.QuoteRepository
import app.quote4.QuoteSummary
import views2.QuoteView
import app.services.AdditionalService
import app.fence.contract.FenceOrderContract
import app.fence.contract.FenceSummaryContract
import javax.inject.Inject

/**
 * Every view call goes through ?., so if no view is attached, updates from late results are
 * dropped rather than failing.
 */
class QuotePresenter @Inject constructor(private val getLandScapingQuote: MulchQuoteRepository, private val getQuotation: QuoteRepository, private val getUserCards: CardLoader,
        private val getConfiguration: GetConfiguration,
        private val valbenexPreferences: UserPrefs) : DisposableValueHolder<QuoteView>() {
    /**
     * The screen passed to setCommunicator; onAddCardClick branches on its type.
     */
    private var communicator: BaseView? = null
    /**
     * Only setCommunicator assigns these selection fields, at most one per call, and it never
     * clears the others. requestQuote, setCard's callers and findCard check them in this
     * declaration order, so the first non-null one decides the request and the result layout.
     */
    var lawnSelection: app.booking4.BookingViewModel? = null
        private set
    var taltenorSelection: LawnOrderViewModel? = null
        private set
    var drivewaySelection: AddressParams? = null
        private set
    var haulAwaySelection: CheckoutState? = null
        private set
    var fertilizingSelection: QuoteViewModel? = null
        private set
    var veltatraSelection: BookingViewModel? = null
        private set
    var leafSelection: BookingFlow? = null
        private set
    /**
     * Set true when loadCards starts and false when it succeeds or fails, or through setLoading.
     */
    private var loading = false


    /**
     * couponCode is null when no coupon is sent. Each branch first writes couponCode into its
     * order's coupon field, which is description, or paymentToken for haul-aways. The request and
     * the result handler then read the coupon back from there. If a coupon request fails, the
     * error handler clears that field again.
     */
    @SuppressLint("CheckResult")
    private fun requestQuote(couponCode: String?) {
        // Stays null when no selection is set, so nothing is requested. It also stays null in the
        // quotation branch, which returns early.
        var params: MulchQuoteRequest? = null
        when {
            lawnSelection != null -> {
                lawnSelection?.description = couponCode
                val id = valbenexPreferences.customerId
                // A lawn order must have an address id, service type, start step and selected
                // tags; !! throws NullPointerException on any of them being null.
                val addressId = lawnSelection?.address?.id!!
                val serviceType = lawnSelection?.getServiceType()!!
                val startStep = lawnSelection?.getStartStep()!!
                val selectedTags = lawnSelection?.getSelectedTags()!!
                // A missing promo code becomes "". The promo code is sent as scheduledTime, the
                // start step as yardSize and the selected tags as additionalServices.
                val promoCode = lawnSelection?.getPromoCode() ?: ""
                val description = lawnSelection?.description
                params = MulchQuoteRequest(id, addressId, serviceType, yardSize = startStep, additionalServices = selectedTags, scheduledTime = promoCode, couponCode = description)
            }
            taltenorSelection != null -> {
                taltenorSelection?.description = couponCode
                val addressId = taltenorSelection?.address?.id
                val id = valbenexPreferences.customerId

                val city = taltenorSelection?.city
                val description = taltenorSelection?.description
                // For this order the city goes in scheduledTime, and jobType is always "taltenor".
                params = MulchQuoteRequest(id, addressId, scheduledTime = city, couponCode = description,jobType = "taltenor")
            }
            // Driveway sealing and haul-aways that need a custom quote are priced through the quotation API
            (drivewaySelection != null || haulAwaySelection?.isQuoteRequired == true) -> {
                // Both assignments run, but only the non-null selection is affected. A driveway
                // order keeps its coupon in description; a haul-away keeps it in paymentToken.
                drivewaySelection?.description = couponCode
                haulAwaySelection?.paymentToken = couponCode
                // The same job type name is sent for a haul-away that needs a quote as for a
                // driveway.
                val type = JobType.DRIVEWAYSEALING.apiName
                val buildParams = if (drivewaySelection != null) {
                    // The driveway's buildParams result is copied into a new mutable map; if
                    // buildParams returns null, null is passed on.
                    drivewaySelection?.buildParams()?.let { HashMap<String, Any?>(it) }
                } else {
                    // Haul-away job fields that are missing are sent as empty strings. The coupon
                    // key is added only when paymentToken is set, so a request with no coupon
                    // omits that key entirely.
                    val params = HashMap<String, Any?>()
                    params[RequestKeys.addressIdKey] = haulAwaySelection?.job?.addressID.orEmpty()
                    params[RequestKeys.scheduledTimeKey] = haulAwaySelection?.job?.scheduledTime.orEmpty()
                    params[RequestKeys.jobIdKey] = haulAwaySelection?.job?.longJobID.orEmpty()
                    params[RequestKeys.quoteIdKey] = haulAwaySelection?.job?.quoateId.orEmpty()
                    haulAwaySelection?.paymentToken?.let { params[RequestKeys.couponCodeKey] = it }
                    params
                }
                // Progress is shown on subscribe and hidden in doFinally, which runs after both
                // success and error.
                getQuotation.getQuotes(type, buildParams)
                    .doOnSubscribe {
                        view?.showProgress()
                    }.doFinally {
                        view?.hideProgress()
                    }
                    .subscribe({
                        view?.showPlans(it)
                        view?.showTotal(lastPrice(it))
                        // Passes true when the request carried no coupon.
                        view?.setLoading(couponCode == null)
                        // The subtitle uses the first plan's price and the total uses the last
                        // one. For plans priced 40.0 then 55.0, the subtitle formats 40.0 and
                        // showTotal gets 55.0.
                        view?.showSubtitle("$${PriceFormatter.format(it[0].servicePrice)}")
                        view?.showAddress("DRIVEWAY SEALING \n")
                        // Mirrors the outer condition; if both selections are set, the driveway
                        // layout wins.
                        when {
                            drivewaySelection != null -> {

                                view?.showSuccess(drivewaySelection?.address?.addressString.orEmpty()
                                )
                                view?.showWarning(drivewaySelection?.remark
                                        ?: "")
                                view?.showCoupon(drivewaySelection?.description)
                                view?.apply {
                                    // Parses as (description ?: null) == null, so it is the same
                                    // as description == null. The hint reads Apply with no coupon
                                    // set and Remove when one is set.
                                    if (drivewaySelection?.description ?: null == null)
                                        showHint("Apply")
                                    else
                                        showHint("Remove")
                                }
                            }
                            haulAwaySelection?.isQuoteRequired == true -> {

                                view?.showSuccess(haulAwaySelection?.job?.addressString.orEmpty())
                                view?.showWarning(haulAwaySelection?.job?.scheduledTime
                                        ?: "")
                                view?.showCoupon(haulAwaySelection?.paymentToken)
                                view?.apply {
                                    if (haulAwaySelection?.paymentToken ?: null == null)
                                        showHint("Apply")
                                    else
                                        showHint("Remove")
                                }
                            }
                        }
                    }, {
                        // The driveway coupon and the haul-away paymentToken are both cleared here.
                        if (couponCode != null) {
                            drivewaySelection?.description = null
                            haulAwaySelection?.paymentToken = null
                            view?.showHint("Apply")
                            view?.showCoupon("")
                        }
                        // The error is shown in every case. When couponCode was null the coupon
                        // fields were already set to null at the top of the branch, so only the
                        // error is shown.
                        view?.showThrowable(it)
                    })

                // The map built above is a local that shadows the outer params, which is still
                // null, so returning skips the shared request below.
                return
            }
            // Reached only for a haul-away whose isQuoteRequired is not true.
            haulAwaySelection != null -> {
                haulAwaySelection?.paymentToken = couponCode
                val addressId = haulAwaySelection?.job?.addressID
                val id = valbenexPreferences.customerId
                val scheduledTime = haulAwaySelection?.job?.scheduledTime
                // Unlike the other branches, jobType comes from the order's serviceType, with ""
                // when that is null.
                val jobType = haulAwaySelection?.serviceType ?: ""
                val jobId = haulAwaySelection?.job?.longJobID
                val quoteId = haulAwaySelection?.job?.quoateId
                val description = haulAwaySelection?.paymentToken
                params = MulchQuoteRequest(id, addressId, scheduledTime = scheduledTime, couponCode = description, quoteId = quoteId, jobId = jobId, jobType = jobType)
            }
            fertilizingSelection != null -> {
                // The zip code is sent as scheduledTime and the lawn size as yardSize, with
                // jobType "fertilizing".
                fertilizingSelection?.description = couponCode
                val addressId = fertilizingSelection?.address?.id
                val id = valbenexPreferences.customerId
                val location = fertilizingSelection?.zipCode

                val squareMetres = fertilizingSelection?.lawnSize
                val description = fertilizingSelection?.description
                params = MulchQuoteRequest(id, addressId, scheduledTime = location, couponCode = description, yardSize = squareMetres, jobType = "fertilizing")
            }
            veltatraSelection != null -> {
                // Field mapping for this order: notes3 goes to scheduledTime, code to
                // veltatraColor, price to grassLength, additionalServices to mowzPlanId and name
                // to jobNotes. The request also sets interval 0, recurring true, planId null and
                // jobType "mowz".
                veltatraSelection?.description = couponCode
                val addressId = veltatraSelection?.address?.id
                val id = valbenexPreferences.customerId
                val description = veltatraSelection?.description
                val notes3 = veltatraSelection?.notes3
                val code = veltatraSelection?.code
                val price = veltatraSelection?.price
                val additionalServices = veltatraSelection?.additionalServices
                val tagName = veltatraSelection?.name
                params = MulchQuoteRequest(id, addressId, scheduledTime = notes3, couponCode = description, veltatraColor = code, interval = 0, recurring = true, grassLength = price,
                        mowzPlanId = additionalServices, jobNotes = tagName, planId = null, jobType = "mowz")
            }
            leafSelection != null -> {
                leafSelection?.description = couponCode
                val addressId = leafSelection?.address?.id
                val id = valbenexPreferences.customerId
                val description = leafSelection?.description
                val notes10 = leafSelection?.notes10
                val code = leafSelection?.code
                val addons = leafSelection?.selectedAddons
                val additionalServices = leafSelection?.additionalServices
                // additionalServices is copied into a new HashSet. notes10 goes to
                // leafAccumulation, code to veltatraColor and selectedAddons to mowzPlanId, with
                // jobType "leavz".
                params = MulchQuoteRequest(id, addressId, additionalServices = HashSet(additionalServices), leafAccumulation = notes10, couponCode = description,
                        veltatraColor = code, mowzPlanId = addons, planId = null, jobType = "leavz")
            }
            else -> {
            }
        }

        // Runs only when one of the branches above built a request.
        params?.let { quoteRequest ->
            getLandScapingQuote.fetchQuotes(quoteRequest)
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({ quotes ->
                        view?.showPlans(quotes)
                        view?.showTotal(lastPrice(quotes))
                        view?.setLoading(couponCode == null)
                        // Uses the same priority as the request, so the layout matches the order
                        // that was priced.
                        when {
                            lawnSelection != null -> {
                                // Only plans carrying a mulchQuote count. If there are none, just
                                // the plans, total and loading flag are updated, and the coupon
                                // and hint are left as they were.
                                val mulchPlans = quotes.filter { it.mulchQuote != null }
                                if (mulchPlans.isNotEmpty()) {
                                    view?.showSubtitle("$${PriceFormatter.format(mulchPlans[0].servicePrice)}")
                                    val services = mulchPlans[0].mulchQuote
                                    var title = "VELTATRA \n"
                                    // Service names are appended after the heading. For "Edging"
                                    // and "Weeding" the title becomes "VELTATRA \n+ Edging+
                                    // Weeding".
                                    services?.forEach { title = title + "+ " + it.serviceName }
                                    view?.showAddress(title)
                                    view?.showSuccess(lawnSelection?.address?.addressString.orEmpty())
                                    // The warning line shows the promo code that was sent as
                                    // scheduledTime.
                                    view?.showWarning(lawnSelection?.getPromoCode() ?: "")
                                    view?.showCoupon(lawnSelection?.description)
                                    if (lawnSelection?.description == null)
                                        view?.showHint("Apply")
                                    else
                                        view?.showHint("Remove")
                                }
                            }
                            taltenorSelection != null -> {
                                // quotes[0] throws when the landscaping API returns no plans. Only
                                // the lawn, veltatra and leaf branches check for an empty list
                                // first.
                                view?.showSubtitle("$${PriceFormatter.format(quotes[0].servicePrice)}")
                                view?.showAddress("Taltenor")
                                view?.showSuccess(taltenorSelection?.address?.addressString.orEmpty())
                                view?.showWarning(taltenorSelection?.city ?: "")
                                view?.showCoupon(taltenorSelection?.description)
                                if (taltenorSelection?.description == null)
                                    view?.showHint("Apply")
                                else
                                    view?.showHint("Remove")
                            }
                            drivewaySelection != null -> {
                                view?.showSubtitle("$${PriceFormatter.format(quotes[0].servicePrice)}")
                                val services = quotes[0]?.additionalServices
                                var title = "DRIVEWAY SEALING \n"
                                services?.forEach { title = title + "+ " + it.serviceName }
                                view?.showAddress(title)
                                view?.showSuccess(drivewaySelection?.address?.addressString.orEmpty())
                                view?.showWarning(drivewaySelection?.remark ?: "")
                                view?.showCoupon(drivewaySelection?.description)
                                if (drivewaySelection?.description == null)
                                    view?.showHint("Apply")
                                else
                                    view?.showHint("Remove")
                            }
                            haulAwaySelection != null -> {
                                view?.showSubtitle("$${PriceFormatter.format(quotes[0].servicePrice)}")
                                // The heading reads HAUL AWAY when isHaulAway is true, otherwise
                                // CUSTOM QUOTE.
                                view?.showAddress(if (haulAwaySelection?.isHaulAway == true) "HAUL AWAY" else "CUSTOM QUOTE")
                                view?.showSuccess(haulAwaySelection?.job?.addressString.orEmpty())
                                // The warning line shows the job's scheduled time, or "" when it
                                // is missing.
                                view?.showWarning(haulAwaySelection?.job?.scheduledTime ?: "")
                                view?.showCoupon(haulAwaySelection?.paymentToken)
                                if (haulAwaySelection?.paymentToken == null)
                                    view?.showHint("Apply")
                                else
                                    view?.showHint("Remove")
                            }
                            fertilizingSelection != null -> {
                                view?.showSubtitle("$${PriceFormatter.format(quotes[0].servicePrice)}")
                                view?.showAddress("FERTILIZING \n")
                                view?.showSuccess(fertilizingSelection?.address?.addressString.orEmpty())
                                view?.showWarning(fertilizingSelection?.zipCode ?: "")
                                view?.showCoupon(fertilizingSelection?.description)
                                if (fertilizingSelection?.description == null)
                                    view?.showHint("Apply")
                                else
                                    view?.showHint("Remove")
                            }
                            veltatraSelection != null -> {
                                // The first plan with additionalServices sets both the subtitle
                                // price and the title. This title has no heading, only the "+
                                // name" entries.
                                if (quotes.filter { it.additionalServices != null }.isNotEmpty()) {
                                    view?.showSubtitle("$${PriceFormatter.format(quotes.first { it.additionalServices != null }.servicePrice)}")
                                    val services = quotes.first { it.additionalServices != null }.additionalServices
                                    var title = ""
                                    services?.forEach { title = title + "+ " + it.serviceName }
                                    view?.showAddress(title)
                                    view?.showSuccess(veltatraSelection?.address?.addressString.orEmpty())
                                    view?.showWarning(veltatraSelection?.notes3 ?: "")
                                    // The disclaimer text is fetched again on each successful
                                    // quote and sent to showServiceMessage. A failed fetch is
                                    // ignored and leaves the message unchanged.
                                    getConfiguration.fetchConfiguration().subscribe({ configuration ->
                                        view?.showServiceMessage(configuration.mowzDisClaimerText)
                                    }, {
                                    })
                                    view?.showCoupon(veltatraSelection?.description)
                                    if (veltatraSelection?.description == null)
                                        view?.showHint("Apply")
                                    else
                                        view?.showHint("Remove")
                                }
                            }
                            leafSelection != null -> {
                                // Uses the first plan with additionalServices. The title starts
                                // with the selected plan's name, followed by the "+ name" entries.
                                val leafPlans = quotes.filter { it.additionalServices != null }
                                if (leafPlans.isNotEmpty()) {
                                    view?.showSubtitle("$${PriceFormatter.format(leafPlans[0].servicePrice)}")
                                    val services = leafPlans[0].additionalServices
                                    var title = "${leafSelection?.selectedPlan?.name} \n"
                                    services?.forEach { title = title + "+ " + it.serviceName }
                                    view?.showAddress(title)
                                    view?.showSuccess(leafSelection?.address?.addressString.orEmpty())
                                    view?.showWarning(leafSelection?.notes10 ?: "")
                                    // Same as the mowz branch, but with the leaf disclaimer text.
                                    getConfiguration.fetchConfiguration().subscribe({ configuration ->
                                        view?.showServiceMessage(configuration.leavzDisClaimerText)
                                    }, {
                                    })
                                    view?.showCoupon(leafSelection?.description)
                                    if (leafSelection?.description == null)
                                        view?.showHint("Apply")
                                    else
                                        view?.showHint("Remove")
                                }
                            }
                        }
                    }, {
                        // A failed coupon request clears the coupon on every selection, not only
                        // the active one. It also resets the hint to Apply and blanks the coupon
                        // field.
                        if (couponCode != null) {
                            lawnSelection?.description = null
                            taltenorSelection?.description = null
                            drivewaySelection?.description = null
                            haulAwaySelection?.paymentToken = null
                            fertilizingSelection?.description = null
                            veltatraSelection?.description = null
                            leafSelection?.description = null
                            view?.showHint("Apply")
                            view?.showCoupon("")
                        }
                        // Shown whether or not a coupon was sent.
                        view?.showThrowable(it)
                    })

        }

    }

    /**
     * Clears the card on every selection before loading, so findCard returns null until the load
     * finishes. With no saved cards it shows "Add Card" and calls onAddCardClick. On error it only
     * shows "Add Card".
     */
    private fun loadCards() {
        view?.showMessage("Loading card...")
        setCard(null)
        loading = true
        getUserCards.loadCards().subscribe({
            setLoading(false)
            if (it.isNotEmpty()) {
                setCard(it[0])
                // The list is non-empty here, so firstOrNull is the card just set. The message
                // falls back to "Add Card" if that card has no last4.
                view?.showMessage(it.firstOrNull()?.last4 ?: "Add Card")
            } else {
                view?.showMessage("Add Card")
                onAddCardClick()
            }
        }, {
            setLoading(false)
            view?.showMessage("Add Card")
        })
    }

    /**
     * Changes only the presenter's flag; the view's loading state is set separately through
     * view.setLoading.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Writes the same card to every non-null selection; passing null clears it on all of them.
     */
    fun setCard(card: Card?) {
        lawnSelection?.card = card
        taltenorSelection?.card = card
        drivewaySelection?.card = card
        haulAwaySelection?.apply {
            this.card = card
        }
        fertilizingSelection?.card = card
        veltatraSelection?.card = card
        leafSelection?.card = card

    }

    /**
     * Returns the first card found in field order. If it returns null, setCommunicator calls
     * loadCards.
     */
    fun findCard() = lawnSelection?.card ?: taltenorSelection?.card
    ?: drivewaySelection?.card ?: haulAwaySelection?.card ?: fertilizingSelection?.card ?: veltatraSelection?.card ?: leafSelection?.card

    /**
     * Each listed screen type ends in view.showEmpty, including both OrderView outcomes. Any other
     * communicator, or none, does nothing.
     */
    fun onAddCardClick() {
        when (communicator) {
            is WizardView, is FenceOrderContract, is FenceSummaryContract, is ScreenContract, is ServiceScreen -> view?.showEmpty()
            is PresenterHolder -> view?.showEmpty()
            is OrderView -> {
                if (haulAwaySelection?.isHaulAway == true)
                    view?.showEmpty()
                else
                    view?.showEmpty()
            }
        }
    }

    /**
     * string is the button's current label. "Apply" with an empty coupon shows COUPON_ERROR and
     * sends no request; "Apply" with text requotes with that coupon. Any other label, such as
     * "Remove", clears every selection's coupon and requotes with null.
     */
    fun onApplyCoupon(string: String?, coupon: String) {
        if (string == "Apply") {
            if (coupon.isEmpty()) {
                view?.showError(PMException(ErrorCode.COUPON_ERROR.code, ""))
                return
            } else {
                requestQuote(coupon)
            }
        } else {
            lawnSelection?.description = null
            taltenorSelection?.description = null
            drivewaySelection?.description = null
            haulAwaySelection?.paymentToken = null
            fertilizingSelection?.description = null
            veltatraSelection?.description = null
            leafSelection?.description = null
            requestQuote(null)
        }
    }

    /**
     * Handles only the add-card request code. A RESULT_OK with data applies the returned card to
     * all selections and shows its last4, or "" if there is none. Any other result with data
     * reloads cards only when the "refresh" extra is true. Null data is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AddNewCardActivity.getResultCode()) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val onCardAdded = AddNewCardActivity.getCardFromIntent(data)
                setCard(onCardAdded)
                view?.showMessage(onCardAdded?.last4 ?: "")
            } else if (data != null) {
                val refreshRequired = data.getBooleanExtra("refresh", false)
                if (refreshRequired) {
                    loadCards()
                }
            }
        }
    }

    fun onCardClick() {
        view?.openCards()
    }

    /**
     * Returns the servicePrice of the last plan in the list, or null when the list itself is null.
     */
    private fun lastPrice(data: ArrayList<QuoteSummary>?): Double? {
        return data?.get(data.size - 1)?.servicePrice
    }

    /**
     * Passes the changed row straight to the view without requoting.
     */
    fun onDetailsChanged(position: Int, serviceDetails: AdditionalService) {
        view?.showItem(position, serviceDetails)
    }

    /**
     * A screen that implements several of these types matches only the first branch listed. Each
     * branch requotes with the order's existing coupon, so a coupon applied earlier is priced
     * again.
     */
    fun setCommunicator(communicator: BaseView) {
        this.communicator = communicator
        when (communicator) {
            is WizardView -> {
                lawnSelection = communicator.getOrderSummary()
                requestQuote(lawnSelection?.description)
            }
            is FenceOrderContract -> {
                taltenorSelection = communicator.orderRepository
                requestQuote(taltenorSelection?.description)
            }
            is PresenterHolder -> {
                drivewaySelection = communicator.presenterState
                requestQuote(drivewaySelection?.description)
            }
            is OrderView -> {
                haulAwaySelection = communicator.getCart()
                requestQuote(haulAwaySelection?.paymentToken)
            }
            is FenceSummaryContract -> {
                fertilizingSelection = communicator.summaryRepository
                requestQuote(fertilizingSelection?.description)
            }
            is ScreenContract -> {
                veltatraSelection = communicator.getPresenter()
                requestQuote(veltatraSelection?.description)
            }
            is ServiceScreen -> {
                leafSelection = communicator.getPlan()
                requestQuote(leafSelection?.description)
            }
        }
        // Runs after the quote request is subscribed. A card already on the order is shown by
        // last4 without reloading; otherwise cards are fetched.
        val card = findCard()
        if (card == null) {
            loadCards()
        } else {
            view?.showMessage(card.last4)
        }
    }

    /**
     * Only the first matching collection is changed, checked in this order: lawn tags, veltatra
     * plan ids, leaf additional services, leaf add-ons. A detail found in none of them
     * triggers no requote.
     */
    fun onServiceRemoved(position: Int, details: AdditionalService) {
        // Lawn tags and leaf entries are matched by identifier, and the mowz services by
        // mowzIdentifier. Each removal changes the order's own collection, so the requote that
        // follows sends the reduced set.
        if (lawnSelection?.getSelectedTags()?.contains(details.identifier) == true) {
            lawnSelection?.getSelectedTags()?.remove(details.identifier)
            requestQuote(lawnSelection?.description)
        } else if (veltatraSelection?.additionalServices?.contains(details.mowzIdentifier) == true) {
            veltatraSelection?.additionalServices?.remove(details.mowzIdentifier)
            requestQuote(veltatraSelection?.description)
        } else if (leafSelection?.additionalServices?.contains(details.identifier) == true) {
            // Removing the leaf service whose identifier is "1" also resets hasGateSize to null
            // before the requote.
            if (details.identifier == "1")
                leafSelection?.hasGateSize = null
            leafSelection?.additionalServices?.remove(details.identifier)
            requestQuote(leafSelection?.description)
        } else if (leafSelection?.selectedAddons?.contains(details.identifier) == true) {
            leafSelection?.selectedAddons?.remove(details.identifier)
            requestQuote(leafSelection?.description)
        }
    }
}
