package com.valbenex.app

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.touch
import com.valbenex.app.OrderFlow.words
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The app from its start on a phone of 360 by 740 dp, drawn natively: sign-in, Home's tabs, a job and an order's first
 * step, each reached by a touch where it shows; on each screen no control or text that shows is 0 px or off the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SmallPhoneTest {

  @Test
  fun eachScreenFromTheStartFitsAndTakesTouches() {
    val app = RuntimeEnvironment.getApplication()
    // The device as the tests set it up, signed out: the start leads to the sign-in screen.
    signIn(server)
    app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().clear().commit()
    val customer = server.store().addCustomer("1", "5550700000", "Sam", "Rivera", "walk@example.com")
    server.store().setPassword(customer, "secret-1")
    server.store().addJob(Store.Job().apply {
      customerId = customer.id; jobType = "mowz"; state = "assigned"; price = "45.0"; addressString = "12 Oak St, Springfield, IL 62701"
    })

    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val onBoarding = started(Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get())
    fits(onBoarding)
    touch(onBoarding.window, view(onBoarding, "Email")!!)
    val email = waitFor { onBoarding.findViewById<TextView>(R.id.login_email_input)?.takeIf { it.isShown } }
    fits(onBoarding)
    email.text = "walk@example.com"
    onBoarding.findViewById<TextView>(R.id.login_password_input).text = "secret-1"
    touch(onBoarding.window, onBoarding.findViewById(R.id.login_facebook_button))
    val intent = waitForStart(onBoarding)
    assertEquals(HomeScreenActivity::class.java.name, intent.component?.className)
    val home = Robolectric.buildActivity(HomeScreenActivity::class.java, intent).create().visible().start().postCreate(null).resume().get()
    waitFor { view(home, "Lawn Mowing") }
    fits(home)

    // Each tab by a touch on it, and what it shows.
    for ((tab, shows) in listOf(R.id.jobsDestination to "12 Oak St, Springfield, IL 62701", R.id.profileDestination to "Manage address",
        R.id.referralDestination to "Invite from contacts", R.id.fifthTabDestination to "There are no notifications for now!")) {
      touch(home.window, home.findViewById(tab))
      waitFor { view(home, shows)?.takeIf { it.isShown } }
      fits(home)
    }
    touch(home.window, home.findViewById(R.id.jobsDestination))
    touch(home.window, waitFor { view(home, "12 Oak St, Springfield, IL 62701")?.takeIf { it.isShown } }.parent as View)
    waitFor { view(home, "Service Details:") }
    fits(home)

    // The job's page hides the tabs: back to the list, whose tabs show again.
    (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
    touch(home.window, waitFor { home.findViewById<View>(R.id.dashboardDestination).takeIf { it.isShown } })
    waitFor { view(home, "Lawn Mowing")?.takeIf { it.isShown } }
    fits(home)
    touch(home.window, view(home, "Lawn Mowing")!!.parent as View)
    val landing = started(home)
    waitFor { view(landing, "Real Time ETAs") }
    fits(landing)
    touch(landing.window, landing.findViewById(R.id.primary_start_button))
    val order = started(landing)
    waitFor { view(order, "Enter your address") }
    fits(order)
  }

  private fun started(from: Activity): Activity {
    val next = waitForStart(from)
    return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
  }

  /**
   * [screen] drawn frame by frame for a second, as a device draws it (a view's animation moves on only as it is drawn),
   * then each control and text that shows: none is 0 px, none lies off the screen unless it scrolls, each has its word.
   */
  private fun fits(screen: Activity) {
    val decor = waitFor { screen.window.decorView.takeIf { it.width > 0 } }
    val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
    val attachInfo = ReflectionHelpers.getField<Any>(decor, "mAttachInfo")
    repeat(20) {
      ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis())
      decor.draw(canvas)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    val screenRect = android.graphics.Rect(0, 0, decor.width, decor.height)
    val wrong = all(decor).filter { v ->
      val used = v.isClickable || v.hasOnClickListeners() || (v is TextView && v.text.isNotBlank())
      val scrolls = generateSequence(v.parent as? View) { it.parent as? View }.any { it is ScrollView || it is NestedScrollView || it is RecyclerView || it is AbsListView || it is HorizontalScrollView }
      val at = IntArray(2).also { v.getLocationInWindow(it) }
      val inside = screenRect.contains(android.graphics.Rect(at[0], at[1], at[0] + v.width, at[1] + v.height))
      // the host draws no web page, so a web view is never laid out here
      used && v.isShown && v !is WebView && (v.width == 0 || v.height == 0 || (!scrolls && !inside))
    }.map { "${it.javaClass.simpleName} ${(it as? TextView)?.text ?: it.contentDescription ?: ""} ${it.width}x${it.height}" }
    assertEquals("${screen.javaClass.simpleName}: controls 0 px or off the screen", emptyList<String>(), wrong)
    words(screen)
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
