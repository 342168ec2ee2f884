/*
 * Supplies three fixed visit-frequency choices (values 7, 14 and 1) and reports which one matches
 * the interval already stored on the request. getOptions emits the list once, and getSelectedIds
 * takes the displayed items and returns the matching position so that the earlier answer shows as
 * preselected.
 */
package melrorix

import android.content.Context
import optioncontent.AnswerOption
import funnel.FunnelOptionDataSource
import app.generated.StringIds
import io.reactivex.Observable
import eu.davidea.flexibleadapter.items.IFlexible
import app.mulch.options.SimpleOptionItem
import app.funnel.model2.StyledText

class FrequencyOptionsProvider(private val melrorixData: MelrorixRequest) : FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {

        val list = listOf(
            SimpleOptionItem(AnswerOption(StyledText("Every 7 days", color = StringIds.optionStyle, textSize = 14), value = 7)),
            SimpleOptionItem(AnswerOption(StyledText("Every 14 days", color = StringIds.optionStyle, textSize = 14), value = 14)),
            SimpleOptionItem(AnswerOption(StyledText("Just One Time", color = StringIds.optionStyle, textSize = 14), value = 1))
        )

        return Observable.just(list)
    }

    override fun getSelectedIds(data: List<IFlexible<*>>?): List<Int> {
        val list = mutableListOf<Int>()

        // For example, with interval 14 the second item matches and the result is [1]; a null list
        // or no match (-1) leaves the result empty.
        val index = data?.indexOfFirst {
            val simpleOptionItem = it as? SimpleOptionItem
            val interval = simpleOptionItem?.simpleOption?.value

            //first selected option
            interval == melrorixData.interval
        }

        if (index != null && index != -1) {
            list.add(index)
        }

        return list
    }
}
