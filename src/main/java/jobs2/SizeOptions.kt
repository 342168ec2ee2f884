/*
 * Offers three fixed size ranges with ids 1 to 3 at positions 0 to 2. A stored size is turned into
 * a list position by subtracting one, which holds only while ids and order stay aligned.
 */
package jobs2

import android.content.Context
import app.funnel.model2.StyledText
import app.mulch.options.SimpleOptionItem
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource
import optioncontent.AnswerOption
import app.generated.StringIds

class SizeOptions(private val selectedSize: Int?) : FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        return Observable.just(listOf(
            SimpleOptionItem(AnswerOption(
                StyledText("0-6 inches",
                    color = StringIds.optionTextColor,
                    textSize = 14)
                , id = 1)),

            SimpleOptionItem(AnswerOption(
                StyledText("6-12 inches",
                    color = StringIds.optionTextColor,
                    textSize = 14)
                , id = 2)),

            SimpleOptionItem(AnswerOption(
                StyledText("More than 12 inches",
                    color = StringIds.optionTextColor,
                    textSize = 14)
                , id = 3))
        ))
    }

    override fun getSelectedIds(options: List<IFlexible<*>>?): List<Int>? {
        // For example, a selectedSize of 3 gives [2], which is "More than 12 inches". A null
        // selectedSize returns null, so no option starts selected.
        return selectedSize?.let { mutableListOf(it - 1) }
    }

}
