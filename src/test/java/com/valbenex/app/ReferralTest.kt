package com.valbenex.app

import android.os.AsyncTask
import android.Manifest
import branchserver.BranchServer
import io.branch.referral.Branch
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import android.provider.ContactsContract
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.tap
import com.valbenex.app.OrderFlow.touch
import com.valbenex.app.invite.view.InviteContactActivity
import com.valbenex.app.webview.view.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask

/** Referring friends from Home's referral tab, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {

  @Test
  fun theCodeIsShownContactsAreInvitedAndAGiftCodeIsRedeemed() {
    val customer = signIn(server)
    val code = server.store().customer(customer).referralCode
    // The device: three contacts in its contacts provider, which the app may read; the network, which a device
    // grants at install (Branch's link request checks it).
    Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.INTERNET)
    // Branch's SDK is one object per process: a session that an earlier test class started towards Branch's own server
    // (out of reach here) can hold its one-at-a-time queue for long. It starts afresh, as in a new process, with its
    // link server's stand-in.
    Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
    Branch.getAutoInstance(RuntimeEnvironment.getApplication()).setBranchRemoteInterface(BranchServer())
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    home.findViewById<View>(R.id.referralDestination).performClick()
    waitFor { view(home, "Your referral code: $code") }
    waitFor { view(home, "Your Referral Code:$code") }

    // The gift page opens in the app's web view, signed in by a fresh web token and the customer's id.
    touch(home.window, waitFor { view(home, "Give a gift") })
    val giftPage = Robolectric.buildActivity(WebViewActivity::class.java, waitForStart(home)).setup().get()
    val url = waitFor { shadowOf(giftPage.findViewById<WebView>(R.id.xc)).lastLoadedUrl }
    assertTrue(url, url.matches(Regex("https://order.acmeyard.example/consumer/gift\\?token=[\\w-]+&user_id=$customer")))
    assertFalse(giftPage.isFinishing)

    // A gift code: refused while empty, then GIFT25 credits $25 on the stand-in.
    tap(home, "Redeem a gift code")
    val gift = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
    waitFor { view(gift, "Redeem") }.performClick()
    waitFor { all(gift).filterIsInstance<TextInputLayout>().single().error?.toString()?.takeIf { it == "Can not be empty" } }
    all(gift).filterIsInstance<EditText>().single().setText("gift25")
    view(gift, "Redeem")!!.performClick()
    waitFor { view(gift, "\$25.00 was added to your account") }
    assertEquals(25.0, server.store().quotes.credit(customer), 0.001)

    // Contacts: two picked on the invite screen, then sent with the referral link.
    tap(home, "Invite from contacts")
    val intent = waitForStart(home)
    assertEquals(InviteContactActivity::class.java.name, intent.component?.className)
    val invite = Robolectric.buildActivity(InviteContactActivity::class.java, intent).setup().get()
    // Each pick refilters the list in an AsyncTask; run here, each refilter ends before the next pick, as a hand's pace gives.
    // Branch's requests keep to their own thread: one that an earlier test class's Branch still sends towards Branch's
    // server, out of reach here, would hold this thread through its retries.
    ShadowPausedAsyncTask.overrideExecutor { task ->
      if (Thread.currentThread().stackTrace.any { it.className.startsWith("io.branch.") }) AsyncTask.THREAD_POOL_EXECUTOR.execute(task) else task.run()
    }
    tap(invite, "Alex Kim")
    // Jordan's row lies below the list's fold until the list is swiped up.
    waitFor { view(invite, "Jordan Lee") ?: null.also { invite.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, 100) } }
    tap(invite, "Jordan Lee")
    ShadowPausedAsyncTask.reset()
    waitFor { view(invite, "Send invites")?.takeIf { it.isShown } }.performClick()
    waitFor { server.store().invitedBy(customer).takeIf { it.isNotEmpty() } }
    assertEquals(listOf("15551234567", "jordan@example.com"), server.store().invitedBy(customer))
    assertTrue(server.store().invitations.first().link.startsWith("https://acme.app.link/"))
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { view(it, "Invite sent") } }
  }

  /** The device's contacts provider: Alex Kim (a phone), Jordan Lee (an e-mail), Casey Park (a phone). */
  class DeviceContacts : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
      MatrixCursor(arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1)).apply {
        addRow(arrayOf<Any>(1L, "Alex Kim", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "(555) 123-4567"))
        addRow(arrayOf<Any>(2L, "Jordan Lee", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "jordan@example.com"))
        addRow(arrayOf<Any>(3L, "Casey Park", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "555 987 6543"))
      }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
