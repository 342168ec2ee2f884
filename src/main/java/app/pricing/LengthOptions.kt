/*
 * Offers three fixed length choices with ids 1 to 3 at positions 0 to 2. A stored length is turned
 * into a position by subtracting one, which holds only while ids and list order stay aligned.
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

class LengthOptions(private val selectedLength: Int?) : FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        return Observable.just(listOf(
            SimpleOptionItem(AnswerOption(
                StyledText(
                    "Less than 5 in.",
                    color = StringIds.optionTextColor,
                    textSize = 14)
                , id = 1)),

            SimpleOptionItem(AnswerOption(
                StyledText(
                    "Between 5-10 in.",
                    color = StringIds.optionTextColor,
                    textSize = 14)
                , id = 2)),

            SimpleOptionItem(AnswerOption(
                StyledText(
                    "Over 10 in.",
                    color = StringIds.optionTextColor,
                    textSize = 14)
                , id = 3))
        ))
    }

    override fun getSelectedIds(options: List<IFlexible<*>>?): List<Int>? {
        // For example, a selectedLength of 2 gives [1], which is "Between 5-10 in.". A null
        // selectedLength returns null, so nothing is selected.
        return selectedLength?.let { mutableListOf(it - 1) }
    }
}
