/*
 * A checkout screen that shows a quote through an injected presenter. The fragment inflates
 * OrderDetailBinding and registers itself as the presenter's QuoteView. It forwards taps to
 * presenter calls: applying a coupon, tapping the header, redeeming a gift card, clicking a row
 * and confirming a removal. The presenter pushes text, lists and the total back through the show*
 * overrides. The host activity is kept as one communicator role in onAttach and handed to the
 * presenter in onViewCreated. The view is attached in onViewCreated, onResume and onActivityResult
 * and detached in onStop, so attachment is renewed whenever the fragment returns to the foreground
 * or gets a result.
 */
package app.landscaping.quote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.OrderDetailBinding
import app.fence.contract.FenceOrderContract
import app.fence.contract.FenceSummaryContract
import app.generated.AttrIds
import app.generated.DimenIds
import app.generated.ResourceIds
import app.home.contract.ScreenContract
import app.quote.presenter.QuotePresenter
import app.quote4.QuoteSummary
import app.servicelist.ServiceScreen
import app.media2.toFormattedText
import utils.KeyboardHelper
import app.services.AdditionalService
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.view.ChoosePaymentActivity
import giftcard.RedeemGiftCardDialog
import io.intercom.android.sdk.R
import java.util.Locale
import javax.inject.Inject
import listener.ItemClickListener
import listing.OrderSummaryAdapter
import orderview.OrderView
import presenterview.PresenterHolder
import views2.QuoteView
import wizard.WizardView

