/*
 * Supplies the options for a fence funnel screen: gate-size choices built from landscaping
 * property details, then a fence code entry item. It also reports which option matches a stored
 * value. getOptions loads the details through a Hilt entry point and caches them on the shared
 * QuoteViewModel; buildFenceItems turns them into list items. getSelectedIds finds the item
 * matching the saved street value. The QuoteViewModel is read and written from several places: the
 * code item writes phone and the loader writes landscapingOptions.
 */
package app.fence.data

import android.content.Context
import app.booking.quote.QuoteViewModel
import app.funnel.model2.StyledText
import app.generated.StringIds
import app.mulch.options.SimpleOptionItem
import app.plans.FenceCodeData
import app.plans.FenceCodeItem
import dagger.hilt.android.EntryPointAccessors
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource
import propertyform.PropertyDetail
import quoteitems.FenceItemBuilder
import optioncontent.AnswerOption

class FenceItemRepository (val fertilizingData: QuoteViewModel) : FunnelOptionDataSource {
    /**
     * If the "landscaping" key or the fence_gate_size detail is missing, the list holds only the
     * fence code item.
     */
    private fun buildFenceItems(propertyDetailHashMap: HashMap<String, ArrayList<PropertyDetail>>): List<IFlexible<*>> {
        val propertyDetails: ArrayList<PropertyDetail>? = propertyDetailHashMap["landscaping"]

        val fenceGateSizeDetail = propertyDetails?.find { it.fieldType == "fence_gate_size" }
        // Example: "Gate Opening: 4 ft" becomes " 4 ft"; the leading space stays because only the
        // exact prefix is removed. Options with id 1 are dropped.
        val gateSizeOptions: List<SimpleOptionItem>? = fenceGateSizeDetail
            ?.options
            ?.map {
                SimpleOptionItem(
                    AnswerOption(
                        StyledText(
                            it.option.removePrefix("Gate Opening:"), StringIds.optionStyle, 14
                        ),
                        id = it.id
                    )
                )
            }?.filter { it.simpleOption!!.id != 1 }

        val fenceList = ArrayList<IFlexible<*>>()
        if (gateSizeOptions != null) {
            fenceList.addAll(gateSizeOptions)
        }

        // The phone value pre-fills the code item, and each edit is written straight back to
        // fertilizingData.phone.
        val phone: String? = fertilizingData.phone
        fenceList.add(
            FenceCodeItem(
                fenceCodeData = FenceCodeData("Is there a fence code?", phone),
                onFenceCodeChanged = {
                    updated ->
                    fertilizingData.phone = updated
                }
            )
        )
        return fenceList
    }

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val propertyDetailsLoader = EntryPointAccessors.fromApplication(
            app, FenceItemBuilder.FenceEntryPoint::class.java
        ).repository

        // Details are loaded once. Later calls reuse the stored landscapingOptions.
        return if (fertilizingData.landscapingOptions == null) {
            // If the fetch fails, map never runs and nothing is cached, so the next call tries
            // loading again.
            propertyDetailsLoader.fetchPropertyDetails(
                fertilizingData.address?.id ?: ""
            ).map {
                // Keep the loaded details so later calls build the list without loading again
                fertilizingData.landscapingOptions = it
                buildFenceItems(it)
            }
        } else {
            // The items are rebuilt on every call, so the code item shows the current phone value.
            Observable.just(buildFenceItems(fertilizingData.landscapingOptions!!))
        }
    }

    /**
     * Returns at most one index: the first SimpleOptionItem whose text equals the street value
     * with the same prefix stripped. Items of any other type never match. Null options or a null
     * street give an empty list.
     */
    override fun getSelectedIds(options: List<IFlexible<*>>?): MutableList<Int> {
        val indexList = java.util.ArrayList<Int>()

        if (options != null) {
            val selected = options.indexOfFirst { item ->
                val selectedId: String? = fertilizingData.street?.let { it.removePrefix("Gate Opening:") }
                val simpleItem = (item as? SimpleOptionItem)
                selectedId != null && selectedId == simpleItem?.simpleOption?.content?.text
            }
            if (selected != -1) indexList.add(selected)
        }
        return indexList
    }
}
