package app.content

import eu.davidea.flexibleadapter.items.IFlexible

/** The rows of a list shown inside another list by [NestedListItem]. */
data class ListData(val items: List<IFlexible<*>>)
