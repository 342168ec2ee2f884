/*
 * Holds the answers a customer gives in the salting order flow and drives its page sequence.
 * buildPages() fills the ordered page list from planId, the address's driveway data and confirmed.
 * advance() and goBack() then move pageIndex within that list and build a fresh Fragment for that
 * page through createFragment. createFragment seeds the schedule, temperature and price steps from
 * the stored answers. toRequestParams() gathers the answers into the map sent for the order, and
 * buildPages() must run before the first advance(), since advance() reads pages at pageIndex
 * directly.
 */
package app.salting

import androidx.fragment.app.Fragment
import app.config.ServiceType
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.funnel.ui.AddOnsFragment
import app.funnel.ui.AddressFragment2
import app.funnel.ui.IceOrSnowFragment
import app.funnel.ui.NotesFragment
import app.funnel.ui.PlaceOrderFragment
import app.funnel.ui.PriceFragment2
import app.funnel.ui.SaltServiceQuestionFragment
import app.funnel.ui.SaltingDrivewayFragment
import app.funnel.ui.ScheduleFragment2
import app.funnel.ui.TemperatureQuestionFragment
import app.funnel.ui.WalkwayCountQuestionFragment
import app.generated.StringIds
import app.jobs2.JobScheduleRepository
import app.options.BodyRequestFetcher
import app.options.QuoteFetcher
import app.order.confirmation.OrderSuccessFragment
import app.spinner.SpinnerUiModel
import com.lorvinix.valbenex.service.response.address.AddressResponse
import order.OrderDetails
import wheel.WheelItem

/**
 * State of the salting order flow.
 */
class SaltingOrderFlow : OrderDetails() {
    var isActive: Boolean = false
    var label: String? = null
    val summary: String? = null
    /**
     * Saved date text; the schedule page turns it back into a WheelItem to preselect it.
     */
    var scheduledTime: String? = null
    var extraInfo: String? = null
    var hasIce: Boolean? = null
    /**
     * Set by the temperature page's selection; only its text goes into the request map.
     */
    var temperature: WheelItem? = null
    var planId: Int? = null
    /**
     * Defaults to 1 and is sent only for plans 3332 and 3333.
     */
    var walkways: Int = 1
    var images: MutableList<String>? = null

    /** Zone text from the quote step (error 4059 carries it); sent as the job's coupon code. */
    var zone: String? = null

    /** Order details text returned when the job is created. */
    var addressName: String? = null

    /** True when the customer has a saved card label stored in the preferences. */
    var loading: Boolean = false

    /** The selected address, as the driveway steps read it. */
    val addressResponse: AddressResponse? get() = address
    var areaSize: Int? = null
    var areaLength: Int? = null

    var hasAddons: Boolean? = null

    /**
     * Starts at -1 so the first advance() lands on index 0; until then currentPage and
     * goBack() index out of range.
     */
    var pageIndex: Int = -1
        private set

    /**
     * Ordered steps filled by buildPages(); pageIndex points into this list.
     */
    val pages = mutableListOf<SaltingPage>()

    /**
     * Starts as an empty list, so addon_ids is sent as an empty list unless it is replaced.
     */
    var addonIds: List<Number?>? = arrayListOf()


    /**
     * Adds CAR_WIDE_PAGE when the address has no driveway width or length above 1
     * and its driveway dimensions were not updated.
     */
    private fun addDrivewayPageIfNeeded() {
        // A width or length above 1 counts as known dimensions, so no driveway page is added; a
        // missing address counts as 0, so width 1 and length 0 fall through to the next check.
        if ((address?.drivewayWidth ?: 0).toInt() > 1 || (address?.drivewayLength ?: 0).toInt() > 1)
            return

        // Only an explicit false adds the page; a null address or a null flag adds nothing.
        if (address?.drivewayDimensionsUpdated == false) {
            pages.add(SaltingPage.CAR_WIDE_PAGE)
        }
    }

