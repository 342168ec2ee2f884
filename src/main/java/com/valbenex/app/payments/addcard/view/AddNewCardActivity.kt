/*
 * Collects card details and passes them to CardSavePresenter, which reports back through the
 * CardView methods. showCard returns the saved card to the caller as JSON and closes the screen,
 * and setCardNumber fills the input widget. clearCardForm starts a card scan whose result comes
 * back through onActivityResult. The presenter is attached in onCreate, onResume and
 * onActivityResult, and detached in onPause and onDestroy, so it only holds this view while the
 * screen is in front. The companion gives callers the intent builders, the result key and the
 * request codes.
 */
package com.valbenex.app.payments.addcard.view

import app.analytics3.BaseEvent
import app.analytics3.EventName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import card.CardView
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.valbenex.app.R
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.displaycards.model.Card
import app.binding2.AddCardViewBinding
import errors.ErrorCode
import events.EventBus
import io.card.payment.CardIOActivity
import io.intercom.android.sdk.Intercom
import app.payments.card.CardSavePresenter
import utils.KeyboardHelper
import javax.inject.Inject

@Instrumented
class AddNewCardActivity : AddNewCardActivityBase(), CardView {
    private lateinit var binding: AddCardViewBinding

    @Inject
    lateinit var presenter: CardSavePresenter


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Android delivers onActivityResult before onResume, while the presenter is still detached
        // from onPause, so the view is attached again before the scan result is forwarded.
        presenter.attach(this)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide animation runs after super has finished the activity; the toolbar up arrow
        // goes through here too.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddCardViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attach(this)
        // The widget also asks for a postal code, and cardParams stays null until one is entered.
        binding.cardInputWidget.postalCodeRequired = true
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.title_activity_add_new_card)
        binding.submitButton.setOnClickListener { onSubmitClicked(it) }
        binding.secondCardView.setOnClickListener { onSkipClicked(it) }
        // The checkbox shows only when the launching intent carried SHOW_MAKE_DEFAULT as true; its
        // value is passed to saveCard.
        binding.saveCheckBox.visibility = if (shouldShowMakeDefault(intent)) View.VISIBLE else View.GONE
        EventBus.publish(BaseEvent(EventName.EVENT_MANAGE_PAYEMTN_MANUAL))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.support_message, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.support -> {
                // The support menu item opens the Intercom messenger over this screen.
                Intercom.client().displayMessenger()
                true
            }
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onPause() {
        super.onPause()
        // Detaching on pause means presenter callbacks are not delivered while the screen is in
        // the background.
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun showCard(card: Card) {
        // The card goes back as JSON under EXTRA_CARD for getCardFromIntent to read.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_CARD, GsonInstrumentation.toJson(Gson(), card)))
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

    }

    override fun setCardNumber(number: String) {
        binding.cardInputWidget.setCardNumber(number)
    }

    override fun clearCardForm() {
        startActivityForResult(Intent(this, CardIOActivity::class.java), SCAN_REQUEST_CODE)
        EventBus.publish(BaseEvent(EventName.EVENT_SCAN_NEW_CARD))
    }

    private fun onSubmitClicked(view: View) {
        EventBus.publish(BaseEvent(EventName.EVENT_SUBMIT_NEW_CARD))
        KeyboardHelper.hide(binding.nameOnTheCard)
        // cardParams is null when the widget input is incomplete or invalid. In that case nothing
        // is saved and an INVALID_CARD error is shown instead.
        if (binding.cardInputWidget.cardParams != null) {
            val card = binding.cardInputWidget.cardParams
            presenter.saveCard(card, binding.nameOnTheCard.text.toString(), binding.saveCheckBox.isChecked)
        } else {
            showError(PMException(ErrorCode.INVALID_CARD.code, "Please fill in valid card details"))
        }
    }

    private fun onSkipClicked(view: View) {
        // The second card view does not save anything; it only calls the presenter's onStart.
        presenter.onStart()
    }


    @Instrumented
    companion object AddCardIntents {
        private const val CARD_RESULT_CODE = 1101
        private const val EXTRA_CARD = "extra_card"
        private const val SCAN_REQUEST_CODE = 1033

        /**
         * These getters let other classes read the private constants.
         */
        fun getResultCode(): Int {
            return CARD_RESULT_CODE
        }

        fun getExtraCardKey(): String {
            return EXTRA_CARD
        }

        fun getScanRequestCode(): Int {
            return SCAN_REQUEST_CODE
        }

        private const val SHOW_MAKE_DEFAULT: String = "showMakeDefault"

        fun shouldShowMakeDefault(intent: Intent): Boolean {
            return intent.getBooleanExtra(SHOW_MAKE_DEFAULT, false)
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, AddNewCardActivity::class.java)
        }

        // The "make default" option is offered only when more than one card exists
        fun createIntentWithDefault(context: Context, cards: Int?): Intent {
            // For example, cards = 2 gives true, while 1, 0 or null give false.
            return Intent(context, AddNewCardActivity::class.java).putExtra(
                SHOW_MAKE_DEFAULT,
                cards?.let { it > 1 } ?: false
            )
        }

        /**
         * Parses the JSON that showCard put under EXTRA_CARD back into a Card.
         */
        fun getCardFromIntent(intent: Intent): Card? {
            return GsonInstrumentation.fromJson(Gson(), intent.getStringExtra(getExtraCardKey()), Card::class.java)
        }
    }
}
