/*
 * Runs the booking flow inside a navigation host and picks its first screen from the job type
 * carried by the launching intent, which the companion's start method stores under the "jobType"
 * key. On a fresh launch the job type also goes to OrderViewModel. Up navigation goes first to
 * enabled back-press callbacks, then to the navigation controller, and finishes the activity when
 * there is nothing to go up to. An OK result for AppConstants.appCode is passed back to the caller
 * and closes the activity.
 */
package com.lorvinix.valbenex.ui.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.valbenex.app.R
import com.valbenex.common.base.JobType
import constants.AppConstants
import databinding.ActivityOrderBinding
import app.bindingadapters.putParcelableExtra
import io.intercom.android.sdk.Intercom

class OrderActivity(override val layoutId: Int = R.layout.activity_order) : HiltOrderActivity<OrderViewModel, ViewDataBinding>() {

    private val orderViewModel by viewModels<OrderViewModel>()

    override val viewModel: OrderViewModel get() = orderViewModel

    /**
     * Resolved on every access by looking up the host fragment, so it is only usable once the
     * layout holding navHostFragment4 is in place.
     */
    override val navController: NavController get() = getNavController4()

    fun getNavController4(): NavController {
        // The cast throws if no fragment with this id exists or it is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment4) as NavHostFragment
        return navHostFragment.navController
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code is ignored and the activity stays open.
        if (requestCode == AppConstants.appCode && resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, the job type is JobType.UNDEFINED, which takes the else branch
        // below. The job type is set only when the view model store was not carried over from a
        // configuration change, so a retained draft is kept.
        if (lastNonConfigurationInstance == null) {
            viewModel.setJobType(intent.jobType)
        }
        // The cast holds only while the binding comes from activity_order, the default layoutId.
        setSupportActionBar((binding as ActivityOrderBinding).toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The graph is inflated by hand so that its start destination can be chosen before it is
        // assigned at the graph line below.
        val graph = getNavController4().navInflater.inflate(R.navigation.nav_graph_booking_flow)
        // For example, an intent without the extra yields UNDEFINED, so the flow starts at
        // phoneNumberFragment.
        when (intent.jobType) {
            JobType.VALBENEX, JobType.MOWZ, JobType.SNOW_BLOWING, JobType.SNOW_SHOVELING -> {
                graph.setStartDestination(R.id.locationInfoFragment)
            }
            else -> {
                graph.setStartDestination(R.id.phoneNumberFragment)
            }
        }
        getNavController4().graph = graph
        // This runs after the graph is set, so the action bar reflects the chosen start
        // destination.
        NavigationUI.setupActionBarWithNavController(
            this,
            getNavController4(),
            appBarConfiguration
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.contactUs -> {
                Intercom.client().displayMessenger()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // No top-level destinations; when there is nothing to navigate up to, the activity is closed.
    private val appBarConfiguration: AppBarConfiguration by lazy {
        AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                finish()
                return@setFallbackOnNavigateUpListener true
            }.build()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Enabled back callbacks take priority, and false is returned so that the up action is not
        // also handled here.
        return if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
            false
        } else {
            // If neither call navigates, NavigationUI falls back to the listener in
            // appBarConfiguration, which finishes the activity.
            super.onSupportNavigateUp() || NavigationUI.navigateUp(getNavController4(), appBarConfiguration)
        }
    }


    companion object {
        fun start(context: Context, jobType: JobType) {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putParcelableExtra("jobType", jobType)
            context.startActivity(intent)
        }

        /**
         * This reads the same "jobType" key that start writes.
         */
        val Intent.jobType: JobType
            get() = getParcelableExtra("jobType") ?: JobType.UNDEFINED

    }


}
