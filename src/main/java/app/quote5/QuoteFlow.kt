/*
 * Tracks the position in a fixed three-step quote sequence (accept, payment, success) and holds
 * the quote values gathered along the way. stepIndex changes only through nextStep and
 * previousStep, which stop at the last and first step, so currentStep stays on a listed step.
 */
package app.quote5

class QuoteFlow {
    val steps: List<QuoteStep> = listOf(
        QuoteStep.ACCEPT,
        QuoteStep.PAYMENTSCREEN,
        QuoteStep.SUCCESS
    )

    var stepIndex = 0
        private set

    val currentStep: QuoteStep
        get() {
            val maxPosition = steps.size
            if (stepIndex in 0..maxPosition) {
                return steps[stepIndex]
            } else {
                return steps[0]
            }
        }
    /**
     * Calling this at the last step returns SUCCESS again without moving.
     */
    fun nextStep():QuoteStep {
        if (stepIndex+1 < steps.size) {
            stepIndex++
        }
        return currentStep
    }
    fun previousStep():QuoteStep {
        if (stepIndex > 0) {
            stepIndex--
        }
        return currentStep
    }
    var quoteId: String? = null
    var scheduledTime: String? = null
    var jobType: String? = null
    var amount: String? = null
    var couponCode: String? = null
    var message: String? = null
}