    /**
     * Builds a new fragment on every call, so answers live in this object; going back rebuilds a
     * page from stored fields such as scheduledTime and temperature.
     */
    private fun createFragment(page: SaltingPage): Fragment = when (page) {
        SaltingPage.ADDRESS -> AddressFragment2().apply {
            title = ServiceType.Salting.name
            arguments = createArguments("Enter your address")
        }

        SaltingPage.SCHEDULE -> ScheduleFragment2().apply {
            // The schedule request uses the address id, or an empty string when there is no
            // address, with an empty customerId.
            funnelWheelUIModel = SpinnerUiModel(
                title = StyledText("Request a date for service:"),
                subtitle = StyledText("Services are weather dependent."),
                selectedItem = scheduledTime?.let(::WheelItem),
                dataSource = BodyRequestFetcher(
                    JobScheduleRepository.JobScheduleBody(
                        addressId = address?.id ?: "",
                        customerId = "",
                        serviceType = ServiceType.Salting.name
                    )
                ),
                null
            )
        }

        SaltingPage.HAS_SNOW -> IceOrSnowFragment()

        SaltingPage.TEMPERATURE -> TemperatureQuestionFragment().apply {
            funnelWheelUIModel = SpinnerUiModel(
                title = StyledText("What temperature will it be in the next 24 hours?"),
                subtitle = null,
                selectedItem = temperature,
                dataSource = QuoteAddonSource(quotationId ?: ""),
                null
            )
            // Storing the choice here lets a rebuilt temperature page preselect it and lets
            // toRequestParams() send its text.
            onItemSelected = {
                temperature = it
            }
        }

        SaltingPage.AREA -> SaltServiceQuestionFragment()

        SaltingPage.ADDONS -> AddOnsFragment()

        SaltingPage.PRICE -> PriceFragment2().apply {
            selnoTiaUIModel = QuestionState(
                title = StyledText("Your price:"),
                header = ServiceDetailsText(
                    serviceText = StyledText(text = "FULL SERVICE DETAILS > ", color = StringIds.linkColor, textSize = 14),
                    linkToWeb = "https://order.service-company.example/salting/service-details",
                    null
                ),
                footer = QuoteFetcher(quotationId ?: ""),
                null
            )
        }

        SaltingPage.WALKWAYCOUNT -> WalkwayCountQuestionFragment()

        SaltingPage.CAR_WIDE_PAGE -> SaltingDrivewayFragment()

        SaltingPage.NOTES -> NotesFragment()

        SaltingPage.ORDER_SUMMURY -> PlaceOrderFragment()

        SaltingPage.SUCCESS -> OrderSuccessFragment().apply {
            // The success page receives quotationId as couponCode and the address text as orderId.
            couponCode = quotationId
            orderId = address?.addressString
        }
    }

    fun toRequestParams(): HashMap<String, Any?> {
        // Addon ids are narrowed from Number to Int; null entries stay null, and a null list sends
        // null.
        val uuidList = addonIds?.map { it?.toInt() }
        return hashMapOf(
            "has_ice" to hasIce,
            "temperature" to temperature?.text,
            "plan_id" to planId,
            "job_notes" to notes,
            "addon_ids" to uuidList,
            "scheduled_time" to scheduledTime
        ).apply {
            // These are the two plans that buildPages() gives a WALKWAYCOUNT page; for other plans
            // the key is absent, not mapped to null.
            if(planId == 3333 || planId == 3332)
                this["walkways"] = walkways
        }
    }

    fun advance(): Fragment {
        // On the last page the index stays put and that page is rebuilt: with 10 pages and
        // pageIndex 9, 10 < 10 fails and page 9 is created again.
        if (pageIndex + 1 < pages.size) pageIndex++
        return createFragment(pages[pageIndex])
    }

    fun goBack(): Fragment {
        // On the first page the index stays at 0 and that page is rebuilt.
        if (pageIndex > 0) pageIndex--
        return createFragment(pages[pageIndex])
    }

    /**
     * Returns the current page type.
     */
    val currentPage: SaltingPage get() = pages[pageIndex]



    /**
     * Clearing first lets this run again after planId, address or confirmed change without
     * duplicating pages; pageIndex is not reset.
     */
    fun buildPages() {
        pages.clear()
        pages.add(SaltingPage.ADDRESS)
        pages.add(SaltingPage.SCHEDULE)
        pages.add(SaltingPage.HAS_SNOW)
        pages.add(SaltingPage.TEMPERATURE)
        pages.add(SaltingPage.AREA)

        // Driveway and walkway pages depend on the selected plan
        when (planId) {
            // Plan 3331 may add only the driveway page; any other or null planId adds neither
            // extra page.
            3331 -> {
                addDrivewayPageIfNeeded()
            }

            3332 -> {
                pages.add(SaltingPage.WALKWAYCOUNT)
            }

            3333 -> {
                addDrivewayPageIfNeeded()
                pages.add(SaltingPage.WALKWAYCOUNT)
            }
        }


        // For plan 3333 with no driveway size and drivewayDimensionsUpdated false, the order is
        // ADDRESS, SCHEDULE, HAS_SNOW, TEMPERATURE, AREA, CAR_WIDE_PAGE, WALKWAYCOUNT, PRICE,
        // ADDONS if confirmed, NOTES, ORDER_SUMMURY, SUCCESS.
        pages.add(SaltingPage.PRICE)

        // Only an explicit true adds ADDONS; null or false skips it.
        if (confirmed == true) {
            pages.add(SaltingPage.ADDONS)
        }

        pages.add(SaltingPage.NOTES)
        pages.add(SaltingPage.ORDER_SUMMURY)
        pages.add(SaltingPage.SUCCESS)
    }

    fun selectAddress(newAddress: AddressResponse?) {
        // Equal ids, including both null, keep the current address and landscapingOptions. A
        // different id clears landscapingOptions before storing the new address. buildPages() is
        // not called here, so the driveway page reflects the new address only after it runs again.
        if (address?.id == newAddress?.id) {
            return
        } else {
            landscapingOptions = null
            address = newAddress
        }
    }
}
