/*
 * Holds the state of an order being put together: quote id, address, payment card, quantity,
 * chosen items, notes and a map of landscaping property details. The four has-methods share one
 * pattern. Each looks up the "landscaping" list in landscapingOptions, takes the first detail
 * whose fieldType equals a fixed key, and reports whether that detail has a selectedOption. A null
 * map, a missing "landscaping" entry or no matching detail all give false.
 */
package order

import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.payments.displaycards.model.Card
import propertyform.PropertyDetail

open class OrderDetails {
    /** Id of the quote created for this order; null until the first quote request succeeds. */
    var quotationId: String? = null
    var address: AddressResponse? = null
    var card: Card? = null
    var description: String? = null
    var quantity: Int? = null
    /**
     * Starts as an empty list rather than null, so callers can read it without a null check.
     */
    var selectedItems: List<String> = mutableListOf()
    var code: String? = null
    var notes: String? = null
    /**
     * Keyed by section name; the has-methods read only the "landscaping" key.
     */
    var landscapingOptions: HashMap<String, ArrayList<PropertyDetail>>? = null
    var enabled: Boolean = true
    var confirmed: Boolean? = null
    var tags: List<String>? = emptyList()

    /**
     * find returns the first match, so if two details share the fieldType "fence_gate_size", only
     * the first one's selectedOption counts.
     */
    open fun hasFenceGateSize(): Boolean {
        var landscapingDataFenceGateSize: PropertyDetail? = null

        landscapingOptions?.let { options ->
            options["landscaping"]?.let { data ->
                landscapingDataFenceGateSize =
                    data.find { it.fieldType == "fence_gate_size" }
            }
        }
        // Example: a "fence_gate_size" detail with selectedOption null returns false, the same as
        // when the detail is absent.
        return landscapingDataFenceGateSize?.selectedOption != null
    }

    open fun hasDurationMow(): Boolean {
        var landscapingDurationMowSize: PropertyDetail? = null

        landscapingOptions?.let { options ->
            options["landscaping"]?.let { data ->
                landscapingDurationMowSize =
                    data.find { it.fieldType == "duration_mow" }
            }
        }
        return landscapingDurationMowSize?.selectedOption != null
    }

    open fun hasPets(): Boolean {
        var landscapingPetsSize: PropertyDetail? = null

        landscapingOptions?.let { options ->
            options["landscaping"]?.let { data ->
                landscapingPetsSize =
                    data.find { it.fieldType == "pets" }
            }
        }
        return landscapingPetsSize?.selectedOption != null
    }

    open fun hasSprinkler(): Boolean {
        var landscapingSprinklerSize: PropertyDetail? = null

        landscapingOptions?.let { options ->
            options["landscaping"]?.let { data ->
                landscapingSprinklerSize =
                    data.find { it.fieldType == "sprinkler" }
            }
        }
        return landscapingSprinklerSize?.selectedOption != null
    }
}
