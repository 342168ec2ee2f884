package app.funnel.sprinkler

import address.AddressPickerFragment
import app.funnel.model2.ServiceDetailsText

/**
 * Address step of the sprinkler funnel: the address picker, plus the job type that the step's
 * quote is created for and the service details link shown on its action button.
 */
open class ServiceFlowBaseFragment : AddressPickerFragment() {

    private var serviceType: String = ""

    fun setServiceType(serviceType: String) {
        this.serviceType = serviceType
    }

    fun jobType(): String = serviceType

    fun setServiceDetailsText(serviceDetailsText: ServiceDetailsText) {
        selectedAddress = serviceDetailsText
    }
}
