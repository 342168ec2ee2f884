/*
 * Runs a step-by-step snow-shoveling booking. resetPages builds an ordered list of PageType steps
 * from the address and confirmation state inherited from OrderDetails, and currentIndex marks the
 * active step. nextFragment and previousFragment move that index and build a new Fragment for the
 * step they land on. Values gathered along the way feed later steps, and toPayload turns some of
 * them into a request map. resetPages has to run before any navigation, because an empty list
 * cannot be indexed.
 */
package app.booking3

import androidx.fragment.app.Fragment
import app.config.ServiceType
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.generated.StringIds
import app.jobs2.JobScheduleRepository.JobScheduleBody
import app.options.BodyRequestFetcher
import app.options.QuoteFetcher
import order.OrderDetails
import app.order.confirmation.OrderSuccessFragment
import app.melnotix.AddressFragment2
import app.melnotix.NorriVoFragment2
import app.melnotix.NotesPhotosFragment
import app.melnotix.ScheduleFragment2
import app.melnotix.SnowDepthFragment
import app.melnotix.MelnoTixFragment
import app.melnotix.SnowshovelAddonFragment
import app.melnotix.SnowshovelOrderFragment
import app.melnotix.SnowshovelPriceFragment
import app.melnotix.StakedFragment
import app.spinner.SpinnerUiModel
import com.lorvinix.valbenex.service.response.address.AddressResponse
import wheel.WheelItem

class BookingFlowViewModel : OrderDetails() {

  val pages: MutableList<PageType> = mutableListOf()

  /**
   * Adds the driveway-size step only when neither dimension exceeds 1 and the flag is explicitly
   * false, so a null flag adds nothing. A null address or dimension counts as 0. For example,
   * width 2 returns at once, while width 0, length 1 and flag false adds the page.
   */
  private fun addCarWidePageIfNeeded() {
    if ((address?.drivewayWidth?.toInt() ?: 0) > 1) {
      return
    }
    if ((address?.drivewayLength?.toInt() ?: 0) > 1) {
      return
    }
    if (address?.drivewayDimensionsUpdated == false) {
      pages.add(PageType.CAR_WIDE_PAGE)
    }
  }

  // 0-based index of the current step in the pages list.
  var currentIndex = -1

  // time slot
  var scheduledTime: String? = null

  // list of addon ids
  var addonIds: List<Number?>? = mutableListOf()

  var jobNotes: String? = null

  /** Photos picked on the notes step, uploaded once the order is placed. */
  var photos: List<String>? = null


  var imagePath: String? = null


  var contactName: String? = null

  var planName: String? = null

  var planId: Int? = null

  var estimatedHours: Int? = null

  var serviceDate: String? = null

  var snowDepth: Int? = null
  var drivewayDepth: Int? = null


  var addonsEnabled: Boolean? = null

  var drivewayStaked: Boolean? = null

  var loading: Boolean = false

  /**
   * Null values stay in the map as entries. Addon ids are narrowed with toInt, and a null id stays
   * null in the list.
   */
  fun toPayload(): HashMap<String, Any?> {
    return hashMapOf(
      "plan_id" to planId,
      "job_notes" to notes,
      "addon_ids" to addonIds?.map { it?.toInt() },
      "scheduled_time" to scheduledTime,
    )
  }

