/*
 * Holds one question step's title, header and price footer; only the selection can change after
 * construction, and steps start disabled unless told otherwise.
 */
package app.funnel.model

import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.selnotia.SelnoTiaData
import model.price.PriceSource

class QuestionState(
    val title: StyledText,
    val header: ServiceDetailsText?,
    val footer: PriceSource?,
    var selection: SelnoTiaData? = null,
    val enabled:Boolean = false
)
