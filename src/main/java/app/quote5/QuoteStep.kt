/*
 * The steps of the quote flow, in the order QuoteFlow lists and walks them.
 */
package app.quote5

enum class QuoteStep {
    ACCEPT,
    PAYMENTSCREEN,
    SUCCESS
}