  // here is a page creation pattern that creates on display
  private fun createPageFragment(page: PageType): Fragment {
    // Each call builds a new Fragment instance, so a step that is revisited gets its earlier
    // values from this view model's fields, as the schedule wheel does with scheduledTime.
    return when (page) {
      PageType.ADDRESS -> {
        AddressFragment2().apply {
          title = ServiceType.Shoveling.name
          arguments = createArguments("Enter your address")
        }
      }
      PageType.CAR_WIDE_PAGE -> {
        MelnoTixFragment()
      }

      PageType.SCHEDULE -> {
        ScheduleFragment2().apply {
          // Preselects the wheel with scheduledTime when a time was already chosen, and asks for
          // schedule data for the current address id.
          funnelWheelUIModel = (
            SpinnerUiModel(
              title = StyledText("Request a date for service:"),
              subtitle = StyledText("Services are weather dependent."),
              selectedItem = scheduledTime?.let { WheelItem(it) },
              dataSource = BodyRequestFetcher(
                JobScheduleBody(
                  addressId = address?.id ?: "",
                  customerId = "",
                  serviceType = ServiceType.Shoveling.name
                )
              ),
              footer = null
            )
          )
        }
      }
      PageType.SNOW_DEPTH -> SnowDepthFragment()
      PageType.ADDONS -> SnowshovelAddonFragment()
      PageType.PRICE -> {
        SnowshovelPriceFragment().apply {
          setQuestionState(
            QuestionState(
              title = StyledText("Your price:"),
              header = ServiceDetailsText(
                serviceText = StyledText("FULL SERVICE DETAILS > ", color = StringIds.linkColor, textSize = 14),
                linkToWeb = "https://order-test.example/shoveling/service-details",
              ),
              footer = QuoteFetcher(quotationId ?: ""),
              null,
            )
          )
        }
      }

      PageType.NOTES_PHOTOS -> NotesPhotosFragment()
      PageType.DRIVEWAY_STAKED -> StakedFragment()
      PageType.DRIVEWAY_DETAILS -> NorriVoFragment2()
      PageType.ORDER_SUMMARY -> SnowshovelOrderFragment()
      PageType.SUCCESS ->
        OrderSuccessFragment().apply {
          couponCode = quotationId
          orderId = address?.addressString
        }
    }
  }

  /**
   * Reads pages directly, so it throws while currentIndex is still -1, before the first
   * nextFragment call.
   */
  fun getCurrentPage(): PageType {
    return pages[currentIndex]
  }

  /**
   * Stops at the last page. With 9 pages and currentIndex 8, the index stays 8 and SUCCESS is
   * built again. From the initial -1, the first call lands on 0, which is ADDRESS.
   */
  fun nextFragment(): Fragment {
    if (pages.size > currentIndex + 1) {
      currentIndex += 1
    }
    return createPageFragment(pages[currentIndex])
  }

  /**
   * Stays on the first page and rebuilds ADDRESS when already at 0. At -1 it indexes -1 and
   * throws.
   */
  fun previousFragment(): Fragment {
    if (currentIndex > 0) {
      currentIndex -= 1
    }
    return createPageFragment(pages[currentIndex])
  }

  /**
   * Rebuilds the sequence from the current address and confirmed state; currentIndex follows the
   * page it points at, so a CAR_WIDE_PAGE that drops out does not skip the page after it. That
   * gives 9 pages, or 11 when both CAR_WIDE_PAGE and ADDONS are added.
   */
  fun resetPages() {
    // Captured before clearing so the index can be remapped onto the rebuilt list.
    val current = pages.getOrNull(currentIndex)
    pages.clear()
    pages.add(PageType.ADDRESS)
    addCarWidePageIfNeeded()
    pages.add(PageType.SCHEDULE)
    pages.add(PageType.SNOW_DEPTH)
    pages.add(PageType.PRICE)
    if (confirmed == true) {
      pages.add(PageType.ADDONS)
    }
    pages.add(PageType.NOTES_PHOTOS)
    pages.add(PageType.DRIVEWAY_DETAILS)
    pages.add(PageType.DRIVEWAY_STAKED)
    pages.add(PageType.ORDER_SUMMARY)
    pages.add(PageType.SUCCESS)
    // Only CAR_WIDE_PAGE or ADDONS can drop out, and then the index moves back one so that the
    // next step is the page that followed. For example, at CAR_WIDE_PAGE (index 1) rebuilt without
    // it, the index becomes 0 (ADDRESS) and nextFragment opens SCHEDULE. With no captured page,
    // the index is left unchanged.
    if (current != null) currentIndex = pages.indexOf(current).takeIf { it >= 0 } ?: (currentIndex - 1)
  }

  /**
   * The same id, including both being null, changes nothing and keeps landscapingOptions, while a
   * new address clears them. Pages are not rebuilt here, so CAR_WIDE_PAGE reflects the new address
   * only after resetPages runs.
   */
  fun setAddress3(value: AddressResponse?) {
    if (address?.id == value?.id) {
      return
    }
    landscapingOptions = null
    address = value
  }

}
