/*
 * Hosts the main navigation host and keeps the toolbar, bottom navigation bar and dashboard banner
 * in step with whichever destination the NavController shows. onCreate sets up the action bar, the
 * destination listener and the bottom bar's tap handler. It then observes the view model's
 * pending-review and custom-quote pair, adds the banner fragment if none is attached, and asks for
 * notification permission. Activity results, the support-chat menu item, up presses and string
 * deeplinks each end in a navController move or in starting another screen. A static running flag
 * is set in onCreate, cleared in onDestroy and read through isRunning.
 */
package com.lorvinix.valbenex.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import banner.BannerFragment
import app.bindingadapters.hide
import app.bindingadapters.show
import com.lorvinix.valbenex.ui.sollarix.SollaRixActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import com.valbenex.app.dashboard.view.DashBoardFragment
import com.valbenex.app.landscaping.leavz.view.LeavzActivity
import com.valbenex.app.payments.displaycards.view.ChoosePaymentActivity
import com.valbenex.common.base.Resource
import constants.AppConstants
import app.binding2.MainActivityBinding
import app.ui.dialog.NotificationDialog
import io.intercom.android.sdk.Intercom
import logging.Logger
import navigationbar.hideBottomNavigation
import navigationbar.showBottomNavigation
import permissions.PermissionHelper
import app.generated.BoolIds
import app.generated.DimenIds
import app.generated.MixedIds
import app.generated.ResourceIds
import app.media2.showMessenger

/**
 * layoutResId defaults to the home-screen layout and is only read back through layoutId.
 */
