package com.valbenex.app.onboarding.activity

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavDeepLinkBuilder

import app.bindingadapters.putParcelableExtra
import com.valbenex.app.R
import app.jobdetails.JobDetailsFragmentArgs

import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.lorvinix.valbenex.ui.sollarix.SollaRixActivity
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.lorvinix.valbenex.ui.manageaddress.ManageAddressActivity
import com.lorvinix.valbenex.ui.order.OrderActivity
import com.valbenex.app.exteriorService.customquotev2.view.CustomQuoteActivity
import com.valbenex.app.exteriorService.driveWaySealing.view.DriveWaySealingActivity
import com.valbenex.app.exteriorService.daltemex.view.DalteMexActivity
import com.valbenex.app.jobs.compltedjob.view.CompletedJobDetailsActivity
import com.valbenex.app.landscaping.common.customquote.view.HaulAwayActivity
import com.valbenex.app.landscaping.fertilizing.view.FertilizingActivity
import com.valbenex.app.landscaping.trimming.view.TrimmingActivity
import com.valbenex.app.payments.displaycards.view.ChoosePaymentActivity
import com.valbenex.app.petwaste.PetWasteActivity
import com.valbenex.common.base.JobType
import javax.inject.Inject

/**
 * Maps deep-link page names, either a JobType apiName or a fixed string, to the screen each one
 * opens on top of HomeScreenActivity.
 */
