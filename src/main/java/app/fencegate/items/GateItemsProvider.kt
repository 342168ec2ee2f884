/*
 * Builds the list items for the gate-size step. It turns the "fence_gate_size" entry of the
 * property's landscaping details into selectable options and then appends a fence-code question.
 * The details come from the BookingFlow when already stored; otherwise they are fetched once and
 * saved there. getSelectedIds takes the list that getOptions emitted and maps the flow's stored
 * gateSize back to a position in it. The only shared state is the BookingFlow: its cached details,
 * gateSize and selectedPlan.
 */
package app.fencegate.items

import android.content.Context
import eu.davidea.flexibleadapter.items.IFlexible
import optioncontent.AnswerOption
import app.funnel.model2.StyledText
import app.mulch.options.SimpleOptionItem
import app.plans.FenceCodeData
import app.plans.FenceCodeItem
import dagger.hilt.android.EntryPointAccessors
import funnel.FunnelOptionDataSource
import io.reactivex.Observable
import propertyform.PropertyDetail
import quoteitems.FenceItemBuilder
import app.generated.StringIds
import trimming.BookingFlow

class GateItemsProvider(
    val trimmmingData: BookingFlow,
) : FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val loader = EntryPointAccessors.fromApplication(
            app,
            FenceItemBuilder.FenceEntryPoint::class.java
        ).repository

        // Details fetched once are stored on the flow and reused, so later loads skip the
        // network.
        return (if (trimmmingData.landscapingOptions != null) {
            Observable.just(buildItemsFrom(trimmmingData.landscapingOptions!!))
        } else {
            loader.fetchPropertyDetails(trimmmingData.address?.id ?: "")
                .map {
                    // Saving inside map sets the cache only when a fetch succeeds, so a failed
                    // load leaves it null and the next call fetches again.
                    trimmmingData.landscapingOptions = it

                    buildItemsFrom(it)
                }
        }) as Observable<List<IFlexible<*>>>
    }

    private fun buildItemsFrom(it: HashMap<String, ArrayList<PropertyDetail>>): List<IFlexible<*>> {

        // Only the first landscaping detail with this fieldType is used; with no "landscaping" key
        // or no such field, the list holds just the fence-code item.
        val fenceGateBranches = it["landscaping"]?.find {
            it.fieldType == "fence_gate_size"
        }?.options?.map {
            SimpleOptionItem(
                AnswerOption(
                    StyledText(
                        it.option.removePrefix("Gate Opening:"),
                        color = StringIds.textColor, textSize = 14
                    ), id = it.id
                )
            )
        }?.filter {
            it.simpleOption.id != 1
        }

        val items = ArrayList<IFlexible<*>>()

        fenceGateBranches?.let { items.addAll(it) }

        // Always placed last; it shows the flow's current selectedPlan and writes every change
        // straight back to the flow.
        val planItem = FenceCodeItem(
            FenceCodeData("Is there a fence code?", trimmmingData.selectedPlan),
            onFenceCodeChanged = { trimmmingData.selectedPlan = it }
        )
        items.add(planItem)

        return items
    }

    override fun getSelectedIds(items: List<IFlexible<*>>?): List<Int> {
        val indices = ArrayList<Int>()

        // At most one index is returned: the first option whose text equals the stored gate size
        // without its prefix.
        val selectedItemIndex = items?.indexOfFirst {
            // The gateSize null check matters: the fence-code item has no option text, so without
            // it a null gateSize would match that item (null == null). Example: gateSize "Gate
            // Opening:6 ft" becomes "6 ft" and matches the option whose text is "6 ft".
            trimmmingData.gateSize != null && (trimmmingData.gateSize?.let { gateSize -> gateSize.removePrefix("Gate Opening:") }) == (it as? SimpleOptionItem)?.simpleOption?.content?.text
        }
        // A null list or no match gives an empty result.
        if (selectedItemIndex != null && selectedItemIndex != -1) {
            indices.add(selectedItemIndex)
        }
        return indices
    }

}