@Instrumented
class HomeScreenActivity constructor(private val layoutResId: Int = MixedIds.ACTIVITY_HOME_SCREEN) :
    HomeScreenInjectableActivity<HomeViewModel, MainActivityBinding>() {
    /**
     * Built once on first use; the five tab destinations count as top level, so the action bar
     * shows no up arrow on them.
     */
    private val appBarConfiguration: AppBarConfiguration by lazy {
        val topLevelDestinations: Set<Int> =
            setOf(
                ResourceIds.dashboardDestination,
                ResourceIds.jobsDestination,
                ResourceIds.profileDestination,
                ResourceIds.referralDestination,
                ResourceIds.fifthTabDestination
            )
        // No drawer is attached, and the fallback listener returns false, so
        // navigateUp(appBarConfiguration) simply reports failure when the main graph can't go up.
        AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }

    override val viewModel: HomeViewModel by viewModels()

    /**
     * Only API 33 (TIRAMISU) and later need a runtime POST_NOTIFICATIONS grant, so older versions
     * do nothing; when already granted it only logs, otherwise PermissionHelper asks with the
     * rationale string and code 1003.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Logger.tag("LocationCheck").log("PERMISSION GRANTED")
            } else {
                PermissionHelper.requestPermissions(
                    this, getString(
                        DimenIds.notificationPermissionRationale
                    ), 1003, Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }


    }

    /**
     * setupActionBarWithNavController takes over the title and up arrow on each destination
     * change, using appBarConfiguration to decide where no up arrow appears.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(
            DimenIds.homeTitle
        )
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
    }

    private fun setupBottomNavigation() {
        // Menu item ids double as destination ids, so item.itemId goes straight to navigate.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            val currentDestination = navController.currentDestination?.id
            // Tapping the tab already shown does nothing, so that destination is not pushed a
            // second time.
            if (currentDestination != item.itemId) {
                // popUpTo the dashboard, not inclusive, removes everything above the dashboard
                // before the chosen tab goes on top, so the stack stays the dashboard plus at most
                // that tab; launchSingleTop avoids a duplicate on top.
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setEnterAnim(androidx.navigation.ui.R.anim.nav_default_enter_anim)
                    .setExitAnim(androidx.navigation.ui.R.anim.nav_default_exit_anim)
                    .setPopEnterAnim(androidx.navigation.ui.R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(androidx.navigation.ui.R.anim.nav_default_pop_exit_anim)
                    .setPopUpTo(ResourceIds.dashboardDestination, false)
                    .build()
                navController.navigate(item.itemId, null, options)
            }
            // Returning true even when nothing was navigated still marks the tapped item as
            // selected.
            true
        }

    }

    /**
     * Also fires once at once for the current destination, if there is one, when the listener is
     * added.
     */
    private fun setupDestinationListener() {
        navController.addOnDestinationChangedListener { _, destination, _ ->

            binding.dashboardBannerContainer.visibility =
                if (destination.id == ResourceIds.dashboardDestination) View.VISIBLE else View.GONE

            // Checks the matching tab so that moves from outside the bar, such as deeplinks,
            // results or back presses, still highlight the right item; a destination with no
            // matching item leaves the previous check as it was.
            binding.bottomNavigationView.menu.let { menuItem ->
                for (i in 0 until menuItem.size()) {
                    val menuItem = menuItem.getItem(i)
                    if (destination.id == menuItem.itemId) {
                        menuItem.setChecked(true)
                    }
                }
            }

            // The dashboard and the four no-toolbar destinations hide the toolbar; every other
            // destination shows it.
            when (destination.id) {

                ResourceIds.dashboardDestination, ResourceIds.firstNoToolbarDestination, ResourceIds.secondNoToolbarDestination, ResourceIds.thirdNoToolbarDestination, ResourceIds.fourthNoToolbarDestination -> binding.toolbar.hide()
                else -> binding.toolbar.show()
            }

            // The bottom bar shows only on the same five destinations that appBarConfiguration
            // treats as top level.
            when (destination.id) {
                ResourceIds.dashboardDestination, ResourceIds.referralDestination, ResourceIds.profileDestination, ResourceIds.jobsDestination, ResourceIds.fifthTabDestination -> binding.bottomNavigationView.showBottomNavigation()
                else -> binding.bottomNavigationView.hideBottomNavigation()
            }
        }
    }

    override val layoutId: Int get() = layoutResId

    /**
     * Looked up again on every access; the cast throws if the layout holding the nav host under
     * that id has not been inflated yet.
     */
    override val navController: NavController
        get() = (supportFragmentManager.findFragmentById(ResourceIds.navHostFragment) as NavHostFragment).navController

    /**
     * The first matching branch wins. 4329 with RESULT_OK goes to the dashboard. 1010 ignores the
     * result code and reads the extras, with open_dashboard taking priority over open_leavz.
     * AppConstants.appCode with RESULT_OK goes to jobs only when navigateTo_active is true.
     * SollaRix's code with RESULT_OK goes to jobs, and any other combination does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == homeRequestCode && resultCode == Activity.RESULT_OK) {
            navController.navigate(ResourceIds.dashboardDestination)
        } else if (requestCode == 1010) {
            // A null intent, or one with neither extra, leads to no action.
            if (data != null && data.hasExtra("open_dashboard")) {
                navController.navigate(ResourceIds.dashboardDestination)
            } else if (data != null && data.hasExtra("open_leavz")) {
                LeavzActivity.start(this)
            }
        } else if (requestCode == AppConstants.appCode && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra(
                    "navigateTo_active",
                    false
                )
            ) navController.navigate(ResourceIds.jobsDestination)
        } else if (requestCode == SollaRixActivity.getRequestCode() && resultCode == Activity.RESULT_OK) {
            navController.navigate(
                ResourceIds.jobsDestination
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set right after super.onCreate, so isRunning reads true from here on.
        running = true
        // Set up the support action bar
        setupToolbar()

        // Setup destination changed listener
        setupDestinationListener()

        setupBottomNavigation()
        // A custom quote with data takes priority and shows a dialog only when its status is
        // SUCCESS. Without quote data, a successful non-empty pending review list opens
        // SollaRixActivity with its first entry. Example: quote data present with a non-SUCCESS
        // status shows nothing, and the review is not looked at.
        viewModel.pendingReviewAndCustomQuote.observe(this) { (pendingReview, customQuote) ->
            if (customQuote.data != null) {

                if (customQuote.status == Resource.Status.SUCCESS)
                    NotificationDialog(this, customQuote.data!!) {

                    }.show()
            } else {

                if (pendingReview.status == Resource.Status.SUCCESS && !pendingReview.data.isNullOrEmpty())
                    SollaRixActivity.startWithPendingReview(
                        this,
                        pendingReview.data!![0]
                    )
            }

        }

        // After recreation the fragment manager may already hold the banner under this tag, so a
        // new one is added only when none is found, avoiding stacked copies.
        val fragment = supportFragmentManager.findFragmentByTag(BannerFragment.getTag())

        if (fragment !is BannerFragment) {
            supportFragmentManager.beginTransaction()
                .replace(
                    ResourceIds.bannerContainer, BannerFragment.newInstance(
                        "dashboard", null, null
                    ), BannerFragment.getTag()
                ).commit()
        }

        // Runs on every onCreate, recreations included.
        requestNotificationPermission()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(
            BoolIds.homeMenu, menu
        )
        return true
    }

    /**
     * The flag is static and shared, so whichever instance last runs onCreate or onDestroy sets
     * its value.
     */
    override fun onDestroy() {
        super.onDestroy()
        running = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the support-chat item is handled here; every other item falls through to the
        // default handling.
        return if (item.itemId == ResourceIds.supportChatMenuItem) {
            Intercom.client().displayMessenger()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        val itemId = navController.currentDestination?.id
        // In the nested-graph branch the result is always true, even when no step moved. Elsewhere
        // it is navigateUp with appBarConfiguration, which is false when the main controller can't
        // go up, because the fallback also returns false.
        return if (itemId != null && itemId == ResourceIds.nestedGraphDestination) {
            // The nested host gets the first chance to go back, then the back dispatcher, then the main host
            val navController = findNavController(ResourceIds.nestedNavHostFragment)
            if (!navController.navigateUp()) {
                if (onBackPressedDispatcher.hasEnabledCallbacks()) {
                    // Hands the press to the most recently added enabled back callback.
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    this.navController.navigateUp()
                }
            }
            true
        } else {
            navController.navigateUp(appBarConfiguration)
        }
    }

    /**
     * Static, so callers can read isRunning and the request code without an instance.
     */
    companion object {
        private var running = false
        /**
         * Read through requestCode; a RESULT_OK result with this code moves to the dashboard.
         */
        private val homeRequestCode = 4329

        val isRunning: Boolean
            get() = running

        val requestCode: Int
            get() = homeRequestCode
    }

    /**
     * Maps a deeplink keyword to a destination or a screen. Three keywords open jobs with a page
     * argument: activejobs 0, cytavex 1, completedjobs 2. Any other keyword goes to the first
     * DashBoardFragment among this activity's fragment manager's fragments; when there is none,
     * the link is dropped.
     */
    fun handleDeeplink(deeplink: String) {
        when (deeplink) {
            "profile" -> {
                navController.navigate(ResourceIds.profileDestination)
            }
            "completedjobs" -> {
                navController.navigate(
                    ResourceIds.jobsDestination, Bundle().apply {
                        putInt("page", 2)
                    }
                )
            }
            "contactsupport" -> {
                showMessenger()
            }
            "updatepayment" -> {
                // Started with startActivity, so no result comes back through onActivityResult.
                startActivity(
                    ChoosePaymentActivity.createIntent(
                        this
                    )
                )
            }
            "cytavex" -> {
                navController.navigate(
                    ResourceIds.jobsDestination, Bundle().apply {
                        putInt("page", 1)
                    }
                )
            }
            "activejobs" -> {
                navController.navigate(
                    ResourceIds.jobsDestination, Bundle().apply {
                        putInt("page", 0)
                    }
                )
            }
            "referral" -> {
                navController.navigate(ResourceIds.referralDestination)
            }
            "apprating" -> {
                navController.navigate(ResourceIds.appRatingDestination)
            }
            else -> {
                val dashboardFragment = supportFragmentManager.fragments.firstNotNullOfOrNull {
                    if (it is DashBoardFragment) it else null
                }
                dashboardFragment?.let { it.handleDeeplink(deeplink) }
            }
        }
    }


}
