/*
 * Supplies view model creation extras on demand. It uses the given producer's result when one is
 * set, and the activity's default extras otherwise.
 */
package com.valbenex.app.petwaste

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
