/*
 * Tests of the profile tab of the signed-in home. Before each test, a new customer is signed in
 * and its id is kept in customerId. openProfile then starts Home through the launcher and switches
 * to the profile destination. Screens are driven through their views and their data bindings, and
 * waitFor idles the main looper while the app's backend calls finish on other threads. Results are
 * checked on screen and in the server's store, both with the id that signIn returned. The server
 * comes from the class rule, so every test in the class shares one running server and its store.
 */
package com.lorvinix.valbenex.ui.myprofile

import com.lorvinix.valbenex.ui.home.HomeScreenActivity

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.material.chip.Chip
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.UserPrefs
import com.google.gson.Gson
import com.valbenex.app.R
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding2.EditProfileBinding2
import app.binding2.ChangePasswordBinding
import app.binding2.AddCardBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.lorvinix.valbenex.ui.onboarding.OnBoardingActivity
import com.lorvinix.valbenex.ui.manageaddress.ManageAddressActivity
import com.google.android.libraries.places.widget.AutocompleteActivity
import androidx.appcompat.app.AlertDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule
import com.valbenex.app.OrderFlow.row
import com.valbenex.app.OrderFlow.tap
import com.valbenex.app.OrderFlow.words
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.drag
import com.valbenex.app.OrderFlow.touch
import com.google.android.material.slider.Slider
import androidx.appcompat.app.AppCompatActivity

