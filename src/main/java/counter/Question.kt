/*
 * Holds an Int kept within minValue..maxValue. Decrement stops silently at the minimum, while
 * increment at the maximum calls onLimitExceeded instead of changing the value.
 */
package counter

data class Counter(
        val question: String?,
        val minValue: Int,
        val maxValue: Int,
        var value: Int,
        val onLimitExceeded: () -> Unit
) {
    fun decrement() {
        if (value.minus(1) >= minValue) {
            value = value.minus(1)
        }
    }


    fun increment() {
        if (value.plus(1) <= maxValue) {
            value += 1
        } else {
            onLimitExceeded.invoke()
        }
    }

}
