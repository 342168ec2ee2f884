/*
 * Offers three fixed length ranges with values 1 to 3 in list order, and maps a stored choice back
 * to its position.
 */
package app.options

import app.generated.StringIds
import android.content.Context
import app.funnel.model2.StyledText
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource
import app.mulch.options.SimpleOptionItem
import optioncontent.AnswerOption

/**
 * [FunnelOptionDataSource] used for mapping 3 options for a length.
 *
 * @property choice Int chosen answer
 */
class LengthOptions(private val choice: Int?) : FunnelOptionDataSource {

    /**
     * Emits one fixed list at once, without loading anything.
     */
    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> = Observable.just(listOf(
            SimpleOptionItem(
                    simpleOption = AnswerOption(
                            content = StyledText(
                                    text = "Less than 5 in.",
                                    color = StringIds.optionTextColor,
                                    textSize = 14
                            ),
                            value = 1
                    )
            ),
            SimpleOptionItem(
                    simpleOption = AnswerOption(
                            content = StyledText(
                                    text = "Between 5-10 in.",
                                    color = StringIds.optionTextColor,
                                    textSize = 14
                            ),
                            value = 2
                    )
            ),
            SimpleOptionItem(
                    simpleOption = AnswerOption(
                            content = StyledText(
                                    text = "Over 10 in.",
                                    color = StringIds.optionTextColor,
                                    textSize = 14
                            ),
                            value = 3
                    )
            )
    ))

    /**
     * Turns the stored value into a list index by subtracting 1, which works only because values
     * follow list order. For example, choice 2 ("Between 5-10 in.") gives [1]. A null choice
     * returns null, not an empty list. The list argument is never consulted.
     */
    override fun getSelectedIds(list: List<IFlexible<*>>?) = choice?.let { mutableListOf(it - 1) }
}
