/*
 * Shows a dialog that cannot be cancelled, in which the user enters and submits a gift card code.
 * The code is prefilled from setCouponCode, and the ViewModel holds the entered code, loading
 * flag, error and result. Submitting hands off to the ViewModel. A non-null couponResult hides the
 * form and plays an animation whose end closes the dialog and calls onSuccessFullRedeem. The close
 * icon goes through the dismiss override, which also calls the callback if a result already
 * exists. setCouponCode must run before the view is created for the prefill to take effect.
 */
package giftcard

import android.animation.Animator
import com.valbenex.common.base.BaseFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.RedeemGiftCardBinding
import com.valbenex.app.R
import style.setDisabled
import style.setPrimary
import com.lorvinix.valbenex.ui.order.coupon.giftcard.RedeemGiftCardViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.EventBus

/**
 * The callback has a default, so the system can recreate the dialog (a turned phone); the recreated dialog has no
 * screen to tell of a redeem.
 */
@AndroidEntryPoint(BaseFragment::class)
class RedeemGiftCardDialog(
    val onSuccessFullRedeem: (() -> Unit) = {}
) :
    Hilt_RedeemGiftCardDialog<RedeemGiftCardViewModel, RedeemGiftCardBinding>() {
    // Kept in a plain field, not in saved state, so after recreation it is null and onViewCreated
    // writes that null into the ViewModel's code.
    private var couponCode: String? = null
    override val layoutId = R.layout.fragment_redeem_gift_card

    // Reports a redeem only when the ViewModel already has a result, so closing with the icon
    // before any success calls nothing.
    override fun dismiss() {
        if (viewModel.couponResult.value != null) {
            onSuccessFullRedeem()
        }
        super.dismiss()
    }

    override val viewModel: RedeemGiftCardViewModel by viewModels()

    fun setCouponCode(couponCode: String?) {
        this.couponCode = couponCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sent on each onCreate, so a recreated dialog logs the event again.
        EventBus.publish(CustomEvent(EventName.EVENT_REDEEM_GIFT))
        // Back presses and outside taps do not close it; only the icon and the end of the success
        // animation do.
        isCancelable = false
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        binding.iconImage.setOnClickListener { dismiss() }
        // Copies the code given through setCouponCode into the ViewModel's input, replacing
        // whatever it held, even with null.
        viewModel.couponCode.value = couponCode
        binding.submitButton.setOnClickListener { viewModel.onRedeemClicked() }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                binding.submitButton.setPrimary()
            } else {
                binding.submitButton.setDisabled(R.dimen.button_disabled)
            }
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the previous error, so the message does not stay under a changed
                // code.
                viewModel.clearError()
            }
        })

        // On a redeemed code the form is hidden and the success animation closes the dialog.
        viewModel.couponResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            binding.apply {
                messageText.visibility = View.INVISIBLE
                inputLayout.visibility = View.INVISIBLE
                submitButton.visibility = View.INVISIBLE
                animationView.visibility = View.VISIBLE
                animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Closing bypasses this dialog's dismiss() override, so the callback is
                    // reported once, here.
                    override fun onAnimationEnd(animation: Animator) {
                        super@RedeemGiftCardDialog.dismiss()
                        onSuccessFullRedeem()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                animationView.playAnimation()
                errorText.text = result
            }
        }
    }
}
