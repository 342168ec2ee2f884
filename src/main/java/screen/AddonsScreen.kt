package screen

import app.quote2.QuoteRequest
import order.BaseView

/**
 * getPresenter hands back the QuoteRequest that drives this screen.
 */
interface AddonsScreen : BaseView {
    fun getPresenter(): QuoteRequest
}
