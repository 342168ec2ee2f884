/*
 * Hosts a card-entry form whose input widget supplies card parameters that are passed, with the
 * typed cardholder name, to an injected CardSavePresenter. The presenter is attached in
 * onViewCreated and again on each activity result, and detached in onDestroy. A host saves either
 * through submitCard or through createCardSingle, which returns the save as an Rx Single. An
 * all-empty form counts as nothing to save: submitCard invokes the callback with null, and
 * createCardSingle emits true without calling the presenter. The presenter reaches back through
 * the CardView methods, where showCard forwards a card to the callback set by setCardCallback.
 */
package app.addcard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.binding2.AddCardViewBinding
import app.payments.card.CardSavePresenter
import card.CardView
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import com.stripe.android.model.DelicateCardDetailsApi
import events.EventBus
import io.card.payment.CardIOActivity
import io.reactivex.Single
import javax.inject.Inject
import utils.KeyboardHelper

@OptIn(DelicateCardDetailsApi::class)
open class AddCardFragment2 : GenericHiltFragment(), CardView{

    private lateinit var  binding: AddCardViewBinding
    /**
     * Invoked by showCard with a card, or with null when submitCard sees an empty form; it may be
     * unset, so each call uses safe invocation.
     */
    private var cardCallback: ((card: Card?) -> Unit)? = null
    @Inject
    lateinit var presenter: CardSavePresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddCardViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView calls in onViewCreated and onActivityResult.
        presenter.detach()
    }

    override
    fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // The form's own submit button, save checkbox and app bar are hidden, so saving is started
        // by the host through submitCard or createCardSingle.
        binding.submitButton.visibility = View.GONE
        binding.saveCheckBox.visibility = View.GONE
        binding.appBarLayout.visibility = View.GONE
        // A tap on the second card view hands control to the presenter's onStart.
        binding.secondCardView.setOnClickListener {
            presenter.onStart()
        }
    }

    fun createCardSingle() : Single<Boolean> {
        val card = binding.cardInputWidget.cardParams
        val cardNumberStr: String? = card?.number ?: ""
        val monthStr: String? = card?.expMonth?.toString() ?: ""
        val yearStr: String? = card?.expYear?.toString() ?: ""
        val cvvStr: String? = card?.cvc ?: ""
        val nameOnCard = binding.nameOnTheCard?.text.toString()
        val postalCode = card?.address?.postalCode ?: ""

        // The cardholder name is not checked, so a form holding only a name still counts as empty
        // and emits true without saving.
        if (cardNumberStr.isNullOrEmpty()
            && monthStr.isNullOrEmpty()
            && yearStr.isNullOrEmpty()
            && cvvStr.isNullOrEmpty()
            && postalCode.isNullOrEmpty()
        ) {
            return Single.just(true)
        }

        val cardBuilder = binding.cardInputWidget.cardParams
        return presenter.saveCardAsSingle(cardBuilder, nameOnCard)
    }

    fun submitCard(){
        val card = binding.cardInputWidget.cardParams
        val cardNumberStr: String? = card?.number ?: ""
        val monthStr: String? = card?.expMonth?.toString() ?: ""
        val yearStr: String? = card?.expYear?.toString() ?: ""
        val cvvStr: String? = card?.cvc ?: ""
        val nameOnCard = binding.nameOnTheCard?.text.toString()
        val postalCode : String= card?.address?.postalCode ?: ""
        if (cardNumberStr.isNullOrEmpty()
            && monthStr.isNullOrEmpty()
            && yearStr.isNullOrEmpty()
            && cvvStr.isNullOrEmpty()
            && postalCode.isNullOrEmpty()
        ) {

            // Null signals that there was nothing to save rather than that a save failed.
            cardCallback?.invoke(null)
            return
        }

        // The keyboard is hidden only when a save is actually attempted.
        KeyboardHelper.hideKeyboard(binding.nameOnTheCard)
        val cardBuilder = binding.cardInputWidget.cardParams
        presenter.saveCard(cardBuilder, nameOnCard)

    }

    fun setCardCallback(callback:((card: Card?) -> Unit)?) {
        this.cardCallback = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Attaching here binds this view to the presenter before it handles the result, whether or
        // not onViewCreated has already run.
        presenter.attachView(this)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun showCard(card: Card) {
        cardCallback?.invoke(card)
    }

    override fun setCardNumber(cardNumber: String) {
        binding.cardInputWidget?.setCardNumber(cardNumber)
    }

    override fun clearCardForm() {
        // Launches the card-scan activity with the scan request code; its result returns through
        // onActivityResult to the presenter, and a scan event is published to the event bus.
        val scanIntent = Intent(context, CardIOActivity::class.java)
        startActivityForResult(scanIntent, AddNewCardActivity.getScanRequestCode())
        EventBus.publish(BaseEvent(EventName.EVENT_SCAN_NEW_CARD))
    }
}
