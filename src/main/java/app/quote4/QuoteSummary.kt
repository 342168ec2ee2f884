/*
 * Holds one quote as Gson fills it: mulch, leavz and additional service lists, a service name and
 * a price, plus a hasServices flag that is set after loading. Setters are private except for
 * hasServices, which stays outside equality and hashing.
 */
package app.quote4

import app.services.AdditionalService
import com.google.gson.annotations.SerializedName

class QuoteSummary {

    @SerializedName("mulch_quote")
     var mulchQuote:ArrayList<AdditionalService>? = null
        private set

    @SerializedName("leavz_quote")
     private var leavzQuote:ArrayList<AdditionalService>? = null

    @SerializedName("additional_services")
     var additionalServices:ArrayList<AdditionalService>? = null
        private set

    /**
     * equals, hashCode and toString all read this field, so they throw if it was never set.
     */
    @SerializedName("service_name")
    lateinit var serviceName:String
        private set

    @SerializedName("service_price")
     var servicePrice:Double = 0.0
        private set

     var hasServices = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuoteSummary) return false

        if (mulchQuote != other.mulchQuote) return false
        if (leavzQuote != other.leavzQuote) return false
        if (additionalServices != other.additionalServices) return false
        if (serviceName != other.serviceName) return false
        // compareTo matches Double.hashCode, so NaN equals NaN and 0.0 differs from -0.0.
        if (servicePrice.compareTo(other.servicePrice) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mulchQuote?.hashCode() ?: 0
        result = 31 * result + (leavzQuote?.hashCode() ?: 0)
        result = 31 * result + (additionalServices?.hashCode() ?: 0)
        result = 31 * result + serviceName.hashCode()
        result = 31 * result + servicePrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuoteOrderSummury(mulchQuote=$mulchQuote, leavzQuote=$leavzQuote, additionalServices=$additionalServices, serviceName=$serviceName, servicePrice=$servicePrice)"
    }


}
