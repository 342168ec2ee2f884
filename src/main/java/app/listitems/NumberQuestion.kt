/*
 * Holds a question's integer answer. Increment and decrement step it by one but never past max or
 * min.
 */
package app.listitems

data class NumberQuestion(
    var number: Int,
    val min: Int,
    val max: Int,
    val question: String?
) {

    fun increment() {
        if (number < max)
            number += 1
    }

    fun decrement() {
        if (number > min)
            number -= 1
    }
}
