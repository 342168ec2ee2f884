/*
 * Pairs a step's note text with a link string and an optional enabled check.
 */
package app.funnel.model2

class ServiceDetailsText (val serviceText: StyledText,
                          val linkToWeb: String, val enabledCheck: (() -> Boolean)? = null
)