/** Addresses, payment cards and the profile from the app's start, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

  @Before
  fun signedInDevice() {
    // signIn uses a new phone and email on every call, so each test gets a fresh customer. Store
    // lookups use the returned id.
    customerId = signIn(server)
  }

  @Test
  fun editedNameShowsOnTheProfileAndAnEmptyOneIsRefused() {
    val home = openProfile()
    // The name is found by its exact text, and the tap goes to its row, not to the text view.
    click(waitFor { view(home, "Sam Rivera") })
    // binding gives null until the edit screen's fragment is resumed, so waitFor polls until the
    // form is ready.
    val edit = waitFor { binding<EditProfileBinding2>(home) }
    edit.editTextUserName.setText("")
    edit.buttonSave.performClick()
    // Before the refused save, the layout's error is null. waitFor returns only once the message
    // is set.
    assertEquals("Name cannot be empty", waitFor { edit.nameLayout.error?.toString() })
    edit.editTextUserName.setText("Samuel Rivera")
    // Save, below the form that the error lengthened, keeps its height: a drag up the form reaches it.
    drag(home.window, edit.avatarImage, -200f)
    // Before this touch, the drag above moves the form so that Save can be reached.
    touch(home.window, edit.buttonSave)
    waitFor { home.findViewById<TextView>(R.id.user_name_text)?.takeIf { it.text.toString() == "Samuel Rivera" } }
    assertEquals("Samuel Rivera", server.store().customer(customerId).name())
  }

  @Test
  fun logoutReturnsToSignIn() {
    val home = openProfile()
    // the logout row closes the list: scroll to it
    waitFor { home.findViewById<RecyclerView>(R.id.list)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
    waitFor { home.findViewById<View>(R.id.three_button_first)?.takeIf { it.isShown } }.performClick()
    assertEquals(OnBoardingActivity::class.java.name, waitForStart(home).component?.className)
    // The refresh token is read back through a new UserPrefs over the same preferences file that
    // signIn wrote to.
    assertEquals("", UserPrefs(home.getSharedPreferences(home.packageName, Context.MODE_PRIVATE), Gson()).refreshToken)
  }

  @Test
  fun thePrivacyPolicyShowsUnderItsTitleAndItsBackButtonReturns() {
    // The cast gives access to supportActionBar, whose title tells which page navigation shows.
    val home = openProfile() as AppCompatActivity
    waitFor { home.findViewById<RecyclerView>(R.id.list)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
    waitFor { view(home, "Privacy policy")?.takeIf { it.isShown } }.performClick()
    waitFor { home.supportActionBar?.title?.takeIf { it == "Privacy policy" } }
    waitFor { view(home, "Back") }.performClick()
    waitFor { home.supportActionBar?.title?.takeIf { it == "Profile" } }
  }

  @Test
  fun changedPasswordSignsIn() {
    // The password is set in the store before the profile opens, so the form's current-password
    // check can succeed.
    server.store().setPassword(server.store().customer(customerId), "old-secret")
    val home = openProfile()
    click(waitFor { view(home, "Change password") })
    waitFor { binding<ChangePasswordBinding>(home) }
    // input finds each field by its layout's hint, which is the string of the given resource. Each
    // field is searched only after the screen's binding is up.
    input(home, R.string.login_password_hint).setText("old-secret")
    input(home, R.string.set_password_label_new).setText("new-secret")
    input(home, R.string.set_password_label_confirm).setText("new-secret")
    waitFor { binding<ChangePasswordBinding>(home) }.submitButton.performClick()
    // The change has finished when the change-password screen is no longer resumed and the
    // profile's row shows again.
    waitFor { view(home, "Change password")?.takeIf { binding<ChangePasswordBinding>(home) == null } }
    val email = server.store().customer(customerId).email
    val app = RuntimeEnvironment.getApplication()
    // commit writes the cleared preferences at once, so the sign-in screen built next finds the
    // device signed out.
    app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().clear().commit()
    val signIn = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
    // The tab at index 1 holds the email and password fields, which are filled next.
    signIn.findViewById<TabLayout>(R.id.login_tab_layout).let { it.selectTab(it.getTabAt(1)) }
    signIn.findViewById<TextView>(R.id.login_email_input).text = email
    signIn.findViewById<TextView>(R.id.login_password_input).text = "new-secret"
    // This click sends the typed email and password. Reaching Home proves that the new password
    // works.
    signIn.findViewById<View>(R.id.login_facebook_button).performClick()
    assertEquals(HomeScreenActivity::class.java.name, waitForStart(signIn).component?.className)
  }

  @Test
  fun addressesAreAddedMadeDefaultAndDeleted() {
    val home = openProfile()
    click(waitFor { view(home, "Manage address") })
    // Robolectric only records the start, so ManageAddressActivity is built from the recorded
    // intent.
    val opened = waitForStart(home)
    val manage = Robolectric.buildActivity(ManageAddressActivity::class.java, opened).setup().get()
    addAddress(manage, "12 Oak St, Springfield, IL 62701")
    addAddress(manage, "40 Elm Ave, Springfield, IL 62702")
    // The destructuring needs at least two addresses in the store. They are taken in the order the
    // store lists them.
    val (first, second) = server.store().addressesOf(customerId)
    // The fence opening shown here is the one that addAddress picked.
    assertEquals("24” - 36”", server.store().addressField(first.id, "fence_gate_size"))
    // Both addresses went through the same sliders, set to width 2 and length 3, so each is stored
    // as "2x3".
    assertEquals(listOf("2x3", "2x3"), listOf(first, second).map { server.store().driveway(it.id) })
    click(waitFor { view(manage, "40 Elm Ave") })
    waitFor { view(manage, "Make default")?.takeIf { it.isShown } }.performClick()
    // the button goes once the answer is in
    waitFor { (view(manage, "Make default")?.isShown != true).takeIf { it } }
    assertEquals(listOf(false, true), listOf(first.isDefault, second.isDefault))
    manage.onBackPressed()
    click(waitFor { view(manage, "12 Oak St") })
    waitFor { view(manage, "Landscaping Details") }
    // The delete menu item opens a confirmation dialog. Its positive button sends the delete.
    shadowOf(manage).clickMenuItem(R.id.delete)
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    waitFor { (view(manage, "Landscaping Details") == null).takeIf { it } }
    assertEquals(listOf(second.id), server.store().addressesOf(customerId).map { it.id })
    // A second activity built from the same intent loads its list from the backend again, so the
    // deleted address must be absent.
    val again = Robolectric.buildActivity(ManageAddressActivity::class.java, opened).setup().get()
    waitFor { view(again, "40 Elm Ave")?.takeIf { view(again, "12 Oak St") == null } }
  }

  @Test
  fun anAddressLawnSizeAndDrivewayTypeShowOnItsDetailsAndSurviveAnEdit() {
    // The address is created directly in the store, with its lawn duration and driveway type set
    // before any screen loads it.
    val address = server.store().addAddress(customerId, "12 Oak St, Springfield, IL 62701").apply {
      fields.addProperty("duration_mow", 3)
      fields.addProperty("driveway_type", "Gravel")
    }
    val home = openProfile()
    click(waitFor { view(home, "Manage address") })
    val manage = Robolectric.buildActivity(ManageAddressActivity::class.java, waitForStart(home)).setup().get()
    click(waitFor { view(manage, "12 Oak St ") }) // its street line and its empty second line
    // The landscaping card's edit opens the lawn details on the same size; the sprinkler alone is changed.
    (waitFor { view(manage, "10,000 - 15,000 sq ft") }.parent as View).findViewById<View>(R.id.detail_image).performClick()
    // The slider's hint shows the same range the landscaping card showed, so the edit opened on
    // the stored size.
    waitFor { manage.findViewById<TextView>(R.id.slider_hint_text)?.takeIf { it.text.toString() == "10,000 - 15,000 sq ft" } }
    waitFor { view(manage, "Sprinkler") }.performClick()
    view(manage, "Save")!!.performClick()
    // The store keeps the sprinkler flag as the string "true". The untouched duration must still
    // read "3".
    waitFor { server.store().addressField(address.id, "sprinkler")?.takeIf { it == "true" } }
    assertEquals("3", server.store().addressField(address.id, "duration_mow"))
    // Back on the details, the driveway card's edit opens the driveway details on its Gravel type, which a save keeps.
    manage.onBackPressed()
    (waitFor { view(manage, "Gravel") }.parent as View).findViewById<View>(R.id.detail_image).performClick()
    // The gravel chip being checked shows that the stored type reached the driveway form.
    waitFor { manage.findViewById<Chip>(R.id.chip_gravel)?.takeIf { it.isChecked } }
    manage.findViewById<View>(R.id.driveway_no_button).performClick()
    waitFor { view(manage, "Updated successfully") }
    manage.onBackPressed()
    waitFor { view(manage, "Landscaping Details")?.let { view(manage, "Gravel") } }
  }

  /**
   * Cards are added through the form, made primary from the list, and deleted after confirmation.
   * Each step is checked in the store.
   */
  @Test
  fun cardsAreAddedMadePrimaryAndDeleted() {
    val home = openProfile()
    click(waitFor { view(home, "Update payment") })
    addCard(home, "4242424242424242")
    addCard(home, "5555555555554444", primary = true)
    // The cards come back in the order they were added: the one ending 4242 first, then the one
    // ending 4444.
    val (visa, master) = server.store().cardsOf(customerId)
    // The primary flags are read from the store's card objects. The second card was added with the
    // primary box ticked.
    waitFor { master.takeIf { it.primary && !visa.primary } }
    // Opened again, the list labels the stand-in's primary card.
    home.onBackPressed()
    click(waitFor { view(home, "Update payment") })
    // The list marks the primary card's row by labelling its make-primary button "Primary Card".
    waitFor { view(home, "XXXX XXXX XXXX 4444")?.let { row(it).findViewById<TextView>(R.id.buttonMakePrimary) }?.takeIf { it.text == "Primary Card" } }
    row(waitFor { view(home, "XXXX XXXX XXXX 4242") }).findViewById<View>(R.id.buttonMakePrimary).performClick()
    waitFor { visa.takeIf { it.primary && !master.primary } }
    row(waitFor { view(home, "XXXX XXXX XXXX 4444") }).findViewById<View>(R.id.buttonDeleteCard).performClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    waitFor { view(home, "XXXX XXXX XXXX 4242")?.takeIf { view(home, "XXXX XXXX XXXX 4444") == null } }
    assertEquals(listOf(visa.id), server.store().cardsOf(customerId).map { it.id })
  }

  /** Add card: the card's number, expiry and CVC, the name on it, the primary box if [primary], then back to the list. */
  private fun addCard(home: Activity, number: String, primary: Boolean = false) {
    // Each card is added from the list's floating button once it is shown.
    waitFor { home.findViewById<View>(R.id.card_list_fab)?.takeIf { it.isShown } }.performClick()
    val form = waitFor { binding<AddCardBinding>(home) }
    form.cardInput.setCardNumber(number)
    form.cardInput.setExpiryDate(12, 2030)
    form.cardInput.setCvcCode("123")
    // The form's own checks show on it: the name first, then the postal code.
    form.payButton.performClick()
    waitFor { view(home, "Name can not be blank.") }
    form.nameInput.setText("Sam Rivera")
    if (primary) tap(home, "Make this my primary card")
    form.payButton.performClick()
    waitFor { view(home, "Postal code can not be blank.") }
    form.cardInput.findViewById<TextView>(com.stripe.android.R.id.postal_code_edit_text).text = "62701"
    form.payButton.performClick()
    // Back on the list, the card shows masked, so a number ending in 4444 appears as "XXXX XXXX
    // XXXX 4444".
    waitFor { view(home, "XXXX XXXX XXXX " + number.takeLast(4)) }
  }

  /** Add address: the picked place, its lawn details, its driveway details (2 cars wide, 3 long), then back to the list. */
  private fun addAddress(manage: Activity, typed: String) {
    waitFor { manage.findViewById<View>(R.id.addressSecondaryButton)?.takeIf { it.isShown } }.performClick()
    // The place picker is started for a result. Robolectric records the request rather than
    // running it.
    val pick = shadowOf(manage).nextStartedActivityForResult
    // The picker is built from the recorded intent. Its content's first child holds the typed text
    // field and the button that confirms it.
    val picker = Robolectric.buildActivity(AutocompleteActivity::class.java, pick.intent).setup().get()
    (picker.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).let {
      (it.getChildAt(0) as TextView).text = typed
      it.getChildAt(1).performClick()
    }
    // The picker's result code and intent are handed back to the manage screen, as the system
    // would deliver them.
    shadowOf(manage).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    val done = waitFor { manage.findViewById<View>(R.id.lawn_details_done_button)?.takeIf { it.isShown } }
    tap(manage, "Fence") // a fence: its opening is picked by its words
    waitFor { view(manage, "24” - 36”")?.takeIf { it.isShown } }.performClick()
    words(manage)
    done.performClick()
    // The driveway's size by its sliders, the length's still shown once the width is off 1.
    listOf("DRIVEWAY WIDTH " to 2f, "DRIVEWAY LENGTH " to 3f).map { (label, cars) ->
      all(waitFor { view(manage, label)?.takeIf { it.isShown } }.parent as View).filterIsInstance<Slider>().single().value = cars
    }
    // The wait covers the driveway screen, which appears only after the lawn details are done.
    waitFor { manage.findViewById<View>(R.id.driveway_no_button)?.takeIf { it.isShown } }.also { words(manage) }.performClick()
    waitFor { view(manage, "Landscaping Details") }
    words(manage)
    manage.onBackPressed()
    // The list shows an address by its text before the first comma: "A, B, C" appears as "A".
    waitFor { view(manage, typed.substringBefore(",")) }
  }

  /** The text field of the form's input labelled [hint]. */
  private fun input(home: Activity, hint: Int): TextView {
    val label = home.getString(hint)
    fun find(v: View): TextInputLayout? =
      if (v is TextInputLayout && v.hint?.toString() == label) v
      else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(home.window.decorView)!!.editText!!
  }

  private fun openProfile(): Activity {
    val home = startHome()
    // The service tile shows once Home's dashboard has loaded. Only then is the profile
    // destination tapped.
    waitFor { view(home, "Lawn Mowing") }
    home.findViewById<View>(R.id.profileDestination).performClick()
    return home
  }

  /** The data binding of the screen the home's navigation shows, once it is up (resumed). */
  private inline fun <reified T : ViewDataBinding> binding(home: Activity): T? {
    val host = (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
    // The screen counts only once it is resumed; otherwise the result is null, which lets waitFor
    // keep polling.
    val root = host.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed }?.view ?: return null
    // A binding of another type casts to null, so a wait for one screen ignores the others.
    return DataBindingUtil.getBinding<ViewDataBinding>(root) as? T
  }

  /** Taps the list row that holds [view]. */
  private fun click(view: View) = row(view).performClick()


  /**
   * This field is set before each test and read by the store checks.
   */
  private lateinit var customerId: String

  companion object {
    /**
     * As a class rule, the server starts once before the first test on port 8080 and stops after
     * the last.
     */
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
