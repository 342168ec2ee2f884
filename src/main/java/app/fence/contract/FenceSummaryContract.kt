/*
 * View contract for the fence summary screen, exposing its QuoteViewModel.
 */
package app.fence.contract

import app.booking.quote.QuoteViewModel
import order.BaseView

interface FenceSummaryContract : BaseView {

    val summaryRepository: QuoteViewModel
}
