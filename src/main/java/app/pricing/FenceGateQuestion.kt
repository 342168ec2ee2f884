/*
 * Builds the fence-gate question: gate-size options followed by a fence-code entry, plus the
 * position of the gate size already chosen. getOptions and getSelectedIds both read the shared
 * BookingFlowState. Property details are fetched and cached there only when the fetched observable
 * emits, so a second getOptions before that point fetches again.
 */
package app.pricing

import android.content.Context
import app.booking5.BookingFlowState
import app.funnel.model2.StyledText
import app.mulch.options.SimpleOptionItem
import app.planlist.FenceCodeData
import app.planlist.FenceCodeItem
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource
import property.PropertyDetailsLoader
import propertyform.PropertyDetail
import optioncontent.AnswerOption
import app.generated.StringIds

class FenceGateQuestion(
    val mowzData: BookingFlowState
) : FunnelOptionDataSource {

    /**
     * Lets this class, which is built by hand rather than injected, obtain PropertyDetailsLoader
     * from the singleton Hilt component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FenceEntryPoint {
        val fenceRepository: PropertyDetailsLoader
    }

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val fenceRepository = EntryPointAccessors
            .fromApplication(app, FenceEntryPoint::class.java)
            .fenceRepository

        // With cached details the result is emitted at once. Otherwise the fetch result is stored
        // on the booking state before the items are built, so later calls take the cached branch.
        if (mowzData.landscapingOptions == null) {
            // With no address, an empty id is passed to the fetch.
            val address = mowzData.address?.id ?: ""
            return fenceRepository.fetchPropertyDetails(address).map {
                mowzData.landscapingOptions = it
                buildItemsFromMap(it)
            }
        }
        val properties = mowzData.landscapingOptions!!
        return Observable.just(buildItemsFromMap(properties))
    }

    override fun getSelectedIds(options: List<IFlexible<*>>?): List<Int>? {
        val positions = ArrayList<Int>()
        // The stored gate code goes through the same removePrefix call, with the same prefix, as the
        // titles built in buildItemsFromMap, so the two can be compared as equal strings.
        val selectedOptionId = mowzData.gateCode?.let { it.removePrefix("Gate Opening:") }
        // Only SimpleOptionItem entries can match, so the trailing fence-code item is never
        // selected. A null gate code gives an empty list rather than null, and at most one
        // position is returned.
        val selectedOptionIndex = options?.indexOfFirst { selectedOptionId != null && (it as? SimpleOptionItem)?.simpleOption?.content?.text == selectedOptionId }

        if (selectedOptionIndex != null && selectedOptionIndex != -1) positions.add(selectedOptionIndex)
        return positions
    }

    private fun buildItemsFromMap(properties: HashMap<String, ArrayList<PropertyDetail>>): List<IFlexible<*>> {
        // With no "landscaping" key or no fence_gate_size field, fence stays null and the list
        // holds only the fence-code item.
        val fence = properties["landscaping"]
            ?.firstOrNull { it.fieldType == "fence_gate_size" }
            ?.options
            ?.map {
                SimpleOptionItem(AnswerOption(
                    StyledText(it.option.removePrefix("Gate Opening:"), color = StringIds.optionTextColor, textSize = 14),
                    id = it.id)
                )
            }
            ?.filterNot { it.simpleOption.id == 1 }

        val items: MutableList<IFlexible<*>> = mutableListOf()
        if (fence != null) items.addAll(fence)

        // Always added last. Its initial value is read from mowzData.lawnSize, and the callback
        // writes edits back to the same field.
        items.add(FenceCodeItem(FenceCodeData(
            "Is there a fence code?",
            mowzData.lawnSize),
            { mowzData.lawnSize = it }
        ))

        return items
    }
}
