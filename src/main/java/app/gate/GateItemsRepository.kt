/*
 * Supplies the gate-size answer options for a booking funnel step. It builds them from property
 * details that are loaded once and cached on the shared BookingViewModel. getOptions turns that
 * data into option rows plus a trailing fence code entry, and getSelectedIds maps the saved
 * special instructions back to one of those rows.
 */
package app.gate

import android.content.Context
import optioncontent.AnswerOption
import app.booking4.BookingViewModel
import app.funnel.model2.StyledText
import app.generated.StringIds
import app.mulch.options.SimpleOptionItem
import app.plans.FenceCodeData
import app.plans.FenceCodeItem
import dagger.hilt.android.EntryPointAccessors
import funnel.FunnelOptionDataSource
import io.reactivex.Observable
import eu.davidea.flexibleadapter.items.IFlexible
import propertyform.PropertyDetail
import quoteitems.FenceItemBuilder

class GateItemsRepository(val mulchdata: BookingViewModel) : FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val propertyDetailsLoader = EntryPointAccessors.fromApplication(
            app,
            FenceItemBuilder.FenceEntryPoint::class.java,
        ).repository
        // Details are fetched only while the view model has none cached, and the result is stored
        // there, so later calls emit the cached map at once. A missing address id sends an empty
        // quote id.
        if (mulchdata.landscapingOptions == null) {
            val quoteId = mulchdata.address?.id ?: ""
            return propertyDetailsLoader.fetchPropertyDetails(quoteId).map {
                mulchdata.landscapingOptions = it
                buildFenceItems(it)
            }
        }
        return Observable.just(buildFenceItems(mulchdata.landscapingOptions!!))
    }

    override fun getSelectedIds(list: List<IFlexible<*>>?): List<Int> {
        val indices = arrayListOf<Int>()
        // Returns at most one index: that of the first option item whose text equals the saved
        // instructions with the gate prefix removed. A null list, no saved text or no match gives
        // an empty list.
        list?.indexOfFirst { item ->
            val savedOption = mulchdata.getSpecialInstructions()?.removePrefix("Gate Opening:")
            val savedText = (item as? SimpleOptionItem)?.simpleOption?.content?.text
            savedOption != null && savedOption == savedText
        }?.let { index ->
            if (index != -1) {
                indices.add(index)
            }
        }
        return indices
    }

    private fun buildFenceItems(propertyData: HashMap<String, ArrayList<PropertyDetail>>): List<IFlexible<*>> {
        val landscapingData = propertyData["landscaping"]
        val fenceGateSize = landscapingData?.firstOrNull {
            it.fieldType == "fence_gate_size"
        }
        val optionItems =
            fenceGateSize?.options?.map { item ->
                val optionText = item.option.removePrefix("Gate Opening:")
                val spannableString = StyledText(optionText, StringIds.optionTextColor, 14)
                SimpleOptionItem(
                    AnswerOption(
                        content = spannableString,
                        id = item.id,
                    ),
                )
            }?.filter { it.simpleOption.id != 1 }

        val itemsList = arrayListOf<IFlexible<*>>()
        optionItems?.let { itemsList.addAll(it) }

        // This entry is always added, even without landscaping data. It shows the stored contact
        // phone and writes each edit back with setContactPhone.
        itemsList.add(
            FenceCodeItem(
                fenceCodeData =
                FenceCodeData(
                    title = "Is there a fence code?",
                    mulchdata.getContactPhone(),
                ),
            ) { text ->
                mulchdata.setContactPhone(text)
            },
        )
        return itemsList
    }
}
