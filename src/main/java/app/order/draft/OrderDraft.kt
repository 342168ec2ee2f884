package app.order.draft

import app.navigation.event.NavEvent
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.JobType
import quote.QuoteResponse

abstract class OrderDraft(jobType: JobType) {
    var jobType: JobType = jobType
    /**
     * Starts at 7 for every draft. resetDuration then sets the per-type value, for example 10 in
     * ValbenexOrderDraft.
     */
    var durationDays: Int = 7

    /**
     * Each subclass overwrites this in buildDirections. 0 means the destination id had no entry in
     * its table.
     */
    var step: Int = 1
    var addressString: String? = null

    var address: AddressResponse? = null
    var scheduledTime: String = ""
    var snowDepth: Number? = null
    /** The quote's price as the last quote answer gave it; the price step shows it. */
    var quotedPrice: Number? = null

    var jobNotes: String? = null
    val addonIds = mutableListOf<Int>()
    val photoPaths = mutableListOf<String>()

    var isConfirmed: Boolean? = null
    var isCustomDepth: Boolean = false

    // Setting a custom time turns off the automatic time
    var customTime: String? = null
        set(value) {
            field = value
            isAutoTime = false
        }

    var isAutoTime: Boolean = true
        /**
         * Only the customTime setter changes it, and only to false. Nothing here sets it back to
         * true.
         */
        private set

    abstract val serviceDetailsUrl: String

    fun applyPricingInfo(quote: QuoteResponse) {
        this.snowDepth = quote.snowDepth
        this.isCustomDepth = quote.isCustomDepth
        this.quotedPrice = quote.price
    }

    /**
     * Throws NullPointerException when there is no address or the address has no id.
     */
    fun requireAddressId(): String = address?.id!!
    fun requireAddressString(): String = addressString!!

    /** The driveway steps' names for [requireAddressId] and [buildDirections]. */
    fun addressId(): String = requireAddressId()
    fun navigationCommand(id: Int): NavEvent = buildDirections(id)

    abstract fun toRequestMap(): Map<String, Any?>

    abstract fun resetDuration()

    abstract fun buildDirections(id: Int): NavEvent

    companion object
}
