/*
 * Shows the home destination, driven by a modal bottom sheet's state. Content builds a
 * HomeViewModel, ties it to the current lifecycle owner, and computes top padding and visible
 * height from the sheet state, its height and the system bar inset. It then passes these, with
 * navigation and action handlers, to HomeScreen. The sheet state, its height state and the
 * coroutine scope are owned by the caller and shared with it.
 */
package io.intercom.android.sdk.m5

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.api.MessengerApi
import io.intercom.android.sdk.m5.home.screens.HomeScreen
import io.intercom.android.sdk.m5.home.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class IntercomRootHomeRoute(
    private val activity: IntercomRootActivity,
    private val sheetState: ModalBottomSheetState,
    private val sheetHeightAsState: MutableState<Float>,
    private val navController: NavHostController,
    private val scope: CoroutineScope
) {
    @Composable
    fun Content(it: NavBackStackEntry) {
        val messengerApi: MessengerApi = Injector.get().messengerApi
        val model = HomeViewModel.create(activity, messengerApi)

        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect is keyed on the lifecycle owner, so a new owner disposes the old effect and
        // runs HomeDisposableEffect again for the new one.
        DisposableEffect(lifecycleOwner) {
            HomeDisposableEffect(lifecycleOwner, model)
        }
        val density = LocalDensity.current
        // The system bar top inset is measured in pixels here and converted to dp only when it is
        // handed to HomeScreen.
        val contentPaddingTop = getEquivalentTopPadding(
            sheetState,
            WindowInsets.systemBars.getTop(density),
            sheetHeightAsState
        )

        HomeScreen(
            model,
            density.toDp(contentPaddingTop),
            getVisibleContentHeight(
                sheetState,
                sheetHeightAsState
            ),
            HomeNavigationOne(navController),
            HomeNavigationTwo(navController),
            HomeNavigationThree(navController),
            remember(activity) { HomeBackAction(activity) },
            remember(activity) { HomeConversationAction(activity) },
            HomeSheetAction(
                scope = scope,
                sheetState = sheetState,
                activity = activity
            )
        )

        // A constant key means this runs once when the destination enters composition, not on each
        // recomposition.
        LaunchedEffect("") {
            Injector.get().metricTracker.viewedSpace("home")
        }
    }
}
