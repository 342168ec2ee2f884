package com.valbenex.common.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import logging.Logger
import app.navigation.event.NavEvent

abstract class BaseActivity : AppCompatActivity() {
    /**
     * This defaults to null. Without an override, the safe calls below drop every navigation
     * command without an error.
     */
    protected open val navController: NavController? = null

    // Runs each emitted navigation command against the activity's NavController.
    fun LiveData<NavEvent>.observeNavigationCommands() {
        // The observer is bound to the activity lifecycle, so commands are delivered only while it
        // is started.
        observe(this@BaseActivity) {
            Logger.tag("Navigation").log("Navigation Command :: $it :: ${this@BaseActivity}")
            when (it) {
                is NavEvent.Up -> navController?.navigateUp()
                is NavEvent.NavigateTo -> navController?.navigate(
                    it.destinationId,
                    it.bundle
                )
                is NavEvent.BackTo -> navController?.popBackStack(it.destinationId, false)
                is NavEvent.NavigateDirections -> navController?.navigate(it.direction)
            }
        }
    }
}
