/*
 * Supplies the options for the gate-opening question. On the first load it fetches the property
 * details for the address through a repository obtained from a Hilt entry point, caches the
 * resulting map in fenceGates, and reuses that map on later calls. From the "landscaping" entry it
 * turns the fence_gate_size detail's options into SimpleOptionItems, dropping those whose value is
 * 1. It then appends a fence-code item that reports each edit through onFenceCodeChanged.
 * getSelectedIds finds the option matching selectedLabel.
 */
package app.booking6

import android.content.Context
import optioncontent.AnswerOption
import quoteitems.FenceItemBuilder
import app.funnel.model2.StyledText
import funnel.FunnelOptionDataSource
import app.generated.StringIds
import eu.davidea.flexibleadapter.items.IFlexible
import app.mulch.options.SimpleOptionItem
import app.plans.FenceCodeData
import app.plans.FenceCodeItem
import propertyform.PropertyDetail
import com.lorvinix.valbenex.service.response.address.AddressResponse
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable

class FenceGateQuestions(
    var fenceGates: HashMap<String, ArrayList<PropertyDetail>>?,
    private val address: AddressResponse?,
    private val selectedLabel: String?,
    private val fenceCode: String?,
    val onFenceCodeChanged: (String?) -> Unit
) : FunnelOptionDataSource {
    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val loader = EntryPointAccessors.fromApplication(
            app,
            FenceItemBuilder.FenceEntryPoint::class.java
        ).repository

        return when (fenceGates) {
            // The fetched map is stored in fenceGates, so later calls skip the repository. A null
            // address sends an empty id.
            null -> loader.fetchPropertyDetails(address?.id ?: "").map {
                fenceGates = it
                buildSteps(it)
            }

            else -> Observable.just(buildSteps(fenceGates!!))
        }
    }

    override fun getSelectedIds(steps: List<IFlexible<*>>?) : List<Int> {
        val result = mutableListOf<Int>()
        // Returns at most one index: the first item whose text equals selectedLabel with the "Gate
        // Opening:" prefix removed. A null label, a null list or no match gives an empty list. The
        // trailing FenceCodeItem is not a SimpleOptionItem, so it never matches.
        val label = selectedLabel?.removePrefix("Gate Opening:")
        val index = steps?.indexOfFirst {
            val item = it as? SimpleOptionItem
            label != null && label == item?.simpleOption?.content?.text
        }

        if (index != null && index != -1) {
            result.add(index)
        }
        return result
    }

    private fun buildSteps(map: HashMap<String, ArrayList<PropertyDetail>>): List<IFlexible<*>> {
        //now build the steps
        val mowz = map["landscaping"]
        val gatesOpening = mowz?.firstOrNull {
            it.fieldType == "fence_gate_size"
        }

        val options =
            gatesOpening?.options?.map {
                SimpleOptionItem(AnswerOption(StyledText(it.option.removePrefix("Gate Opening:"), StringIds.colorGate, textSize = 14), value = it.id))
            }?.filter {
                it.simpleOption.value != 1
            }

        val result = mutableListOf<IFlexible<*>>()
        options?.let {
            result.addAll(options)
        }
        // The fence-code item is appended even when no gate options were found, so the list always
        // has at least this one item.
        result.add(FenceCodeItem(FenceCodeData(
            "Is there a fence code?", fenceCode
        )) {
            onFenceCodeChanged(it)
        })
        return result
    }
}
