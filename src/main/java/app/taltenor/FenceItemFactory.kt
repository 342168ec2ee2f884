/*
 * Supplies the gate-size answer list for a funnel step, using the lawn order view model as both
 * cache and answer store. getOptions loads property details once per view model and stores them in
 * landscapingOptions, so later calls build items from memory without fetching again. buildItems
 * turns the fence gate size field into option items and appends the fence-code item.
 * getSelectedIds restores an earlier choice by matching the stored street text against the item
 * labels.
 */
package app.taltenor

import android.content.Context
import optioncontent.AnswerOption
import com.valbenex.app.R
import app.booking.lawnorder.LawnOrderViewModel
import app.funnel.model2.StyledText
import app.mulch.options.SimpleOptionItem
import app.plans.FenceCodeData
import app.plans.FenceCodeItem
import dagger.hilt.android.EntryPointAccessors
import funnel.FunnelOptionDataSource
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import propertyform.PropertyDetail
import quoteitems.FenceItemBuilder

class FenceItemFactory(val taltenorData: LawnOrderViewModel):FunnelOptionDataSource {
    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val repository = EntryPointAccessors.fromApplication(app, FenceItemBuilder.FenceEntryPoint::class.java)
            .repository
        // A fetch happens only while landscapingOptions is null; a missing address id is passed as
        // an empty string.
        val source = if (taltenorData.landscapingOptions == null) {
            repository.fetchPropertyDetails(taltenorData.address?.id ?: "")
                .map { options ->
                    taltenorData.landscapingOptions = options
                    buildItems(options)
                }
        } else {
            val optionsMap = taltenorData.landscapingOptions!!
            Observable.just(buildItems(optionsMap))
        }
        return source
    }

    override fun getSelectedIds(options: List<IFlexible<*>>?): List<Int> {
        val selectedPositions = mutableListOf<Int>()
        // At most one position is returned: the first item whose label equals street with the
        // "Gate Opening:" prefix removed, so street "Gate Opening:4 ft" matches label "4 ft".
        // Items that are not SimpleOptionItem compare against null and never match while street is
        // non-null.
        val index = options?.indexOfFirst {
            taltenorData.street != null && taltenorData.street?.removePrefix("Gate Opening:")==(it as? SimpleOptionItem)?.simpleOption?.content?.text
        }
        if (index != null && index != -1) selectedPositions.add(index)
        return selectedPositions
    }
    private fun buildItems(optionsMap: HashMap<String, ArrayList<PropertyDetail>>): List<IFlexible<*>> {
        var list:List<SimpleOptionItem>?=null
        // Only the first fence_gate_size field in the landscaping group is used; if it or its
        // options are missing, the result holds just the fence-code item.
        val props=optionsMap.get("landscaping")?.find { it.fieldType=="fence_gate_size" }
        if(props!=null){
            list=props.options?.map{
                SimpleOptionItem(
                    AnswerOption(
                        StyledText(it.option.removePrefix("Gate Opening:"), R.color.gate_opening_text_color, 14), id = it.id
                    )
                )
            }?.filterNot {
                // The option with id 1 is left out of the list.
                it.simpleOption.id==1
            }
        }
        val aList= mutableListOf<IFlexible<*>>()
        if(list!=null){
            aList.addAll(list)
        }
        // The fence-code item is always last, and its edits are written back into
        // taltenorData.phone.
        aList.add(
            FenceCodeItem(FenceCodeData("Is there a fence code?",taltenorData.phone)){
                taltenorData.phone=it
            }
        )
        return aList
    }

}
