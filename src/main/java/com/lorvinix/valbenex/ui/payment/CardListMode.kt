/*
 * Modes of the card list; CHOOSE sends a picked card back.
 */
package com.lorvinix.valbenex.ui.payment

import androidx.annotation.Keep

@Keep
enum class CardListMode {
    NORMAL,
    CHOOSE
}
