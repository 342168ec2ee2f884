/*
 * Offers a fixed Yes (id 1) and No (id 2) choice and turns a stored Boolean into the position of
 * the matching answer.
 */
package app.pricing

import android.content.Context
import app.funnel.model2.StyledText
import app.mulch.options.SimpleOptionItem
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource
import optioncontent.AnswerOption
import app.generated.StringIds

class YesNoAnswer(
    private val answer: Boolean?
) : FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        return Observable.just(mutableListOf(
            SimpleOptionItem(AnswerOption(
                StyledText("Yes", StringIds.optionTextColor, textSize = 14),
                id = 1)
            ),

            SimpleOptionItem(AnswerOption(
                StyledText("No", StringIds.optionTextColor, textSize = 14),
                id = 2))
        ))
    }

    override fun getSelectedIds(options: List<IFlexible<*>>?): List<Int>? {
        // True gives position 0 and false gives position 1. A null answer returns null, so neither
        // option is selected.
        return answer?.let {
            listOf(if (it)  0 else 1 )
        }
    }
}
