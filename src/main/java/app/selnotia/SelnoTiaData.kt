package app.selnotia

import app.funnel.model2.StyledText
import app.list.ListItem

/**
 * A blank title hides the offer text; optionsList goes straight to the option adapter.
 */
class SelnoTiaData(val title: StyledText, val optionsList: ArrayList<ListItem<*>>)
