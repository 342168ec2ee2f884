/*
 * Hosts a navigation-graph screen for rating a job, started for a result by other activities, with
 * the job passed in intent extras. The companion both writes and reads those extras under the keys
 * "job_info", "jobid" and "show_success", so callers and fragments share one set of keys. On
 * creation it publishes a job-review analytics event and wires the toolbar to the nav controller.
 * When show_success is set, it also replaces the up indicator with a tinted home icon on each
 * destination change. Up presses go first to back callbacks, then to the nav graph, and finish the
 * activity when neither can go up.
 */
package com.lorvinix.valbenex.ui.sollarix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.viewModels
import app.binding2.ToolbarFragmentBinding
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.analytics3.CustomEvent
import app.analytics3.EventName
import com.lorvinix.valbenex.ui.sollarix.model.SollaRixUiModel
import events.EventBus
import pendingreview.PendingReview
import app.generated.DrawableIds
import app.generated.MixedIds
import app.generated.ResourceIds
import app.generated.StringIds
import app.media2.tint

class SollaRixActivity(override val layoutId: Int = MixedIds.activity_job_rating) : SollaRixInjectableActivity<SollaRixHostViewModel, ToolbarFragmentBinding>() {
    companion object {
        /**
         * Callers should match this code in onActivityResult, because both start methods use it.
         */
        const val requestCode = 10211
        fun getRequestCode() = requestCode

        fun startWithSollaRix(activity: Activity, sollaRixUiModel: SollaRixUiModel) {
            val intent = Intent(activity, SollaRixActivity::class.java)
            intent.putExtra("job_info", sollaRixUiModel)
            intent.putExtra("show_success", false)
            activity.startActivityForResult(intent, getRequestCode())
        }

        fun startWithPendingReview(activity: Activity, pendingReview: PendingReview) {
            val intent = Intent(activity, SollaRixActivity::class.java)
            intent.putExtra(
                "job_info",
                SollaRixUiModel(
                    address = pendingReview.addressString ?: "",
                    completedTime = pendingReview.completedTime?.times(1000) ?: System.currentTimeMillis(),
                    jobType = pendingReview.jobType.orEmpty(),
                    id = pendingReview.jobId.orEmpty(),
                    photosList = pendingReview.propertyImages.orEmpty()
                )
            )
            intent.putExtra("show_success", true)
            activity.startActivityForResult(intent, getRequestCode())
        }

        /**
         * Only the job id is set here, so getJobInfo returns null for intents built this way.
         */
        fun createIntent(context: Context, jobId: String?): Intent {
            val intent = Intent(context, SollaRixActivity::class.java)
            intent.putExtra("show_success", false)
            intent.putExtra("jobid", jobId)
            return intent
        }

        fun getPosition(intent: Intent): Int? {
            // Returns -1 when the intent carries no position extra.
            return intent.getIntExtra("position", -1)
        }

        fun getJobId(intent: Intent): String? {
            return intent.getStringExtra("jobid")
        }

        fun getJobInfo(intent: Intent): SollaRixUiModel? {
            return intent.getParcelableExtra("job_info")
        }

        fun isShowSuccess(intent: Intent): Boolean {
            return intent.getBooleanExtra("show_success", false)
        }
    }

    private val hostViewModel: SollaRixHostViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.publish(CustomEvent(EventName.EVENT_JOB_REVIEW))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        getNavController2()?.let {
            NavigationUI.setupActionBarWithNavController(this, it, appBarConfiguration)
        }

        //update home icon here
        if (isShowSuccess(intent)) {
            // The listener is added only on the success path, so other launches keep the default
            // up arrow.
            getNavController2()?.addOnDestinationChangedListener { controller: NavController, destination: NavDestination, arguments: Bundle? ->
                updateHomeIcon(
                    this,
                    controller,
                    destination,
                    arguments
                )
            }
        }
    }

    override val navController: NavController? get() = getNavController2()

    fun getNavController2(): NavController? {
        // Looks up the host fragment by id on every call instead of caching its controller.
        val fragment = supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment
        return fragment.navController
    }

    override val viewModel: SollaRixHostViewModel get() = hostViewModel

    private val appBarConfiguration by lazy {
        // An empty top-level set means no destination counts as top level, so the up arrow also
        // shows on the start destination. Pressing it there reaches the fallback, which finishes
        // the activity.
        AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                finish()
                true
            }
            .build()
    }

    override fun onSupportNavigateUp(): Boolean {
        return when {
            getNavController2() == null -> false

            // Enabled back callbacks, such as those registered by fragments, get the first claim
            // on up presses.
            onBackPressedDispatcher.hasEnabledCallbacks() -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            super.onSupportNavigateUp() -> true

            else -> {
                // Reached when super did not navigate; the fallback listener in
                // appBarConfiguration finishes the activity if the graph cannot go up.
                NavigationUI.navigateUp(getNavController2()!!, appBarConfiguration)
            }
        }
    }

    private fun updateHomeIcon(
        activity: SollaRixActivity,
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val ab = activity.supportActionBar
        if (ab != null) {
            val icon: Drawable? =
                ContextCompat.getDrawable(activity, DrawableIds.ic_home_up)
            // The controller, destination and arguments are not consulted, so every destination
            // gets the same tinted icon; a missing drawable passes null to setHomeAsUpIndicator.
            val destDrawable = icon?.let {
                it.tint(
                    ContextCompat.getColor(activity, StringIds.home_up_tint)
                )
            }
            ab.setHomeAsUpIndicator(destDrawable)
        }
    }
}
