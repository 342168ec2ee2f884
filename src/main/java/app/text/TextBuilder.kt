/*
 * plain and bold only return a piece. Text builds up only through append, and build hands back the
 * builder itself.
 */
package app.text

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Builds styled text from pieces: plain and bold parts appended in order.
 */
class TextBuilder(val context: Context) {

    private val builder = SpannableStringBuilder()

    fun plain(text: CharSequence): CharSequence = text

    fun bold(text: CharSequence): CharSequence = SpannableString(text).apply {
        // EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at either edge.
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun append(text: CharSequence) {
        builder.append(text)
    }

    /**
     * This is not a copy, so later append calls show up in it.
     */
    fun build(): CharSequence = builder
}
