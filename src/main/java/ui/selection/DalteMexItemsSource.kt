/*
 * Supplies the option rows for one step of a power-washing funnel and reports which rows match
 * earlier choices. getOptions fetches the service details at most once per BookingState, caches
 * them there, and turns either the area list or the purpose list into rows, chosen by the
 * secondary flag. getSelectedIds then looks up the previously chosen texts among those rows.
 */
package ui.selection

import android.content.Context
import app.booking2.BookingState
import funnel.FunnelOptionDataSource
import app.generated.DrawableIds
import eu.davidea.flexibleadapter.items.IFlexible
import app.plans.AddOnPlanData
import app.plans.AddOnPlanItem
import app.daltemex.PowerWashingRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.Observable

class DalteMexItemsSource
constructor(val dalteMexData: BookingState, private val secondary: Boolean) : FunnelOptionDataSource {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DalteMexEntryPoint {
        fun getDataSource(): PowerWashingRepository
    }


    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val dataSource= EntryPointAccessors.fromApplication(app, DalteMexEntryPoint::class.java).getDataSource()
        // Only a state without cached details hits the repository; doOnNext stores the result on
        // the booking state, so later calls on the same state reuse it through Observable.just.
        val details = if (dalteMexData.dalteMexDetails == null) {
            dataSource.fetchPowerWashingServices().doOnNext { details -> dalteMexData.dalteMexDetails = details }
        } else {
            Observable.just(dalteMexData.dalteMexDetails!!)
        }
        return details.map { dalteMexDetails ->
            val texts = if (secondary) dalteMexDetails.areasToBePowerWashed else dalteMexDetails.washingPurpose
            // Each row's id is its position in the list, so the second text gets index 1; a null
            // list yields no rows.
            texts.orEmpty().withIndex().map { (index, text) ->
                AddOnPlanItem(AddOnPlanData(null, index, text,DrawableIds.dalteMexOption))
            }
        }

    }

    // Returns row positions in the order of the saved texts, comparing each saved text with the
    // planInfo of every AddOnPlanItem row; texts with no matching row, or a null list, add
    // nothing.
    override fun getSelectedIds(list: List<IFlexible<*>>?): List<Int> {
        val result= mutableListOf<Int>()
        if (secondary) {
            for (text in dalteMexData.selectedAreas) {
                val index = list?.indexOfFirst {
                    (it as? AddOnPlanItem)?.planData?.planInfo == text
                }
                if (index != null && index != -1) {
                    result.add(index)
                }
            }
        } else {
            for (text in dalteMexData.purposes) {
                val index = list?.indexOfFirst {
                    (it as? AddOnPlanItem)?.planData?.planInfo == text
                }
                if (index != null && index != -1) {
                    result.add(index)
                }
            }

        }
        return  result
    }
}
