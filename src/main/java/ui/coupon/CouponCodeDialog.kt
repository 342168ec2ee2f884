/*
 * Shows a non-cancelable dialog where the user either picks one of the coupons loaded for `id`
 * from a list or types a code by hand. Either path hands a `CouponCode` to `onCouponCodeSelected`
 * and closes the dialog. Setup in `onViewCreated` wires the close image, the list adapter, the
 * text field and the apply button. It then asks the view model to load coupons and feeds each
 * emitted list into the shared `couponAdapter`.
 */
package ui.coupon

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.valbenex.app.R
import com.lorvinix.valbenex.ui.order.coupon.usercoupon.UserCouponViewModel
import coupon.CouponCode
import app.binding2.CouponBinding

class CouponCodeDialog(
    private val id: String,
    private val onCouponCodeSelected: (CouponCode) -> Unit
) : UserCouponHiltFragment<UserCouponViewModel, CouponBinding>() {
    override val layoutId: Int get() = R.layout.dialog_user_coupon_code

    override val viewModel: UserCouponViewModel by viewModels()

    /**
     * Built lazily on first access, so `onViewCreated` and the click handlers all share this one
     * adapter instance.
     */
    private val couponAdapter by lazy {
        eu.davidea.flexibleadapter.FlexibleAdapter<CouponCodeItem>(emptyList()).apply {
            setMode(1)
        }
    }

    fun getAdapter(): eu.davidea.flexibleadapter.FlexibleAdapter<CouponCodeItem> {
        return couponAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Style and the cancel flag are set before the dialog is built, so it has no title bar.
        // Back presses and outside taps do not close it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CouponDialogStyle)
        isCancelable = false
        super.onCreate(savedInstanceState)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Returning true reports the click as handled. The item is read from the adapter at `position`
     * after dismissing, and a null item simply skips the callback.
     */
    private fun onItemClick(
        view: View?,
        position: Int,
    ): Boolean {
        getAdapter().toggleSelection(position)
        dismiss()
        val item = getAdapter().getItem(position) as CouponCodeItem?
        item?.let {
            val couponCode = item.getCouponCodeData()
            onCouponCodeSelected(couponCode)
        }
        return true
    }

    private fun onApplyClick(view: View) {
        val couponText = binding.inputField.text.toString()
        // An empty or whitespace-only entry never reaches the callback. It shows an inline error
        // instead and keeps the dialog open.
        if (!couponText.isBlank()) {
            // A typed code fills every field of the coupon.
            onCouponCodeSelected(
                CouponCode(
                    couponText,
                    couponText,
                    couponText,
                    couponText,
                    couponText
                )
            )
            dismiss()
        } else {
            binding.inputLayout.error = "Please write your coupon here"
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.image.setOnClickListener(::onCancelClick)
        binding.list.adapter = getAdapter()
        getAdapter().addListener(eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener(::onItemClick))
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            // Any edit clears the error left by an empty apply, so it vanishes as soon as the user
            // types.
            override fun afterTextChanged(s: Editable?) {
                binding.inputLayout.error = null
            }
        })
        binding.button.setOnClickListener(::onApplyClick)
        // Loading starts only after the adapter and observer wiring above. Observing through
        // `viewLifecycleOwner` stops updates once the view is destroyed, and each emission
        // replaces the whole adapter data set.
        viewModel.loadCoupons(id)
        viewModel.coupons
            .observe(viewLifecycleOwner) {
                getAdapter().updateDataSet(it)
            }
    }
}
