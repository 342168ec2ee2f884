/*
 * Shows a dialog that cannot be cancelled, where the user picks a coupon for a job, and reports
 * the result through its two callbacks. On view creation it binds the view model, wires the clicks
 * and the adapter, asks the view model to load coupons for id, and observes couponsState. A loaded
 * list fills the adapter. An accepted coupon passes its job type to onCouponCodeSelected. An empty
 * result calls noCouponsFound, and both of these last two close the dialog. Accept sends the
 * chosen item's coupon data to the view model, and its answer returns through that same state.
 */
package com.lorvinix.valbenex.ui.order.coupon.ordersuccesscoupon

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.hilt.ordersuccesscoupon.HiltCouponBaseFragment
import app.binding2.OrderSuccessCouponBinding
import com.valbenex.app.R
import com.valbenex.common.base.JobType
import eu.davidea.flexibleadapter.FlexibleAdapter
import events.EventBus
import ui.coupon.CouponCodeItem

/**
 * Every constructor parameter has a default, so the system can recreate the dialog (a turned phone) without its job
 * id and callbacks; a success screen that shows it again hands them in.
 */
class OrderSuccessCouponDialog(
    private val id: String = "",
    val onCouponCodeSelected: (JobType) -> Unit = {},
    val noCouponsFound: () -> Unit = {}
) : HiltCouponBaseFragment<OrderSuccessCouponViewModel, OrderSuccessCouponBinding>() {
    override val viewModel: OrderSuccessCouponViewModel by viewModels()
    override val layoutId: Int get() = R.layout.dialog_coupon_code

    private val adapter: FlexibleAdapter<CouponCodeItem> by lazy {
        FlexibleAdapter<CouponCodeItem>(emptyList()).also {
            it.setMode(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when the dialog is built; with
        // isCancelable false, back presses and outside taps do not close it.
        setStyle(STYLE_NO_TITLE, R.style.dialogStyle)
        isCancelable = false
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.button.setOnClickListener(this::onAcceptClicked)
        binding.image.setOnClickListener(this::onDeclineClicked)
        binding.recycler.adapter = adapter
        adapter.addListener(FlexibleAdapter.OnItemClickListener(this::onCouponItemSelected))
        viewModel.loadCoupons(id)

        viewModel.couponsState.observe(viewLifecycleOwner, {
            when (it) {
                is CouponEvent.CouponsLoaded -> {
                    adapter.updateDataSet(it.listOfCoupons)
                }

                is CouponEvent.CouponAccepted -> {
                    onCouponCodeSelected(it.couponCode.getJobType())
                    dismiss()
                }

                CouponEvent.NoCoupons -> {
                    noCouponsFound()
                    dismiss()
                }
            }
        })
    }

    private fun onAcceptClicked(view: View) {
        // Only the first selected position is used; with nothing selected the user sees a toast
        // and no event or view model call follows.
        val selected = adapter.getSelectedPositions().firstOrNull()
        if (selected == null) {
            Toast.makeText(requireContext(), "No Coupons selected", Toast.LENGTH_SHORT).show()
            return
        }
        EventBus.publish(CustomEvent(EventName.EVENT_COUPON_ACCEPTED))
        // getItem may give null, and a null couponCode is passed on unchanged.
        val couponCode = adapter.getItem(selected)?.getCouponCodeData()
        viewModel.onCouponSelected(couponCode)
    }

    private fun onDeclineClicked(view: View) {
        EventBus.publish(CustomEvent(EventName.EVENT_COUPON_DECLINED))
        // Declining closes the dialog without calling either callback.
        dismiss()
    }

    private fun onCouponItemSelected(view: View, position: Int): Boolean {
        adapter.toggleSelection(position)
        // The button stays enabled only while some item is selected, so toggling off the single
        // selected item disables it; returning true marks the click as handled.
        binding.button.isEnabled = adapter.selectedItemCount > 0
        return true
    }
}
