package com.lorvinix.valbenex.ui.home

import android.view.View
import backend.Store
import com.valbenex.app.OrderFlow.bottom
import com.valbenex.app.OrderFlow.touch
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard banner, alone in its store (a banner stays until answered), signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeBannerTest {

  @Test
  fun aBannerWithNoActionsIsDismissedByItsOneCell() {
    signIn(server)
    server.store().addBanner(Store.Banner().apply { location = "dashboard"; text = "Snow is on its way"; textColor = "#000000" })
    val home = startHome()
    // The banner's one stand-in cell, touched once its slide in has ended (it stands still), slides the banner away.
    val dismiss = waitFor { view(home, "DISMISS")?.takeIf { it.isShown }?.parent as View? }
    var at = -1
    waitFor { dismiss.takeIf { bottom(it).let { now -> now == at.also { at = now } } } }
    touch(home.window, dismiss)
    waitFor { view(home, "Snow is on its way")?.takeIf { !it.isShown } }
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
