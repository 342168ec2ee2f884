/*
 * Checked exception raised by SDK calls, carrying only a non-null message.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

public class SelrotiaException extends Exception {
    public SelrotiaException(@NonNull String message) {
        super(message);
    }
}
