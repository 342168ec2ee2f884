/*
 * Builds the gate size options and a fence code question for the booking flow. It reuses the
 * landscaping details cached on the BookingFlow, or fetches them once by property id and caches
 * the result there. Option labels drop the "Gate Opening:" prefix, and getSelectedIds strips the
 * same prefix from the flow's scheduleTime before comparing it with those labels, so both sides
 * must be stripped the same way. The fence code item always comes last and writes its answer back
 * into serviceType.
 */
package quoteitems

import android.content.Context
import eu.davidea.flexibleadapter.items.IFlexible
import optioncontent.AnswerOption
import app.funnel.model2.StyledText
import app.mulch.options.SimpleOptionItem
import funnel.FunnelOptionDataSource
import app.plans.FenceCodeData
import app.plans.FenceCodeItem
import propertyform.PropertyDetail
import property.PropertyDetailsLoader
import com.valbenex.app.R
import booking2.BookingFlow
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.Observable

class FenceItemBuilder(val dataSource: BookingFlow) : FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val loader = EntryPointAccessors.fromApplication(app, FenceEntryPoint::class.java)
            .repository
        val existingData = dataSource.landscapingOptions

        return if (existingData != null) {
            Observable.just(buildFenceItems(existingData))
        } else {
            // Without an address the id is an empty string, and the request is still sent with it.
            val propertyId = dataSource.address?.id ?: ""

            loader.fetchPropertyDetails(propertyId).map {
                dataSource.landscapingOptions = it
                buildFenceItems(it)
            }
        }
    }

    private fun buildFenceItems(data: HashMap<String, java.util.ArrayList<PropertyDetail>>): List<IFlexible<*>> {

        // Only the first landscaping detail whose fieldType is fence_gate_size is used; with no
        // such detail, items is null and the list holds just the fence code item.
        val items =
            data["landscaping"]?.firstOrNull { it.fieldType == "fence_gate_size" }?.options?.map {

                    SimpleOptionItem(
                        AnswerOption(
                            StyledText(
                                it.option.removePrefix("Gate Opening:"),
                                R.color.option_text,
                                14
                            ),
                            id = it.id
                        )
                    )
            }?.filter { it.simpleOption.id != 1 } // the option with id 1 is left out



        var list = arrayListOf<IFlexible<*>>()
        if (items != null) {
            list.addAll(items)
        }

        // The callback stores the fence code answer in serviceType, the same field that gives the
        // question its starting value.
        list.add(FenceCodeItem(FenceCodeData("Is there a fence code?", this.dataSource.serviceType), {
            this.dataSource.serviceType = it
        }))
        return list
    }


    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface FenceEntryPoint {
        val repository: PropertyDetailsLoader
    }

    override fun getSelectedIds(list: List<IFlexible<*>>?): List<Int> {
        val selectedIds = arrayListOf<Int>()
        val selectedIndex = list?.indexOfFirst {
            val selectedTitle = dataSource.scheduleTime?.removePrefix("Gate Opening:")
            selectedTitle != null && (it as? SimpleOptionItem)?.simpleOption?.content?.text == selectedTitle
        }
        if (selectedIndex != null && selectedIndex != -1) {
            selectedIds.add(selectedIndex)
        }
        return selectedIds

    }

}
