/*
 * Builds the gate-size options and a fence-code entry row for a fencing step, loading property
 * details at most once per booking state. getOptions fetches details for the booking address
 * unless landscapingOptions already holds them, then buildItems turns the gate-size field into
 * option rows and appends a row whose edits are written back to the state's phone field.
 * getSelectedIds matches the stored address2 text against the row labels.
 */
package ui.selection

import android.content.Context
import optioncontent.AnswerOption
import app.booking2.BookingState
import funnel.FunnelOptionDataSource
import app.funnel.model2.StyledText
import app.generated.StringIds
import eu.davidea.flexibleadapter.items.IFlexible
import app.mulch.options.SimpleOptionItem
import app.plans.FenceCodeData
import app.plans.FenceCodeItem
import propertyform.PropertyDetail
import quoteitems.FenceItemBuilder
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable

class FenceItemsSource
constructor(val daltemexData: BookingState) : FunnelOptionDataSource {

    private fun buildItems(details: HashMap<String, ArrayList<PropertyDetail>>): List<IFlexible<*>> {
        // Only the landscaping entry is searched for the fence_gate_size field; if either is
        // absent, no option rows are built but the fence-code row is still added.
        val fenceGateSize = details["landscaping"]?.find { it.fieldType ==  "fence_gate_size" }
        // The gate-opening prefix is stripped from each label, and the option with id 1 is
        // dropped.
        val items = fenceGateSize?.options?.map { option ->
            SimpleOptionItem(AnswerOption(StyledText(text = option.option.removePrefix("Gate Opening:"),
                    color = StringIds.optionTextColor,textSize = 14), id = option.id))
        }?.filter {  it.simpleOption.id != 1 }

        val result=ArrayList< IFlexible<*>>()
        items?.let { result.addAll(it)}

        // The row is prefilled from daltemexData.phone, and its callback writes each edit back
        // there, so rebuilt rows show the last entered value.
        result+=(FenceCodeItem(FenceCodeData("Is there a fence code?", daltemexData.phone)
        ) {
            daltemexData.phone = it
        })
        return  result


    }
    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
       val detailsLoader= EntryPointAccessors.fromApplication(app, FenceItemBuilder.FenceEntryPoint::class.java).repository
        return if (daltemexData.landscapingOptions == null) {
            // A missing address or address id sends an empty string to the fetch.
            detailsLoader.fetchPropertyDetails(daltemexData.address?.id?:"").map {
                daltemexData.landscapingOptions= it
                buildItems(it)

            }
        } else {
            Observable.just(buildItems(daltemexData.landscapingOptions!!))
        }
    }

    override fun getSelectedIds(list: List<IFlexible<*>>?): List<Int> {
        val result= mutableListOf<Int>()
        // address2 has the same prefix stripped before comparison, so a saved value "Gate
        // Opening:X" selects the row labeled "X"; at most one index is returned, and a null
        // address2 selects nothing.
        val index=list?.indexOfFirst { daltemexData.address2 != null && daltemexData.address2?.let { address -> address.removePrefix("Gate Opening:") } == ((it as? SimpleOptionItem)?.simpleOption?.content?.text)}
        if (index != null && index != -1) {
            result.add(index)
        }

        return  result
    }
}
