package com.valbenex.app

import android.app.Activity
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import app.addcard.AddCardFragment2
import com.stripe.android.view.CardInputWidget
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import android.widget.Button
import android.widget.ImageView
import android.net.Uri
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf

/** What the order tests share: opening a service from Home, stepping through a step flow, finding views. */
object OrderFlow {
  /** The dashboard's tile [name]: a tap on it, the screen it starts. */
  fun tile(home: Activity, name: String): android.content.Intent {
    val list = waitFor { home.findViewById<RecyclerView>(R.id.details_recycler)?.takeIf { view(home, "Lawn Mowing") != null } }
    val tile = waitFor { view(home, name) ?: null.also { list.scrollBy(0, 300) } }
    (tile.parent as View).performClick()
    return waitForStart(home)
  }

  /** The dashboard's tile [name] opens its landing page, whose start button opens [service]. */
  fun <T : Activity> open(home: Activity, name: String, service: Class<T>): T {
    val intent = tile(home, name)
    assertEquals(LandingScreenActivity::class.java.name, intent.component?.className)
    return startService(Robolectric.buildActivity(LandingScreenActivity::class.java, intent).setup().get(), service)
  }

  fun <T : Activity> startService(landing: Activity, service: Class<T>): T {
    landing.findViewById<View>(R.id.primary_start_button).performClick()
    val intent = waitForStart(landing)
    assertEquals(service.name, intent.component?.className)
    return Robolectric.buildActivity(service, intent).setup().get()
  }

  /** The schedule step's first day (tomorrow), once its days load: before, the step refuses to go on. */
  fun firstDay(flow: Activity) = waitFor { view(flow, LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))) }

  /** The step's action button ([answer] what it asks then), then the next step. */
  fun next(flow: FragmentActivity, answer: () -> Unit = {}) {
    val step = waitFor { step(flow) }
    button(flow).performClick()
    answer()
    waitFor { step(flow)?.takeIf { it !== step } }
  }

  /** The step's action button, as a user finds it: shown, and no dialog of [flow] over it. */
  fun button(flow: Activity): View {
    val over = { ShadowDialog.getShownDialogs().firstOrNull { d -> d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === flow } } }
    // A user waits for a loading dialog to go; one that stays covers the step.
    runCatching { waitFor { true.takeIf { over() == null } } }
    assertEquals("a dialog covers the step", null, over())
    words(flow)
    return flow.findViewById<View>(R.id.action_button).also { assertTrue("the step shows no button", it.isShown) }
  }

  /** What [flow] shows says what it does: each shown button and chip has a word, each shown image that takes a tap its picture. */
  fun words(flow: Activity) {
    assertEquals("buttons with no word", emptyList<View>(), all(flow.window.decorView).filter { it is Button && it.isShown && it.text.isBlank() })
    assertEquals("clickable images with no picture", emptyList<View>(),
      all(flow.window.decorView).filter { it is ImageView && it.isShown && it.hasOnClickListeners() && it.drawable == null })
  }

  fun step(flow: FragmentActivity): Fragment? = flow.supportFragmentManager.findFragmentById(R.id.main_container)

  /** A tap on the row that shows [text]. */
  fun tap(flow: Activity, text: String) {
    var row: View = waitFor { view(flow, text) }
    while (!row.isClickable) row = row.parent as View
    row.performClick()
  }

  /** The view of the dialog on screen that shows [text]. */
  fun dialog(text: String): TextView =
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { view(it.window!!.decorView, text) } }

  /** The photo gallery on screen (the image viewer's plain dialog). */
  fun gallery(): android.app.Dialog =
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.javaClass == android.app.Dialog::class.java } }

  /** [v] and every view under it. */
  fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

  /** A press and release of [button] (counters act on the touch, and repeat while held). */
  fun press(button: View) {
    val t = SystemClock.uptimeMillis()
    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
  }

  /** A tap on [window] where [target] shows: whatever lies on top there takes it, as under a finger. */
  fun touch(window: Window, target: View) = drag(window, target, 0f)

  /** Where [v]'s bottom edge lies in its window. */
  fun bottom(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height

  /** A finger held on [window] where [target] shows for a second (a long press), then lifted. */
  fun hold(window: Window, target: View) = drag(window, target, 0f, 1000)

  /** A finger put down on [window] where [target] shows, moved [dy] pixels down (up if negative) in steps, and lifted. */
  fun drag(window: Window, target: View, dy: Float, held: Long = 0) {
    val at = IntArray(2).also { target.getLocationInWindow(it) }
    val (x, y) = at[0] + target.width / 2f to at[1] + target.height / 2f
    val t = SystemClock.uptimeMillis()
    window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    val steps = (abs(dy) / 8).toInt() // a finger's few pixels a move
    for (step in 1..steps) window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10L, MotionEvent.ACTION_MOVE, x, y + dy * step / steps, 0))
    // held still a moment before it is lifted, so that nothing flings on
    val end = t + steps * 10L + (if (steps > 0) 200 else 0) + held
    // The clock moves a frame at a time while held, as a device's does: a pending frame's barrier holds the press's
    // checks until the end of each idle, so one idle of the whole second could run them only as the finger lifts.
    repeat((held / 16).toInt()) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }
    for (action in listOf(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, end, action, x, y + dy, 0))
    waitFor { true }
  }

  /** The card step's form filled as a customer types a card: [number], an expiry, CVC and postal code, and [name]. */
  fun typeCard(flow: FragmentActivity, number: String, name: String) {
    val form = waitFor { step(flow) as? AddCardFragment2 }.requireView()
    val card = form.findViewById<CardInputWidget>(R.id.cardInputWidget)
    card.setCardNumber(number)
    card.setExpiryDate(12, 2030)
    card.setCvcCode("123")
    card.findViewById<TextView>(com.stripe.android.R.id.postal_code_edit_text).text = "62701"
    form.findViewById<EditText>(R.id.inputText).setText(name)
  }

  /**
   * A photo added as a user adds one: a tap on [text] opens the photo sheet, its gallery choice, then the picture that
   * the gallery hands back to [flow] (a content address of a small PNG).
   */
  fun addPhoto(flow: Activity, text: String) {
    tap(flow, text)
    dialog("Choose from gallery").performClick()
    val picked = waitFor { shadowOf(flow).nextStartedActivityForResult }
    val photo = Uri.parse("content://com.valbenex.app.test.gallery/" + System.nanoTime())
    val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
    shadowOf(flow.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
    shadowOf(flow).receiveResult(picked.intent, Activity.RESULT_OK, android.content.Intent().setData(photo))
  }

  /** A photo added to the step of [flow] as [addPhoto] adds one, then shown in the step's photo list (its first). */
  fun addStepPhoto(flow: FragmentActivity, text: String) {
    addPhoto(flow, text)
    waitFor { step(flow)!!.requireView().findViewById<RecyclerView>(R.id.button_recycler_list).adapter?.itemCount?.takeIf { it == 1 } }
  }

  /** The list row that holds [view]. */
  fun row(view: View): View {
    var row: View = view
    while (row.parent !is RecyclerView) row = row.parent as View
    return row
  }
}
