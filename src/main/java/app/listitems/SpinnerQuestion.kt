/*
 * Holds a choice question, its options and the option picked, if any.
 */
package app.listitems

data class SpinnerQuestion(
    var selected: String?, val listOfOptions: List<String>, val question: String
)
