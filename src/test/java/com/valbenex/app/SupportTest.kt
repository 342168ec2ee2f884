package com.valbenex.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.valbenex.app.OrderFlow.all
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J38 from Home, signed in, against the backend stand-in on 127.0.0.1:8080: the support chat opens Intercom's
 * messenger (the SDK's own screen; its Compose UI is not run here, the test reads the screen the client starts).
 *
 * Intercom keeps the Application it was first initialised with in static state and starts its screens from it, so in
 * a JVM shared with other test classes its starts would go to an earlier test's instrumentation. A class config of
 * its own (android.app is instrumented anyway; only the sandbox key changes) gives this class a Robolectric sandbox
 * of its own: ConsumerApplication initialises Intercom here with this test's Application, as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["android.app"])
class SupportTest {

  @Test
  fun homesSupportChatAndTheProfilesContactSupportOpenIntercomsMessenger() {
    signIn(server)
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    // What Home started before the tap is not the messenger.
    generateSequence { shadowOf(home).nextStartedActivity }.count()
    // The dashboard's support chat icon.
    home.findViewById<View>(R.id.share_image).performClick()
    assertEquals(messenger, waitForStart(home).component?.className)
    // The profile tab's "Contact support" row.
    home.findViewById<View>(R.id.profileDestination).performClick()
    var row: View = waitFor { view(home, "Contact support")
      ?: null.also { all(home.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 300) } } }
    while (!row.isClickable) row = row.parent as View
    row.performClick()
    assertEquals(messenger, waitForStart(home).component?.className)
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server

    /** The screen Intercom's client starts for its messenger (displayMessenger). */
    private const val messenger = "io.intercom.android.sdk.m5.IntercomRootActivity"
  }
}
