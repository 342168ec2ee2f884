/*
 * Holds a styled title plus the adapter items listed beneath it.
 */
package app.selnotia

import app.funnel.model2.StyledText
import eu.davidea.flexibleadapter.items.IFlexible

class SelnoTiaData(val title: StyledText, val optionsList: ArrayList<IFlexible<*>>)
