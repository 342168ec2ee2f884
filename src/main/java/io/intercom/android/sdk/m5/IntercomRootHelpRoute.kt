/*
 * Shows the help center inside the root activity's navigation host. Content builds a
 * HelpCenterViewModel from the injected API, derives the collection ids from the optional
 * scenario, and passes both to HelpCenterScreen together with a back handler.
 */
package io.intercom.android.sdk.m5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.helpcenter.api.HelpCenterApi
import io.intercom.android.sdk.helpcenter.collections.HelpCenterViewModel
import io.intercom.android.sdk.m5.helpcenter.HelpCenterScreen

internal class IntercomRootHelpRoute(
    private val activity: IntercomRootActivity,
    private val scenario: IntercomScreenScenario?,
    private val navController: NavHostController
) {
    @Composable
    fun Content(it: NavBackStackEntry) {
        val helpCenterApi: HelpCenterApi = Injector.get().helpCenterApi

        val helpCenterViewModel = HelpCenterViewModel.create(
            activity,
            helpCenterApi,
            "collection_list"
        )

        // Several collections pass through as they are, a single collection becomes a one-element
        // list, and a null or any other scenario gives an empty list.
        val collectionId = when (scenario) {
            is IntercomScreenScenario.HelpCenterCollections -> scenario.collectionIds
            is IntercomScreenScenario.HelpCenterCollection -> listOf(scenario.collectionId)
            else -> emptyList()
        }

        HelpCenterScreen(
            helpCenterViewModel,
            collectionId,
            {
                // With no entry beneath this one, the activity is closed instead of navigating up.
                if (navController.previousBackStackEntry == null) {
                    activity.finish()
                } else {
                    navController.navigateUp()
                }
            }
        )

        LaunchedEffect("") {
            Injector.get().metricTracker.viewedSpace("help")
        }
    }
}
