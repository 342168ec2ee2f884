package com.valbenex.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.valbenex.app.deeplink.view.DeeplinkActivity
import com.valbenex.app.fcm.notification.PushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.ui.dialog.NotificationDialog

/** Push messages: Firebase hands the push service a message or a new token, as the host does; against the stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }

  private fun service(): PushMessagingService = Robolectric.buildService(PushMessagingService::class.java).create().get()

  /** A data message as FCM delivers it: the data keys in the message's bundle. */
  private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })

  @Test
  fun aMessageIsShownAndItsTapOpensItsPageOverHome() {
    signIn(server)
    val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    val push = service()
    // A message without a body shows nothing.
    push.onMessageReceived(message("pm_title" to "Your crew is on the way", "pm_action" to "profile"))
    assertNull(notifications.getNotification(2))
    push.onMessageReceived(message("pm_title" to "Your crew is on the way", "pm_body" to "They arrive in 20 minutes", "pm_action" to "profile"))
    val shown = notifications.getNotification(2)
    assertEquals("Your crew is on the way", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    assertEquals("They arrive in 20 minutes", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    val tap = shadowOf(shown.contentIntent).savedIntent
    assertEquals(DeeplinkActivity::class.java.name, tap.component?.className)
    // The tap hands the action to the navigator, which opens the page over Home.
    val link = Robolectric.buildActivity(DeeplinkActivity::class.java, tap).setup().get()
    assertEquals(HomeScreenActivity::class.java.name, waitForStart(link).component?.className)
    assertTrue(link.isFinishing)
    // A message about a job carries the job's details to DeeplinkActivity instead.
    push.onMessageReceived(message("pm_title" to "Job done", "pm_body" to "Your lawn is mowed", "pm_job_id" to "J-4711", "pm_target" to "jobdetails"))
    val jobTap = shadowOf(notifications.getNotification(2).contentIntent).savedIntent
    assertEquals(DeeplinkActivity::class.java.name, jobTap.component?.className)
    assertTrue(jobTap.getStringExtra(DeeplinkActivity.getJobDetailsKey())!!.contains("J-4711"))
    // Its tap shows the job's dialog.
    Robolectric.buildActivity(DeeplinkActivity::class.java, jobTap).setup()
    val dialog = ShadowDialog.getLatestDialog() as NotificationDialog
    assertTrue(dialog.isShowing)
  }

  @Test
  fun aNewTokenIsStoredOnTheBackend() {
    val customer = signIn(server)
    service().onNewToken("fcm-token-1")
    waitFor { server.store().customer(customer).pushToken?.takeIf { it == "fcm-token-1" } }
  }
}
