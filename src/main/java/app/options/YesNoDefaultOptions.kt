/*
 * Emits the same fixed two-item list on every call, with nothing loaded and no preselection.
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
 * Yes/No choices with no stored answer; it does not override getSelectedIds. Yes carries value 1,
 * No value 2.
 */
class YesNoDefaultOptions : FunnelOptionDataSource {

    /**
     * Positions and values differ by one: Yes is index 0 and No is index 1. Anything mapping a
     * stored value to a position must subtract 1.
     */
    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> = Observable.just(listOf(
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
}