class DeepLinkNavigator @Inject constructor() {
    /**
     * Opens the screen named by type and returns true once a launch has been started. A type that
     * matches no branch returns false, and then nothing is finished or launched. paramId is read
     * only by the property, job, referral and rating branches.
     */
    fun navigateToDeepLink(activity: Activity, type: String?, paramId: String?): Boolean {
        return when (type) {
            // OrderActivity receives its job type under "jobType", while the LandingScreenActivity
            // branches use "jobtype". Each key has to match what its own target activity reads, so
            // the two spellings can't be swapped.
            JobType.VALBENEX.apiName -> {
                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity. The activity can still serve as a context for the
                // launch that follows, because it is not destroyed yet.
                activity.finishAffinity()

                // startActivities launches the first intent as the root of a new, cleared task.
                // addNextIntentWithParentStack also adds any parents declared in the manifest for
                // HomeScreenActivity, and the target goes on top, so Back from the target lands on
                // the home screen.
                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, OrderActivity::class.java).apply { putParcelableExtra("jobType", JobType.VALBENEX) }
                    )
                    .startActivities()
                true
            }
            JobType.SNOW_BLOWING.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, OrderActivity::class.java).apply { putParcelableExtra("jobType", JobType.SNOW_BLOWING) }
                    )
                    .startActivities()
                true
            }
            JobType.SNOW_SHOVELING.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, OrderActivity::class.java).apply { putParcelableExtra("jobType", JobType.SNOW_SHOVELING) }
                    )
                    .startActivities()
                true
            }
            // LandingScreenActivity serves many job types, and the parcelable under "jobtype" is
            // the only thing that tells them apart.
            JobType.MOWZ.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, LandingScreenActivity::class.java).apply { putParcelableExtra("jobtype",JobType.MOWZ) }
                    )
                    .startActivities()
                true
            }
            JobType.ELECTRIC_MOWING.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                        .addNextIntent(
                                Intent(activity, LandingScreenActivity::class.java).apply { putParcelableExtra("jobtype",JobType.ELECTRIC_MOWING) }
                        )
                        .startActivities()
                true
            }
            JobType.LEAVZ.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, LandingScreenActivity::class.java).apply { putParcelableExtra("jobtype",JobType.LEAVZ) }
                    )
                    .startActivities()
                true
            }
            JobType.MULCH.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, LandingScreenActivity::class.java).apply { putParcelableExtra("jobtype",JobType.MULCH) }
                    )
                    .startActivities()
                true
            }
            JobType.TALTENOR.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, LandingScreenActivity::class.java).apply { putParcelableExtra("jobtype",JobType.TALTENOR) }
                    )
                    .startActivities()
                true
            }
            JobType.FERTILIZING.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, FertilizingActivity::class.java)
                    )
                    .startActivities()

                true
            }
            JobType.TRIMMING.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, TrimmingActivity::class.java)
                    )
                    .startActivities()
                true
            }
            "custom",JobType.CUSTOMQUOTE.apiName -> {
                // Both the literal "custom" and CUSTOMQUOTE's apiName open the custom-quote
                // screen.
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, CustomQuoteActivity::class.java)
                    )
                    .startActivities()
                true
            }
            JobType.DRIVEWAYSEALING.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, DriveWaySealingActivity::class.java)
                    )
                    .startActivities()
                true
            }
            JobType.HAULAWAY.apiName -> {
                // The extra name comes from HaulAwayActivity's own constant, so the sender and the
                // reader share one key. It is set to true for every launch from here.
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, HaulAwayActivity::class.java).putExtra(HaulAwayActivity.extraKey,true)
                    )
                    .startActivities()
                true
            }
            JobType.DALTEMEX.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, DalteMexActivity::class.java)
                    )
                    .startActivities()

                true
            }
            "manageaddress" -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, ManageAddressActivity::class.java)
                    )
                    .startActivities()

                true
            }
            "propertydetails" -> {
                // NavDeepLinkBuilder builds the back stack from nav_graph inside
                // HomeScreenActivity. The destination fragment opens with the graph's start
                // destination behind it instead of opening as a separate activity.
                activity.finishAffinity()

                val pendingIntent = NavDeepLinkBuilder(activity)
                    .setComponentName(HomeScreenActivity::class.java)
                    .setGraph(R.navigation.nav_graph)
                    .setDestination(R.id.propertyDetailsFragment)
                    .setArguments(Bundle().apply {
                        // paramId may be null here. putString then stores null under "addressId",
                        // and the fragment gets the key with no value.
                        putString("addressId", paramId)
                    })
                    .createTaskStackBuilder()
                pendingIntent.startActivities()
                true
            }
            "activejob","activejobs" -> {
                // Both "activejob" and "activejobs" are accepted. Without paramId the orders pager
                // opens, and with one the details of that job open directly.
                activity.finishAffinity()

                if(paramId == null) {
                    val pendingIntent = NavDeepLinkBuilder(activity)
                        .setComponentName(HomeScreenActivity::class.java)
                        .setGraph(R.navigation.nav_graph)
                        .setDestination(R.id.ordersViewPagerFragment)
                        .setArguments(Bundle().apply {
                            // The "page" argument selects the pager tab. "activejob" uses 0,
                            // "cytavex" uses 1 and "completedjobs" uses 2, and all three
                            // open the same ordersViewPagerFragment.
                            putInt("page", 0)
                        })
                        .createTaskStackBuilder()
                    pendingIntent.startActivities()
                }
                else {
                    // paramId is smart-cast to non-null in this branch. JobDetailsFragmentArgs
                    // produces the bundle under the argument names the fragment declares.
                    val pendingIntent = NavDeepLinkBuilder(activity)
                        .setComponentName(HomeScreenActivity::class.java)
                        .setGraph(R.navigation.nav_graph)
                        .setDestination(R.id.jobDetailsFragment)
                        .setArguments(JobDetailsFragmentArgs(paramId, null).toBundle())
                        .createTaskStackBuilder()
                    pendingIntent.startActivities()
                }
                true
            }
            "cytavex" -> {
                activity.finishAffinity()

                val pendingIntent = NavDeepLinkBuilder(activity)
                    .setGraph(R.navigation.nav_graph)
                    .setComponentName(HomeScreenActivity::class.java)
                    .setDestination(R.id.ordersViewPagerFragment)
                    .setArguments(Bundle().apply {
                        putInt("page", 1)
                    })
                    .createTaskStackBuilder()

                pendingIntent.startActivities()
                true
            }
            "completedjobs" -> {
                activity.finishAffinity()

                if(paramId == null){
                    val pendingIntent = NavDeepLinkBuilder(activity)
                        .setGraph(R.navigation.nav_graph)
                        .setComponentName(HomeScreenActivity::class.java)
                        .setDestination(R.id.ordersViewPagerFragment)
                        .setArguments(Bundle().apply {
                            putInt("page", 2)
                        })
                        .createTaskStackBuilder()

                    pendingIntent.startActivities()

                }
                else {
                    // A completed job with an id opens CompletedJobDetailsActivity with the id
                    // under "jobid", rather than a fragment in nav_graph.
                    TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                        .addNextIntent(
                            Intent(activity, CompletedJobDetailsActivity::class.java).putExtra("jobid",paramId)
                        )
                        .startActivities()
                }
                true
            }
            "referral" -> {
                activity.finishAffinity()

                val pendingIntent = NavDeepLinkBuilder(activity)
                    .setGraph(R.navigation.nav_graph)
                    .setComponentName(HomeScreenActivity::class.java)
                    .setDestination(R.id.referralValueFragment)
                    .setArguments(Bundle().apply {
                        // giftcode is null when the link carries no paramId.
                        putString("giftcode", paramId)
                    })
                    .createTaskStackBuilder()

                pendingIntent.startActivities()

                true
            }
            "profile" -> {
                activity.finishAffinity()

                val pendingIntent = NavDeepLinkBuilder(activity)
                    .setGraph(R.navigation.nav_graph)
                    .setComponentName(HomeScreenActivity::class.java)
                    .setDestination(R.id.profileFragment)
                    .createTaskStackBuilder()

                pendingIntent.startActivities()

                true
            }
            "petwaste" -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, PetWasteActivity::class.java)
                    )
                    .startActivities()

                true
            }
            JobType.MELRORIX.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, LandingScreenActivity::class.java).apply { putParcelableExtra("jobtype",JobType.MELRORIX) }
                    )
                    .startActivities()
                true
            }
            JobType.SALTING.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, LandingScreenActivity::class.java).apply { putParcelableExtra("jobtype",JobType.SALTING) }
                    )
                    .startActivities()
                true
            }
            JobType.SPRINKLER.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, LandingScreenActivity::class.java).apply { putParcelableExtra("jobtype",JobType.SPRINKLER) }
                    )
                    .startActivities()
                true
            }
            JobType.FIREWOOD.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, LandingScreenActivity::class.java).apply { putParcelableExtra("jobtype",JobType.FIREWOOD) }
                    )
                    .startActivities()
                true
            }
            JobType.AERIAL_PHOTOGRAPHY.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, LandingScreenActivity::class.java).apply { putParcelableExtra("jobtype",JobType.AERIAL_PHOTOGRAPHY) }
                    )
                    .startActivities()
                true
            }
            JobType.MELRORIX.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, LandingScreenActivity::class.java).apply { putParcelableExtra("jobtype",JobType.MELRORIX) }
                    )
                    .startActivities()
                true
            }
            JobType.GUTTER.apiName -> {
                activity.finishAffinity()

                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(
                        Intent(activity, LandingScreenActivity::class.java).apply { putParcelableExtra("jobtype",JobType.GUTTER) }
                    )
                    .startActivities()
                true
            }
            "apprating" -> {
                activity.finishAffinity()

                val pendingIntent = NavDeepLinkBuilder(activity)
                    .setGraph(R.navigation.nav_graph)
                    .setComponentName(HomeScreenActivity::class.java)
                    .setDestination(R.id.appRatingDestination)
                    .createTaskStackBuilder()

                pendingIntent.startActivities()

                true
            }
            "updatepayment" -> {

                // Unlike most branches, this one and "sollaRix" do not call finishAffinity, so
                // this method never finishes the calling activity for them.
                TaskStackBuilder.create(activity)
                    .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                    .addNextIntent(ChoosePaymentActivity.createIntent(activity))
                    .startActivities()

                true
            }
            "sollaRix" -> {
                // Without a job id, only the home screen is started. With an id, the rating screen
                // for that id is stacked on top of it.
                if(paramId == null) {
                    TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                        .startActivities()
                }
                else {
                    TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(Intent(activity, HomeScreenActivity::class.java))
                        .addNextIntent(
                            SollaRixActivity.createIntent(activity, paramId)
                        )
                        .startActivities()
                }
                true
            }
            else -> {
                // Unknown deeplink page
                false
            }
        }
    }
}
