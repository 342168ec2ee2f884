/*
 * Routes a launch either from a notification tap or from a Branch link to the right screen, and
 * finishes itself once it has handed off. The companion object builds the notification intents and
 * exposes the extra keys, and onCreate reads those same keys back. A notification launch is
 * handled at once from its extras. Any other launch subscribes to the Branch data, stores the
 * signup code and referral amount, and then sends signed-in users to the deep link or home, and
 * other users to the splash screen.
 */
package com.valbenex.app.deeplink.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.sharing2.BranchLinkResolver
import com.google.gson.Gson
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import com.valbenex.app.onboarding.activity.DeepLinkNavigator
import com.valbenex.app.onboarding.activity.SplashActivity
import app.ui.dialog.NotificationDialog
import events.EventBus
import javax.inject.Inject
import logging.Logger
import notification2.NotificationJobDetails
import app.prefs.LifetimePrefs
import app.prefs.UserPrefs

@Instrumented
class DeeplinkActivity : DeeplinkActivityBase() {

    @Inject
    lateinit var valbenexPreferences: UserPrefs

    @Inject
    lateinit var getBranchInfo: BranchLinkResolver

    @Inject
    lateinit var lifeTimePreferences: LifetimePrefs

    @Inject
    lateinit var remoteConfig: RemoteConfigSource

    @Inject
    lateinit var deepLinkHanlder: DeepLinkNavigator

    @Instrumented
    companion object {
        /**
         * Intent extra keys shared by the intent builders below and by onCreate, so both sides
         * must use the same strings.
         */
        private val jobDetailsKey = "job_details"
        private val fromNotificationKey = "from_notification"
        private val jobIdKey = "job_id"
        private val actionKey = "action"
        private val targetKey = "target"

        fun getActionKey(): String {
            return actionKey
        }

        fun getFromNotificationKey(): String {
            return fromNotificationKey
        }

        fun getJobDetailsKey(): String {
            return jobDetailsKey
        }

        fun getTargetKey(): String {
            return targetKey
        }

        /**
         * Builds a notification intent carrying an action and an optional target; in onCreate any
         * non-null action takes precedence over job details.
         */
        fun createNotificationIntent(context: Context, action: String, target: String?): Intent {
            return Intent(context, DeeplinkActivity::class.java).apply {
                putExtra(getFromNotificationKey(), true)
                putExtra(getActionKey(), action)
                putExtra(getTargetKey(), target)
            }
        }

        /**
         * Serializes the job fields to JSON under the job details key; this intent sets no action
         * or target extra.
         */
        fun createDeeplinkIntent(context: Context, jobId: String?, shortId: String?, requestedDate: String?, jobType: String?): Intent {
            return Intent(context, DeeplinkActivity::class.java).apply {
                putExtra(getFromNotificationKey(), true)
                putExtra(getJobDetailsKey(), GsonInstrumentation.toJson(Gson(), NotificationJobDetails(jobType, jobId, shortId, requestedDate)))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The from-notification flag decides between the notification branch and the Branch link
        // branch.
        if (intent.getBooleanExtra(fromNotificationKey, false)) {

            // Published before any routing, so every notification launch is counted, even when it
            // ends in finish().
            EventBus.publish(CustomEvent(EventName.EVENT_NOTIFICATION_CLICKED))

            val jobDetailsJson = intent.getStringExtra(jobDetailsKey)
            val action = intent.getStringExtra(actionKey)
            val target = intent.getStringExtra(targetKey)

            Logger.log("Valbenex: action: $action")
            Logger.log("Valbenex: target: $target")

            // Checks run in order: an action wins; otherwise missing job JSON finishes the
            // activity; otherwise the JSON is parsed.
            when {
                action != null -> {
                    val didDeeplink = deepLinkHanlder.navigateToDeepLink(
                        activity = this,
                        type = action,
                        paramId = target
                    )

                    // When the navigator reports that it did not route, the task is cleared and
                    // the app restarts at the splash screen.
                    if (!didDeeplink) {
                        finishAffinity()
                        startActivity(Intent(this, SplashActivity::class.java))
                    }
                }
                jobDetailsJson == null -> finish()
                else -> {
                    val jobDetails = GsonInstrumentation.fromJson(Gson(), jobDetailsJson, NotificationJobDetails::class.java)
                    // The dialog is shown only when a target extra is present; with no target the
                    // activity just closes.
                    when (target) {
                        null -> finish()
                        else -> {
                            Logger.log("Valbenex: ${jobDetails?.jobType}")
                            // A null parse result shows nothing, so the activity stays open with
                            // no dialog.
                            jobDetails?.let {
                                NotificationDialog(
                                    context = this,
                                    notificationItem = it,
                                    onDismiss = { finish() }).show()
                            }
                        }
                    }
                }
            }
        } else {
            // Loading shows on subscribe, and doFinally hides it after success or error.
            getBranchInfo.observeBranchData(this)
                .doOnSubscribe { showLoading() }
                .doFinally { dismissLoading() }
                .subscribe({ branchData ->
                    lifeTimePreferences.signupCode = branchData.signupCode ?: ""
                    // With no referral amount in the link, 10.0f is stored.
                    lifeTimePreferences.referralAmount =
                        branchData.referralAmount?.toFloat() ?: 10.0f

                    // A non-empty refresh token is taken as signed in; anyone else goes to splash
                    // with the task cleared.
                    if (valbenexPreferences.refreshToken.isNotEmpty()) {

                        val didDeeplink = deepLinkHanlder.navigateToDeepLink(
                            activity = this,
                            type = branchData.deepLinkPath,
                            paramId = branchData.deepLinkId
                        )

                        if (!didDeeplink) {
                            finish()
                            startActivity(
                                Intent(this, HomeScreenActivity::class.java)
                            )
                        }
                    } else {
                        finishAffinity()
                        startActivity(Intent(this, SplashActivity::class.java))
                    }
                }, {
                    // Any error from the Branch lookup just closes the activity, with no
                    // navigation.
                    finish()
                })
        }
    }
}
