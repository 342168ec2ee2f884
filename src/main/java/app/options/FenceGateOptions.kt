/*
 * Builds the gate-size choices and a fence-code entry for a booking funnel step. The fetched
 * property details are cached on the shared booking model. getOptions fetches them only while
 * landscapingOptions is null and stores the result, so later calls reuse the cached map with no
 * new request. buildFenceItems turns the fence_gate_size field into option items and appends a
 * fence-code item tied to gateCode.
 */
package app.options

import app.generated.StringIds
import android.content.Context
import app.funnel.model2.StyledText
import app.plans.FenceCodeData
import app.plans.FenceCodeItem
import booking.BookingViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource
import property.PropertyDetailsLoader
import propertyform.PropertyDetail
import app.mulch.options.SimpleOptionItem
import optioncontent.AnswerOption

class FenceGateOptions(val mowzData: BookingViewModel) : FunnelOptionDataSource {

    /**
     * Lets this non-injected class take the property details loader from the singleton component.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface FenceEntryPoint {
        fun landscapingService(): PropertyDetailsLoader
    }

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val accessor = EntryPointAccessors.fromApplication(app, FenceEntryPoint::class.java)
        return accessor
            .landscapingService()
            .run {
                // The cache is written inside map, so it is set only when the fetch emits. A
                // failed fetch leaves it null, and the next call fetches again.
                if (mowzData.landscapingOptions == null)
                    this
                        .fetchPropertyDetails(mowzData.address?.id?:"")
                        .map {
                            mowzData.landscapingOptions = it
                            buildFenceItems(it)
                        }
                else
                    Observable.just(buildFenceItems(mowzData.landscapingOptions!!))
            }
    }

    override fun getSelectedIds(list: List<IFlexible<*>>?) = arrayListOf<Int>().apply {

        // Matching is by displayed text, so both sides must go through the same removePrefix call with
        // the same "Gate Opening:" prefix.
        val text = mowzData.gateSize?.removePrefix("Gate Opening:")
        val index = list?.indexOfFirst {
            val data = (it as? SimpleOptionItem)?.simpleOption?.content?.text
            text != null && text == data
        } ?: -1

        if (index != -1) add(index)
    }

    private fun buildFenceItems(result: java.util.HashMap<String, ArrayList<PropertyDetail>>): List<IFlexible<*>> {
        // If the landscaping group or the gate-size field is missing, this is null and only the
        // fence-code item is returned. The option whose id is 1 is dropped.
        val sizeData = result["landscaping"]?.find { it.fieldType == "fence_gate_size" }?.options?.map {
            SimpleOptionItem(
                simpleOption = AnswerOption(
                    content = StyledText(
                        text = it.option.removePrefix("Gate Opening:"),
                        color = StringIds.optionTextColor,
                        textSize = 14
                    ),
                    value = it.id
                )
            )
        }?.filter { it.simpleOption.value != 1 }

        // Seeded from gateCode on the booking model and written back to it on every change.
        val fenceCodeOptions = FenceCodeItem(
            FenceCodeData(title = "Is there a fence code?", fenceCode = mowzData.gateCode),
            onFenceCodeChanged = {
                mowzData.gateCode = it
            }
        )

        return ArrayList<IFlexible<*>>().apply {
            sizeData?.let { addAll(it) }
            add(fenceCodeOptions)
        }
    }


}
