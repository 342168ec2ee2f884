/*
 * Shows an order summary in a dialog fragment and serves as the checkout view for a
 * CardsPresenter. The presenter comes in through attachPresenter. It is bound to this view in
 * onViewCreated and again before each activity result, and it is cleared in onDestroyView. It
 * drives the screen through the CheckoutView overrides, which fill the list, totals, disclaimer
 * and coupon text. Buttons open the payment chooser, a coupon dialog and a gift card dialog. A
 * removal confirmation passes the chosen item back to the presenter. A coupon message held in the
 * activity-scoped MessageViewModel is handed to the presenter and then cleared, so each message is
 * used once.
 */
package app.payments.summary

import address.AddressViewModel2
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.binding2.FragmentOrderSummaryBinding
import app.cards2.CardsPresenter
import app.generated.AnimIds
import app.generated.ResourceIds
import app.inject.CheckoutActivity
import app.order.summary.OrderSummaryDetail
import app.ordersummary.ui.OrderSummaryAdapter
import app.media2.TextFormatter
import app.state2.MessageViewModel
import banner.BannerFragment
import checkout.CheckoutView
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.view.ChoosePaymentActivity
import dialogs2.AlertDialogFragment
import giftcard.RedeemGiftCardDialog
import io.intercom.android.sdk.R
import ui.coupon.CouponCodeDialog

open class OrderSummaryFragment : AlertDialogFragment(), CheckoutView {

    /**
     * Every call goes through ?., so any calls made before attachPresenter are skipped.
     */
    var presenter: CardsPresenter? = null
    private lateinit var binding: FragmentOrderSummaryBinding
    /**
     * Only the else branch of showSummaryFragment sets this to true.
     */
    private var summaryShown: Boolean = false

    /**
     * Scoped to the activity, so other fragments of the same activity read and write the same
     * message.
     */
    val couponViewModel: MessageViewModel by activityViewModels()

    val addressViewModel: AddressViewModel2 by activityViewModels()

    /**
     * Hands this screen the checkout presenter that the subclass built and set up.
     */
    fun attachPresenter(presenter: CardsPresenter) {
        this.presenter = presenter
    }

