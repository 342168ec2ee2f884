/*
 * Hosts a step-by-step booking flow as the view for an injected MowzOrderPresenter. onCreate
 * builds a BookingViewModel state from intent extras: an address id and text, a recurring id, or a
 * JSON-encoded address. It pushes any address into addressModel's live data, then hands the state,
 * addressModel and SelectionViewModel to the presenter. After that, the action button, back press
 * and back navigation are all routed to the presenter, which calls back through the CheckoutView
 * methods to move the progress bar, change the button and toggle loaders. The presenter is
 * attached in onCreate and on each onResume, and detached in onStop. The Launcher companion starts
 * the activity for a result with those extras.
 */
package com.valbenex.app.landscaping.mowz.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.address2.MowzOrderPresenter
import app.addcard.AddCardFragment2
import app.config.ServiceType
import com.valbenex.app.R
import app.home.contract.ScreenContract
import app.payments.summary.OrderSummaryFragment
import app.prefs.UserPrefs
import app.ui.CheckoutView
import app.viewmodel.SelectionViewModel
import booking.BookingStep
import booking.BookingViewModel
import com.google.gson.Gson
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import constants.AppConstants
import javax.inject.Inject

class MowzActivity(
  private val jobType: String = ServiceType.Mowz.name
) : MowzActivityBase(), CheckoutView, ScreenContract {
  @Inject
  lateinit var presenter: MowzOrderPresenter
  @Inject
  lateinit var analytics: UserPrefs

  val viewModel by viewModels<SelectionViewModel>()

  /**
   * Built directly rather than through a ViewModel provider, so each activity instance starts with
   * fresh state, and getPresenter hands out this same object.
   */
  private val state = BookingViewModel()

  override fun getPresenter() = state

  override fun showPrice() {
    postScrollToBottom()
  }

  override fun finishActivity() {
    // The caller sees RESULT_OK only through this path; closeActivity sets its own code.
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun showLoading() = showProgressDialog()

  override fun hideLoading() = hideProgress()

  override fun startProgress() = showLoader()

  override fun stopProgress() = hideLoader()

  override fun hideNextButton() = dismissProgress()

  // Every page starts with this, so the step bar and button hidden by hideNextButton come back.
  override fun showProgress() = dismiss()

  override fun showLogin() {
    EmailAddressActivity.start(this)
    overridePendingTransition(
      io.intercom.android.sdk.R.anim.intercom_composer_slide_up,
      R.anim.intercom_composer_close
    )
  }

  override fun showDescription(maxTitleRes: Int) {
    binding.progressBar.max = maxTitleRes
  }

  override fun setStepCount(indexTitleRes: Int) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // A negative index is clamped, so -1 shows as 0. The animated overload exists only from API
      // 24 (N), so older devices set the progress without animation.
      binding.progressBar.setProgress(if (indexTitleRes < 0) 0 else indexTitleRes, true)
    } else binding.progressBar.setProgress(if (indexTitleRes < 0) 0 else indexTitleRes)
  }

  override fun showCardRequired() {
    (this.supportFragmentManager.findFragmentById(R.id.main_container) as? OrderSummaryFragment)?.let {
      it.launchAddCard()
    }
  }

  override fun onBackPressed() {
    // super is not called, so the presenter alone decides where back goes. It gets true when the
    // activity was started with a recurring id.
    presenter.routeNextStep(intent.getRecurringId() != null)
  }

  override val context: Context
    get() = this



  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    presenter.attachView(this)

    // An address passed by id locks the address, while one passed as JSON does not.
    state.addressLocked = intent.getAddressId() != null

    if (intent.getAddressId() != null) {
      state.address = AddressResponse(
        id = intent.getAddressId(),
        address = intent.getAddressString()
      )
    }
    state.recurringId = intent.getRecurringId()
    // The JSON address is read only when no id was given. Gson returns null for a missing extra,
    // so hasAddress then stays unset.
    state.address = state.address ?: intent.getAddressResponse()
    if (state.address != null) {
      state.hasAddress = true
      addressModel.mutableAddressLiveData.value = state.address
    }

    presenter.apply {
      initialize(state, addressModel, viewModel)
    }

    // For example, seven BookingStep constants would give a max of 5. showDescription can change
    // it later.
    binding.progressBar.max = BookingStep.values().size-2
  }

  override fun onResume() {
    super.onResume()
    // Needed because onStop detaches the presenter each time the activity leaves the screen.
    presenter.attachView(this)
  }

  override fun onStop() {
    super.onStop()
    presenter.detachView()
  }

  override fun onBackNavigated() {
    presenter.routeNextStep(intent.getRecurringId() != null)
  }

  override fun onButtonClicked() {
    presenter.submitCurrentPage(addressModel)
  }

  override fun clearInput() {
    (this.supportFragmentManager.findFragmentById(R.id.main_container) as? AddCardFragment2)?.submitCard()
  }

  override fun setButtonText(text: String) {
    savedButtonText = text
    binding.actionButton.text = text
  }

  override val serviceType: String get() = jobType

  override fun closeActivity(data: Intent?, resultCode: Int) {
    // With null data, the activity finishes with whatever result was set before, or
    // RESULT_CANCELED if none was set.
    if (data != null) {
      setResult(resultCode, data)
    }
    finish()
  }

  companion object Launcher {

    private fun Intent.getAddressResponse() = Gson().fromJson(getStringExtra("address"), AddressResponse::class.java)

    private fun Intent.getAddressId() = getStringExtra("address_id")

    private fun Intent.getAddressString() = getStringExtra("address_string")

    private fun Intent.getRecurringId() = getStringExtra("recurring_id")

    fun startWithAddress(
      context: Context,
      data: AddressResponse?
    ) {
      // The context must be an Activity, or the cast throws ClassCastException.
      val activity = context as Activity
      val intent = Intent(context, MowzActivity::class.java)
      // A null address is written as the JSON "null", which getAddressResponse reads back as null.
      intent.putExtra("address", Gson().toJson(data))

      activity.startActivityForResult(
        intent,
        AppConstants.appCode
      )
    }

    fun startWithIds(
      context: Context,
      addressId: String? = null,
      recurringId: String? = null,
      addressString: String? = null
    ) {
      val activity = context as Activity
      val intent = Intent(context, MowzActivity::class.java)
      // Null values are allowed, and the matching getters then return null.
      intent.putExtra("address_id", addressId)
      intent.putExtra("recurring_id", recurringId)
      intent.putExtra("address_string", addressString)

      activity.startActivityForResult(
        intent,
        AppConstants.appCode
      )
    }
  }
}
