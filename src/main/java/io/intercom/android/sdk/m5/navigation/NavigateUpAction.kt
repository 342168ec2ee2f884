/*
 * Binds a navigation controller and an optional activity into a no-argument callback that calls
 * the shared navigateUp helper when invoked.
 */
package io.intercom.android.sdk.m5.navigation

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function0

internal class NavigateUpAction(
    private val navController: NavHostController,
    private val rootActivity: ComponentActivity?
) : Function0<Unit> {
    override fun invoke() {
        navigateUp(navController, rootActivity)
    }
}
