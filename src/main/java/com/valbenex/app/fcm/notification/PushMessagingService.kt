/*
 * Turns Firebase Cloud Messaging data messages into a system notification and sends refreshed push
 * tokens to PushTokenRepository. onMessageReceived publishes an analytics event, builds the
 * notification from pm_-prefixed data keys, then logs the raw data. showNotification picks what a
 * tap opens: a job deeplink when pm_job_id is present, the splash screen when there is no
 * pm_action, otherwise a deeplink built from action and target. A message with neither pm_body nor
 * message shows nothing, though its event is still published and its data logged.
 */
package com.valbenex.app.fcm.notification

import app.analytics3.CustomEvent
import app.analytics3.EventName
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.valbenex.app.R
import com.valbenex.app.deeplink.view.DeeplinkActivity
import com.valbenex.app.onboarding.activity.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import app.data2.PushTokenRepository
import events.EventBus
import logging.Logger
import javax.inject.Inject

@AndroidEntryPoint
@Instrumented
public class PushMessagingService : BaseMessagingService() {

    @Inject
    lateinit var updateFCMPushToken: PushTokenRepository

    /**
     * Returns false without posting when no body is found; otherwise posts the notification and
     * returns true. The caller ignores the result.
     */
    private fun showNotification(remoteMessage: RemoteMessage): Boolean {

        val myData: Map<String, String> = remoteMessage.data
        val title = myData["pm_title"] ?: "Yard Care"
        // Sound plays only when pm_sound is missing or exactly "true"; any other value, such as
        // "false" or "True", leaves it silent.
        val playSound = myData["pm_sound"] ?: "true"
        val body = myData["pm_body"] ?: myData["message"]
        val action = myData["pm_action"]
        val target = myData["pm_target"]
        val jobId = myData["pm_job_id"]
        val shortId = myData["pm_short_id"]
        val requestedDate = myData["pm_requested_date"]
        val jobType = myData["pm_job_type"]

        if (body == null) {
            return false
        }

        // Time-based request code so each notification gets its own PendingIntent
        val requestCode = (System.currentTimeMillis() and 0xfffffff).toInt()

        // We need to create an intent to handle Notification onclick, then wrap it within
        // a PendingIntent. When the PendingIntent object is tapped,
        // it will cause Android to perform the action of that enclosed Intent object.
        val pendingIntent: PendingIntent = when {
            // A job id takes priority over pm_action; the job deeplink carries the target, not the
            // action.
            jobId != null -> {
                // The short id, requested date and job type go into the deeplink intent, and
                // pm_target is added under DeeplinkActivity's target key; CLEAR_TOP removes
                // activities above an existing DeeplinkActivity.
                PendingIntent.getActivity(
                    this,
                    requestCode,
                    DeeplinkActivity.createDeeplinkIntent(baseContext, jobId, shortId, requestedDate, jobType)
                        .putExtra(DeeplinkActivity.getTargetKey(), target)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
             // This branch uses request code 0 for every such notification, unlike the time-based
             // code of the other two branches.
             action == null -> {
                PendingIntent.getActivity(
                    this,
                    0,
                    Intent(baseContext, SplashActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                        .apply {
                            // Whatever reads this flag must use this exact key string.
                            putExtra(
                                "fromNotificaiton",
                                true
                            )
                        },
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
            else -> {
                PendingIntent.getActivity(
                    this,
                    requestCode,
                    DeeplinkActivity.createNotificationIntent(baseContext, action, target)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
        }



        // Set UP notification manager
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Initialize builder depending on build version
        val mBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Creating a channel whose id already exists does not add a second one, so doing it on
            // every message is allowed; the builder then posts to that channel's id.
            val mChannel = NotificationChannel("App Notification",
                "App Notifications",
                importance)
            mChannel.description = "Job related notification will arrive through this channel"
            mChannel.enableLights(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mChannel.lightColor = Color.BLUE
            manager.createNotificationChannel(mChannel)
            NotificationCompat.Builder(this, mChannel.id)
        }
        else {
            NotificationCompat.Builder(this)
        }

        // Set notification icon, sound, content title and content text here
        if (playSound == "true")
            // On Android O and later the channel's settings decide the sound, so this call takes
            // effect on older versions.
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        // Every notification is posted with the same id, 2, so a new message replaces the one
        // still showing instead of adding another.
        val  notification = mBuilder.setSmallIcon(R.drawable.ic_notification).setWhen(0)
            .setAutoCancel(true)
            .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(baseContext.resources,
                R.mipmap.ic_launcher))
            .setContentIntent(pendingIntent)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentTitle(title)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .build()


        // Finally, show notification and play sound
        manager.notify(2, notification)
        return true
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The event is published before the payload is checked, so messages without a body still
        // count as received.
        EventBus.publish(CustomEvent(EventName.EVENT_NOTIFICATION_RECEIVED))
        showNotification(remoteMessage)
        Logger.debug("Notification Data ::%s", remoteMessage.data.toString())

    }

    /**
     * The base class handles the new token first; the token is then synced through
     * PushTokenRepository.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The error handler logs sync failures; without an error handler RxJava reports
        // them as unhandled errors.
        updateFCMPushToken.syncPushToken(token).subscribe({}, { Logger.debug("Push token sync failed ::%s", it.toString()) })
    }
}
