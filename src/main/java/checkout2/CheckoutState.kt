/*
 * Holds mutable values collected during checkout, from which serviceType derives a service label.
 */
package checkout2

import com.valbenex.app.jobs.model.Job
import com.valbenex.app.payments.displaycards.model.Card

class CheckoutState {
    var isQuoteRequired: Boolean = false
    var customerId: String? = null
    var addressId: String? = null
    var veltatraColor: String? = null
    var job: Job? = null
    var paymentToken: String? = null
    var isHaulAway: Boolean = false
    var card: Card? = null

    /**
     * Haul-away takes priority, then the job's type; a null job or a null job type gives
     * "customquote".
     */
    val serviceType:String get() {
        if (isHaulAway) return "haulaway"
        job?.jobType?.let {
            return it
        }
        return "customquote"
    }

}
