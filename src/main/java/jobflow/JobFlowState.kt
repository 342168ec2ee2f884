package jobflow

import androidx.fragment.app.Fragment
import app.plans.AddOnPlanData
import app.quote.ui.CustomQuoteAddressFragment
import app.quote.ui.CustomQuoteScheduleFragment
import app.quote.ui.CustomQuoteServicesFragment
import app.quote.ui.JobNotesFragment
import app.quote.ui.PhotosFragment
import app.quote.ui.QuoteSubmitFragment
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import order.OrderDetails

/**
 * stepIndex starts at -1, so initSteps and nextFragment must run before getCurrentStep or
 * previousFragment.
 */
class JobFlowState : OrderDetails() {
  var stepIndex = -1
  val steps = mutableListOf<JobStep>()

  var jobTypes = mutableListOf<String>()
  var jobTitle: String? = null
  var jobNotes: String? = null
  var scheduleDate: String? = null
  var photos = mutableListOf<AddOnPlanData>()
  var successMessage: String? = null
  /** First day of the requested window; scheduleDate holds the last day. */
  var startDate: String? = null

  /** Plans chosen on the services step; the same list as [photos]. */
  var selectedPlans: List<AddOnPlanData>
    get() = photos
    set(value) { photos = value.toMutableList() }

  /** The project details typed on the notes step ([notes]). */
  val projectDetails: String?
    get() = notes

  /** Local paths of the photos picked on the photos step ([selectedItems]). */
  val photoUrls: List<String>
    get() = selectedItems

  /** Keeps the order details of the created job; the success step shows them. */
  fun updateJobDetails(details: String?) {
    successMessage = details
  }

  fun getCurrentStep(): JobStep {
    return steps[stepIndex]
  }

  /**
   * Advances unless already on the last step, then builds a fresh fragment; on the last step the
   * same step is rebuilt. An empty step list throws.
   */
  fun nextFragment(): Fragment {
    if (stepIndex + 1 < steps.size) {
      stepIndex += 1
    }
    return createStepFragment(steps[stepIndex])
  }

  fun previousFragment(): Fragment {
    if (stepIndex > 0) {
      stepIndex -= 1
    }
    return createStepFragment(steps[stepIndex])
  }

  private fun createStepFragment(step: JobStep): Fragment {
    val newInstance = when (step) {
      JobStep.ADDRESS -> {
        CustomQuoteAddressFragment()
      }
      JobStep.CUSTOM_JOB_TYPE -> {
        CustomQuoteServicesFragment()
      }
      JobStep.SCHEDULE -> {
        CustomQuoteScheduleFragment()
      }
      JobStep.NOTES -> {
        JobNotesFragment()
      }
      JobStep.PHOTOS -> {
        PhotosFragment()
      }
      JobStep.REVIEW -> {
        QuoteSubmitFragment()
      }
      JobStep.SUCCESS -> {
        // successMessage and address are read now, so they must be set before reaching SUCCESS.
        ReferralSuccessFragment().apply {
          setSuccessMessage(successMessage)
          setAddressText(address?.addressString)
        }
      }
    }
    return newInstance
  }

  fun initSteps() {
    // Clearing first stops repeated calls from duplicating steps; the add order is the navigation
    // order.
    steps.clear()
    steps.add(JobStep.ADDRESS)
    steps.add(JobStep.CUSTOM_JOB_TYPE)
    steps.add(JobStep.SCHEDULE)
    steps.add(JobStep.NOTES)
    steps.add(JobStep.PHOTOS)
    steps.add(JobStep.REVIEW)
    steps.add(JobStep.SUCCESS)
  }

  // Keeps the state when the same address is chosen again; otherwise resets the landscaping options
  fun updateAddress(response: AddressResponse?) {
    // Two null ids also match, so a null response with no current address changes nothing.
    if (this.address?.id == response?.id) return
    this.landscapingOptions = null
    this.address = response
  }
}