class MulchCheckoutFragment : MulchCheckoutFragmentBase(), QuoteView,
    ItemClickListener {

    /**
     * Each of these seven fields holds the host activity cast to one interface. After a single
     * onAttach, at most one of them is non-null, because onAttach stores only the first match.
     */
    private var paymentListener: FenceOrderContract? = null
    private var navigationListener: WizardView? = null
    private var cardListener: PresenterHolder? = null
    private var serviceListener: OrderView? = null
    private var summaryListener: FenceSummaryContract? = null
    private var couponListener: ScreenContract? = null
    private var creditListener: ServiceScreen? = null

    /**
     * The presenter must be injected before onViewCreated runs, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: QuotePresenter

    /**
     * The binding is set in onCreateView, and every view method reads it, so none of them may run
     * before inflation.
     */
    private lateinit var binding: OrderDetailBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A `when` takes the first true branch, so a host that implements several of these
        // interfaces is stored only as the earliest one in this order. For example, a host that is
        // both WizardView and OrderView sets only navigationListener.
        when {
            context is WizardView -> {
                navigationListener = context
            }
            context is FenceOrderContract -> {
                paymentListener = context
            }
            context is PresenterHolder -> {
                cardListener = context
            }
            context is OrderView -> {
                serviceListener = context
            }
            context is FenceSummaryContract -> {
                summaryListener = context
            }
            context is ScreenContract -> {
                couponListener = context
            }
            context is ServiceScreen -> {
                creditListener = context
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderDetailBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // The view is re-attached on each resume because onStop detaches it.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here puts the view in place before the communicators are handed over below,
        // ahead of the first onResume.
        presenter.attachView(this)
        // Each non-null host role goes through the same setCommunicator call, and null roles are
        // skipped by ?.let.
        navigationListener?.let { presenter.setCommunicator(it) }
        paymentListener?.let { presenter.setCommunicator(it) }
        cardListener?.let { presenter.setCommunicator(it) }
        serviceListener?.let { presenter.setCommunicator(it) }
        summaryListener?.let { presenter.setCommunicator(it) }
        couponListener?.let { presenter.setCommunicator(it) }
        creditListener?.let { presenter.setCommunicator(it) }
        binding.priceText.setOnClickListener {
            onApplyClicked(it)
        }
        binding.headerLayout.setOnClickListener {
            onClearGiftCard(it)
        }
        binding.itemsRecycler.isNestedScrollingEnabled = false
        binding.actionButton.text = "Have a gift card ?".toFormattedText()
        binding.actionButton.setOnClickListener {
            onGiftCardClicked(it)
        }
    }

    private fun onApplyClicked(view: View) {
        // Sends the current texts of priceText and noteInput as the two arguments; an empty field
        // sends an empty string.
        presenter.onApplyCoupon(binding.priceText.text.toString(), binding.noteInput.text.toString())
    }

    override fun showHint(value: String) {
        binding.priceText.text = value
    }

    override fun setLoading(loading: Boolean) {
        binding.noteInput.isEnabled = loading
    }

    override fun showCoupon(value: String?) {
        binding.noteInput.setText(value)
    }

    override fun showSuccess(value: String) {
        binding.dateText.text = value
    }

    override fun showEmpty() {
        // Opens the add-card screen for a result, and the result returns through onActivityResult
        // below. Nothing is started while context is null.
        context?.let { startActivityForResult(AddNewCardActivity.createIntent(it), AddNewCardActivity.getResultCode()) }
    }

    override fun showAddress(value: String) {
        binding.taxText.text = value.trim()
    }

    override fun showPlans(value: ArrayList<QuoteSummary>) {
        // A new adapter is built on every call, with this fragment as its listener, so row taps
        // land in onItemClick.
        binding.itemsRecycler.adapter = OrderSummaryAdapter(value, this)
        KeyboardHelper.hideOnScroll(binding.itemsRecycler)
    }

    override fun showItem(position: Int, any: AdditionalService) {
        // The removal reaches the presenter only when the positive button is pressed; the
        // callback's second argument is ignored.
        showConfirmDialog(tilte = "Remove", msg = "Are you sure you want to remove the ${any.serviceName}") { positivePressed, _ ->
            if (positivePressed) {
                presenter.onServiceRemoved(position, any)
            }
        }
    }


    private fun onClearGiftCard(view: View) {
        presenter.onAddCardClick()
    }

    private fun onGiftCardClicked(view: View) {
        // Any dialog already shown under the "dialog" tag is removed in the same transaction, so
        // repeated taps leave one redeem dialog.
        val ft = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        // Passes onSuccessFullCreditsAdded as a function reference for the dialog to call.
        RedeemGiftCardDialog(::onSuccessFullCreditsAdded).show(ft, "dialog")
    }

    // Hands the card and service communicators to the presenter again once credits were added.
    private fun onSuccessFullCreditsAdded() {
        cardListener?.let { presenter.setCommunicator(it) }
        serviceListener?.let { presenter.setCommunicator(it) }
    }

    override fun showTotal(value: Double?) {
        // The total is stored as the tag of a view in the host activity found by
        // ResourceIds.totalTag. Nothing is stored if the activity or that view is absent, and a
        // null total sets the tag to null.
        activity?.findViewById<View?>(ResourceIds.totalTag)?.let {
            it.tag = value
        }
    }

    override fun showSubtitle(content: String) {
        binding.discountText.text = content
    }

    override fun showMessage(value: String?) {
        binding.nameText.text = value
    }

    override fun showWarning(value: String) {
        // Upper-cases the text with the device's default locale before formatting it.
        binding.footerText.text = value.uppercase(Locale.getDefault()).toFormattedText()
    }

    override fun showServiceMessage(value: String) {
        // The status view is made visible when a message arrives, and nothing in this class hides
        // it again.
        binding.statusText.visibility = View.VISIBLE
        binding.statusText.text = value.toFormattedText()
    }

    override fun openCards() {
        context?.let {
            // Both card screens use the request code from AddNewCardActivity.getResultCode(), so
            // results from either one reach the presenter with the same requestCode.
            startActivityForResult(ChoosePaymentActivity.createIntent(it), AddNewCardActivity.getResultCode())
            activity?.overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim)
        }
        // This transition override runs whether or not context was null above.
        activity?.overridePendingTransition(R.anim.intercom_composer_slide_up, AttrIds.exitAnim)
    }


    override fun onItemClick(position: Int, itemView: View) {
        // Each row view must carry its AdditionalService under the tag id that ItemAdapter sets; the
        // cast throws if it is absent or of another type.
        val additionalService = itemView.getTag(DimenIds.itemTag) as AdditionalService
        presenter.onDetailsChanged(position, additionalService)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view is re-attached before the result is forwarded, since onActivityResult is
        // delivered before onResume.
        presenter.attachView(this)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    companion object FACTORY {
        /**
         * The factory takes no arguments; the fragment gets its collaborators from its host and
         * from injection.
         */
        fun newInstance() = MulchCheckoutFragment()
    }
}
