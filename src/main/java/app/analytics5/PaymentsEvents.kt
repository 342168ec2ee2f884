/*
 * Builds fixed-name SimpleEvents for the payment management screens. They have no parameters and
 * no job type, so every call returns a new event with the same constant name.
 */
package app.analytics5

internal object PaymentsEvents {

    fun addNewCardEvent(): SimpleEvent {
        return SimpleEvent("manage_payments_add_new_card")
    }

    fun deleteCardEvent(): SimpleEvent {
        return SimpleEvent("manage_payments_delete_card")
    }

    fun makeCardPrimaryEvent(): SimpleEvent {
        return SimpleEvent("manage_payments_make_card_primary")
    }

    /**
     * This method and the next three use the singular "manage_payment" prefix, while the rest use
     * "manage_payments".
     */
    fun manualScanNewCardEvent(): SimpleEvent {
        return SimpleEvent("manage_payment_manual_scan_new_card")
    }

    fun manualSubmitNewCardEvent(): SimpleEvent {
        return SimpleEvent("manage_payment_manual_submit_new_card")
    }

    fun manualScanSuccessEvent(): SimpleEvent {
        return SimpleEvent("manage_payment_manual_scan_success")
    }

    fun manualEvent(): SimpleEvent {
        return SimpleEvent("manage_payment_manual")
    }

    fun paymentsEvent(): SimpleEvent {
        return SimpleEvent("manage_payments")
    }

}
