package app.options

import android.content.Context
import app.funnel.model2.StyledText
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Single
import funnel.FunnelOptionDataSource
import app.mulch.options.SimpleOptionItem
import optioncontent.AnswerOption

/**
 * Yes/No choices with no stored answer; it does not override selectedIndices. Yes carries value 1,
 * No value 2.
 */
class YesNoDefaultOptions : FunnelOptionDataSource {

    override fun load(app: Context): Single<List<IFlexible<*>>?> = Single.just(listOf(
        SimpleOptionItem(
            option = AnswerOption(
                content = StyledText(
                    text = "Yes",
                    color = app.generated.StringIds.optionTextColor,
                    textSize = 14
                ),
                value = 1
            )
        ),
        SimpleOptionItem(
            option = AnswerOption(
                content = StyledText(
                    text = "No",
                    color = app.generated.StringIds.optionTextColor,
                    textSize = 14
                ),
                value = 2
            )
        )
    ))
}
