/*
 * Lists the user's saved cards and lets them add, choose, make primary or delete one, acting as
 * the view that a CardsPresenter drives. onCreate attaches the presenter and asks it to load
 * cards; the presenter then calls the show and hide methods, which either build the
 * CardListAdapter or edit its list in place. The presenter is attached in onCreate, onResume and
 * onActivityResult and detached in onPause. The caller gets back either the chosen card as JSON
 * with RESULT_OK, or a refresh flag with RESULT_CANCELED when cards were changed.
 */
package com.valbenex.app.payments.displaycards.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import databinding.ActivityChoosePaymentBinding
import app.cards.CardListAdapter
import app.payments.cards2.CardsPresenter
import app.payments.cards3.CardListView
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import dialogs.MessageDialog
import io.intercom.android.sdk.Intercom
import javax.inject.Inject

class ChoosePaymentActivity : ChoosePaymentActivityBase(),
    CardListView {

    // Set once a card is made primary or deleted, so the caller is told to refresh on back
    private var refreshNeeded = false

    /**
     * Must be injected before onCreate reaches attachView, or reading this lateinit throws.
     */
    @Inject
    lateinit var presenter: CardsPresenter
    private lateinit var binding: ActivityChoosePaymentBinding

    companion object {

        fun createIntent(context: Context): Intent =
            Intent(context, ChoosePaymentActivity::class.java)

        fun createIntentWithMode(context: Context): Intent =
            createIntent(context).putExtra("mode", 1)

        /**
         * Only mode 1 counts as select mode; an intent from createIntent has no extra and reads as
         * 0.
         */
        fun isSelectMode(intent: Intent): Boolean =
            intent.getIntExtra("mode", 0) == 1

        /**
         * Yes-button handler for the delete dialog: the presenter deletes the card, then the
         * dialog is closed.
         */
        private fun onDeleteConfirmed(
            activity: ChoosePaymentActivity,
            card: Card,
            di: DialogInterface,
            i: Int
        ) {
            activity.presenter.deleteCard(card)
            di.cancel()
        }

        private fun onDeleteCancelled(di: DialogInterface, i: Int) {
            di.cancel()
        }

        /**
         * The dialog is always dismissed, and the support messenger opens only when the dialog
         * passes refresh as true.
         */
        private fun onSupportDialogClosed(refresh: Boolean, appCompatDialog: AppCompatDialog) {
            appCompatDialog.dismiss()
            if (refresh) Intercom.client().displayMessenger()
        }
    }

    /**
     * Swaps the two cards in the adapter's own list so the data matches the move animation, then
     * scrolls to the top. For example, moving index 2 to 0 swaps just those two entries; a
     * position outside the list makes Collections.swap throw.
     */
    override fun updateCardPosition(fromPosition: Int, toPosition: Int) {
        if (binding.recyclerView.adapter is CardListAdapter) {
            val cards = (binding.recyclerView.adapter as CardListAdapter).listOfCard
            if (cards != null) java.util.Collections.swap(cards, fromPosition, toPosition)
        }
        binding.recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
        binding.recyclerView.adapter?.notifyItemRangeChanged(fromPosition, toPosition + 1)

        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Opens AddNewCardActivity with the current row count, which is null when no adapter is set
     * yet; its result returns through onActivityResult with request code 1029.
     */
    override fun hideCardList() {
        val itemCount = binding.recyclerView.adapter?.itemCount
        startActivityForResult(
            AddNewCardActivity.createIntentWithDefault(
                this,
                itemCount
            ),
            1029
        )
        overridePendingTransition(app.generated.AttrIds.openEnter, app.generated.AttrIds.stay)
    }

    override fun hideCardsLoading() {
        binding.loadingView.cancelAnimation()
        binding.loadingView.visibility = View.GONE
    }

    override fun showCardSelected(card: Card) {
        if (binding.recyclerView.adapter is CardListAdapter)
            (binding.recyclerView.adapter as CardListAdapter).addCard(card)
    }

    /**
     * Builds a new adapter on every call. Make-primary and delete both set refreshNeeded before
     * calling the presenter. For delete this happens before the confirmation dialog, so the flag
     * stays set even if the user answers no.
     */
    override fun showCards(cards: ArrayList<Card>) {
        binding.recyclerView.adapter = CardListAdapter(
            cards,
            { presenter.onAddCardClicked() },
            { card ->
                presenter.handleCardChosen(
                    isSelectMode(intent),
                    card
                )
            },
            { position, card ->
                refreshNeeded = true
                presenter.makeCardPrimary(position, card)
            },
            { card ->
                refreshNeeded = true
                presenter.showDeleteCard(card)
            })
    }

    override fun showCardRemoved(card: Card) {
        if (binding.recyclerView.adapter is CardListAdapter) {
            val cards =
                (binding.recyclerView.adapter as CardListAdapter).listOfCard
            if (cards != null) {
                // The card is found by data-class equality on its constructor fields; if it is
                // absent, indexOf gives -1 and removeAt throws.
                val position = cards.indexOf(card)
                binding.recyclerView.adapter?.notifyItemRemoved(position)
                cards.removeAt(position)
                // Removing the last card also clears the saved card preference.
                if (cards.isEmpty()) presenter.clearSavedCardPreference()
                // When the first row is removed, the row that moved up into position 0 is rebound.
                if (position == 0) binding.recyclerView.adapter?.notifyItemChanged(0)
            }
        }
    }

    override fun showError(localisedString: String) {
        val messageDialog = MessageDialog(this)
        messageDialog.setTitle("Attention!")
        messageDialog.setMessage(localisedString)
        messageDialog.setIcon(app.generated.DrawableIds.alertIcon)
        messageDialog.setButtons("Contact Support", "Close") { refresh, appCompatDialog ->
            onSupportDialogClosed(
                refresh,
                appCompatDialog
            )
        }
        messageDialog.show()
    }

    /**
     * The presenter was detached in onPause while the other screen was open, so it is attached
     * again before it handles the result. Select mode is read from this.intent, the activity's
     * launch intent, because the parameter named intent shadows it and holds the result data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        presenter.attachView(this)
        presenter.onActivityResult(requestCode, resultCode, intent, isSelectMode(this.intent))
    }

    override fun onBackPressed() {
        // After a primary change or a delete, the caller gets RESULT_CANCELED with refresh true
        // instead of a plain back; the exit transition applies on both paths.
        if (refreshNeeded) {
            setResult(Activity.RESULT_CANCELED, Intent().putExtra("refresh", true))
            finish()
        } else
            super.onBackPressed()
        overridePendingTransition(app.generated.AttrIds.stay, app.generated.AttrIds.closeExit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChoosePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(app.generated.DimenIds.choosePaymentTitle)
        presenter.attachView(this)
        presenter.loadCards()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(app.generated.BoolIds.choosePaymentMenu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == app.generated.ResourceIds.contactSupport -> {
                Intercom.client().displayMessenger()
                true
            }
            // The toolbar up arrow goes through onBackPressed, so it sends the same refresh
            // result.
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    fun setRefreshNeeded(refresh: Boolean) {
        this.refreshNeeded = refresh
    }

    /**
     * Only asks for confirmation; the card is deleted in onDeleteConfirmed when the user taps yes.
     */
    override fun showCardDeleted(card: Card) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Delete Card")
        builder.setMessage("Are you sure you want to delete?")
        builder.setPositiveButton(android.R.string.yes) { dialog, which ->
            onDeleteConfirmed(
                this,
                card,
                dialog,
                which
            )
        }
        builder.setNegativeButton(android.R.string.no) { dialog, which ->
            onDeleteCancelled(dialog, which)
        }
        builder.show()
    }

    override fun showCardAdded(card: Card) {
        // The chosen card is returned as Gson JSON under AddNewCardActivity.getExtraCardKey().
        setResult(Activity.RESULT_OK, Intent().putExtra(AddNewCardActivity.getExtraCardKey(), GsonInstrumentation.toJson(Gson(), card)))
        // Closes this screen with RESULT_OK, so the caller receives the card as soon as this is
        // called.
        finish()
        overridePendingTransition(app.generated.AttrIds.stay, app.generated.AttrIds.closeExit)
    }

    override fun showCardsLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.playAnimation()
    }
}
