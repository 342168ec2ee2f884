/*
 * Has the same behaviour as NavigateUpAction: a no-argument callback that calls navigateUp with
 * the captured controller and optional activity.
 */
package io.intercom.android.sdk.m5.navigation

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function0

internal class NavigateUpBackAction(
    private val navController: NavHostController,
    private val rootActivity: ComponentActivity?
) : Function0<Unit> {
    override fun invoke() {
        navigateUp(navController, rootActivity)
    }
}
