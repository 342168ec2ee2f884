/*
 * Supplies the activity's default view model factory each time it is invoked, read from the
 * activity at call time.
 */
package com.valbenex.app.petwaste

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
