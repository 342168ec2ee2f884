/*
 * Provides fixed Yes and No options and preselects one from a nullable boolean.
 */
package app.options

import app.generated.StringIds
import android.content.Context
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource
import app.mulch.options.SimpleOptionItem
import optioncontent.AnswerOption
import app.funnel.model2.StyledText

/**
 * [FunnelOptionDataSource] used for mapping 2 options for a boolean value.
 *
 * @property answer Boolean? chosen answer
 */
class YesNoBooleanOptions(private val answer: Boolean?) : FunnelOptionDataSource {

    /**
     * Yes sits at index 0 with value 1, and No at index 1 with value 2. getSelectedIds depends on
     * this order.
     */
    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> = Observable.just(mutableListOf(
        SimpleOptionItem(
            simpleOption = AnswerOption(
                content = StyledText(
                    text = "Yes",
                    color = StringIds.optionTextColor,
                    textSize = 14
                ),
                value = 1
            )
        ),
        SimpleOptionItem(
            simpleOption = AnswerOption(
                content = StyledText(
                    text = "No",
                    color = StringIds.optionTextColor,
                    textSize = 14
                ),
                value = 2
            )
        )
    ))

    /**
     * true gives [0], false gives [1], and null gives null, so nothing is preselected. The passed
     * list is ignored.
     */
    override fun getSelectedIds(list: List<IFlexible<*>>?): List<Int>? =
        answer?.let { listOf(if (it) 0 else 1) }
}