    /**
     * Does nothing when the fragment has no context. The result arrives in onActivityResult under
     * AddNewCardActivity's code.
     */
    open fun launchAddCard() {
        context?.also {
            val i = AddNewCardActivity.createIntent(
                it
            )
            startActivityForResult(
                i,
                AddNewCardActivity.getResultCode()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so every view method below must run after this inflate.
        binding = FragmentOrderSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view is bound again before the result is forwarded, so whatever the presenter does
        // in response reaches this fragment.
        presenter?.setValue(this)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.setValue(this)
        // The pending message is read and then cleared before the observer below is registered.
        // The observer's first delivery is therefore null, which onCouponCodeChanged ignores.
        presenter?.setCardNumber(couponViewModel.message.value)
        couponViewModel.setMessage(null)

        binding.recyclerView.isNestedScrollingEnabled = false
        binding.paymentButton.setOnClickListener { openPaymentChooser(it) }

        couponViewModel.message.observe(viewLifecycleOwner) { onCouponCodeChanged(it) }

        binding.removeCouponButton.setOnClickListener { onRemoveCoupon(it) }
        binding.disclaimerButton.setOnClickListener {
            showDisclaimerDialog(
                it
            )
        }

        binding.couponButton.setOnClickListener { showCouponDialog(it) }
    }

    private fun showSummaryFragment() {
        // The banner step runs only when the presenter has no title and summaryShown is false. For
        // example, a null title with summaryShown false adds or reloads the banner, while a
        // non-null title marks the summary as shown.
        if (presenter?.getTitle() == null && !summaryShown) {

            val bannerFragment =
                activity?.supportFragmentManager?.findFragmentByTag(BannerFragment.getTag()) as? BannerFragment
            val serviceType = (activity as? CheckoutActivity)?.serviceType
            val addressId = getAddressViewModelFor(requireActivity()).mutableAddressLiveData.value?.id
            // A new banner is added under its tag, so later calls find it and reload it in place
            // instead of replacing it again.
            if (bannerFragment == null) {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(
                        ResourceIds.fragmentContainer,
                        BannerFragment.newInstance("order_summary", addressId, serviceType),
                        BannerFragment.getTag()
                    )?.commit()
            } else {
                bannerFragment.midLoadBanner("order_summary", addressId, serviceType)
            }
        } else {
            summaryShown = true
        }
    }

    protected fun getAddressViewModelFor(activity: FragmentActivity): AddressViewModel2 {
        return addressViewModel
    }

    override fun showSummaryDetails(items: ArrayList<OrderSummaryDetail>?) {
        if (items != null) {
            // A null list leaves the current adapter in place. Tapping a row asks the presenter to
            // select that card.
            binding.recyclerView.adapter = OrderSummaryAdapter(
                items,
            ) { presenter?.selectCard(it) }
        }
        // The banner check runs even when items is null.
        showSummaryFragment()
    }

    override fun showDisclaimer(disclaimerText: String) {
        binding.disclaimerText.text = TextFormatter.format(disclaimerText)
    }

    override fun setLoading(loading: Boolean) {
    }

    override fun refreshAdapter() {
        (binding.recyclerView.adapter as? OrderSummaryAdapter)?.setActionsVisible(true)
        // Turns on row actions first, then redraws every row.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun setButtonTitle(lastFour: String) {
        binding.cardLastFour.text = lastFour
    }

    override fun confirmRemove(item: OrderSummaryDetail) {
        // The dialog reports which button was pressed and passes the dialog itself to
        // confirmRemoveItem.
        showConfirmDialog("Remove", "Are you sure you want to remove the " + item.name) { b, d ->
            confirmRemoveItem(item, b, d)
        }
    }

    private fun onSuccessFullCreditsAdded() {
        // Called by the gift card dialog on success, and resets the presenter's card number.
        presenter?.setCardNumber(null)
    }

    private fun openPaymentChooser(paymentButton: View) {
        context?.also {
            val i = ChoosePaymentActivity.createIntentWithMode(
                it
            )
            // Uses the same request code as launchAddCard, so onActivityResult receives both
            // results under one code.
            startActivityForResult(
                i,
                AddNewCardActivity.getResultCode()
            )

            activity?.overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim)
        }
        activity?.overridePendingTransition(
            R.anim.intercom_composer_slide_up, AnimIds.exitAnim
        )
    }

    private fun onCouponCodeChanged(value: String?) {
        // Null values are ignored. A non-null message goes to the presenter and is then cleared so
        // it is handled only once.
        value?.also {
            presenter?.showError(it, true)
            couponViewModel.setMessage(null)
        }
    }

    override fun applyCouponCode(couponCode: String) {
    }

    private fun onRemoveCoupon(it: View) {
        presenter?.showLoading()
    }

    private fun showDisclaimerDialog(view: View) {
        // Any earlier dialog with the same tag is removed in the same transaction, so only one
        // copy is shown.
        val ft = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }

        RedeemGiftCardDialog(::onSuccessFullCreditsAdded).show(ft, "dialog")
    }

    private fun showCouponDialog(view: View) {
        val ft = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("couponButton")
        if (prev != null) {
            ft.remove(prev)
        }

        // An empty string is used when the presenter is null or has no subtitle.
        val couponApplied= presenter?.getSubtitle() ?: ""

        CouponCodeDialog(couponApplied, { presenter?.showError(it.getCouponCode(), true) }).show(
            ft,
            "couponButton"
        )
    }

    override fun showCouponMessage(couponMessage: String?) {
        // A null message hides the view as well as blanking its text.
        binding.couponMessage.visibility =
            if (couponMessage == null) View.GONE else View.VISIBLE
        binding.couponMessage.text = couponMessage
    }

    override fun showTax(s: String?) {
        binding.taxText.text = s
    }

    override fun showCost(cost: String) {
        binding.costText.text = cost
    }

    override fun showTotal(total: String?) {
        binding.totalText.text = total
    }

    override fun hideRemoveCouponButton(b: Boolean) {
        binding.removeCouponButton.visibility = View.GONE
    }

    private fun confirmRemoveItem(
        item: OrderSummaryDetail,
        buttonClicked: Boolean,
        d: AppCompatDialog
    ) {
        // Only the confirm button acts. An item with the one id checked below goes to showError,
        // and every other item, including one with a null id, goes to showCard.
        if (buttonClicked) {
            if (item.id?.toInt() == 3000) {
                presenter?.showError("hack", false)
            } else {
                presenter?.showCard(item)
            }
        }
    }
}
