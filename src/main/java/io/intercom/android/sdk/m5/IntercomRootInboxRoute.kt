/*
 * Shows the messages inbox destination. Content builds an IntercomInboxViewModel and wires
 * InboxScreen's callbacks to four actions: starting a new conversation, opening the help center
 * route, going back, and opening an existing conversation. Each conversation action records a
 * metric before it starts IntercomConversationActivity, and a one-time effect records that the
 * messages space was viewed.
 */
package io.intercom.android.sdk.m5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.activities.IntercomConversationActivity
import io.intercom.android.sdk.inbox.IntercomInboxViewModel
import io.intercom.android.sdk.inbox.InboxScreenEffects
import io.intercom.android.sdk.m5.inbox.InboxScreen

internal class IntercomRootInboxRoute(
    private val activity: IntercomRootActivity,
    private val navController: NavHostController
) {
    @Composable
    fun Content(it: NavBackStackEntry) {
        val model = IntercomInboxViewModel.create(activity)

        InboxScreen(
            model,
            remember(activity) {
                {
                    Injector.get().metricTracker.clickedNewConversation("messages")
                    activity.startActivity(IntercomConversationActivity.openComposer(activity, ""))
                }
            },
            { navController.navigate(IntercomDestination.HELP_CENTER.name) },
            {
                // As on the other root routes, when no entry sits below this one on the back
                // stack, the activity is closed rather than navigating up.
                if (navController.previousBackStackEntry == null) {
                    activity.finish()
                } else {
                    navController.navigateUp()
                }
            },
            remember(activity) {
                { it: InboxScreenEffects.NavigateToConversation ->
                    Injector.get().metricTracker.clickedConversation("messages", it.conversation)
                    // The intent carries the id and the last participating admin of the clicked
                    // conversation.
                    val intent = IntercomConversationActivity.openConversation(
                        activity,
                        it.conversation.id,
                        it.conversation.lastParticipatingAdmin
                    )
                    activity.startActivity(intent)
                }
            }
        )

        // The constant key makes this effect run once when the destination enters composition, not
        // on each recomposition.
        LaunchedEffect("") {
            Injector.get().metricTracker.viewedSpace("messages")
        }
    }
}
