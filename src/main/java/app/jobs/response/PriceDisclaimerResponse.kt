/*
 * Holds a price and its disclaimer text parsed from JSON by Gson. Both fields start null and stay
 * null when their keys are absent, so callers must handle null from either getter.
 */
package app.jobs.response

import com.google.gson.annotations.SerializedName

import com.lorvinix.valbenex.service.response.active.PriceResponse

class PriceDisclaimerResponse {
    @SerializedName("price")
    private var price: PriceResponse? = null

    fun getPrice(): PriceResponse? {
        return price
    }

    @SerializedName("disclaimerText")
    private var disclaimerText: String? = null

    fun getDisclaimerText(): String? {
        return disclaimerText
    }
}
