package screen

import app.quote2.QuoteRequest
import order.BaseView

/**
 * quoteRequest is the QuoteRequest that drives this screen.
 */
interface AddonsScreen : BaseView {
    val quoteRequest: QuoteRequest
}
