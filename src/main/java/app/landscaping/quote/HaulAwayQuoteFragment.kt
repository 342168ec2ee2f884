/*
 * Drives a quote screen made of a wheel picker, a text input and a child image-upload fragment,
 * all fed by an injected presenter. onAttach stores the host context in one of eight fields,
 * picking the first interface it implements. That stored host decides which schedule is loaded,
 * which dialog clearSelection shows and where onPause writes the typed text. The presenter is
 * attached in onViewCreated, onResume and onActivityResult, and is detached in onStop. Confirming
 * a dialog opens HaulAwayActivity, and an OK result from it finishes the host activity.
 */
package app.landscaping.quote

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import antistatic.spinnerwheel.AbstractWheel
import antistatic.spinnerwheel.OnWheelChangedListener
import adapter.FontOptionsAdapter
import screen.AddonsScreen
import app.binding2.WheelPickerBinding
import com.valbenex.app.landscaping.common.customquote.view.HaulAwayActivity
import com.valbenex.app.uploadimages.view.UploadImagesFragment
import constants.AppConstants
import app.di.AppComponent
import app.dialog.CustomQuoteDialog
import app.fence.contract.FenceOrderContract
import app.fence.contract.FenceSummaryContract
import app.generated.ResourceIds
import app.home.contract.ScreenContract
import javax.inject.Inject
import app.quote.presenter.LandscapingSchedulePresenter
import presenterview.PresenterHolder
import views2.SelectionView
import app.servicelist.ServiceScreen
import wizard.WizardView

/**
 * Collects the requested service date, an option picked on the wheel and
 * images for a landscaping quote.
 */
class HaulAwayQuoteFragment : BaseQuoteFragment(),
    SelectionView, OnWheelChangedListener {

    /**
     * Each onAttach call fills at most one of these eight fields, because its when stops at the
     * first type the context matches.
     */
    private var serviceDateListener: WizardView? = null
    private var priceListener: FenceOrderContract? = null
    private var detailsListener: PresenterHolder? = null
    private var paymentListener: AddonsScreen? = null
    private var scheduleListener: FenceSummaryContract? = null
    private var imageListener: AppComponent? = null
    private var addressListener: ScreenContract? = null
    private var couponListener: ServiceScreen? = null

    @Inject
    internal lateinit var presenter: LandscapingSchedulePresenter

    private lateinit var binding: WheelPickerBinding
    private val mode: Int = 1

    /**
     * The request code sent here is the one onActivityResult compares against before finishing the
     * host.
     */
    private fun launchHaulAway() {
        startActivityForResult(Intent(context, HaulAwayActivity::class.java),
            AppConstants.appCode)
    }

    /**
     * No arguments are passed, because the host context supplies the fragment's inputs when it is
     * attached.
     */
    companion object FACTORY {
        fun newInstance(): HaulAwayQuoteFragment = HaulAwayQuoteFragment()
    }

    override fun selectItem(pos: Int) {
        binding.wheel.setCurrentItem(pos, false)
    }

    /**
     * Only the new index is forwarded to the presenter, and oldValue is ignored.
     */
    override fun onChanged(wheel: AbstractWheel, oldValue: Int,
                           newValue: Int) {
        presenter.selectOption(newValue)
    }

    /**
     * The first non-null field in this order chooses the dialog text. A host stored in any of the
     * other four fields gets no dialog. Confirming any of the four dialogs opens HaulAwayActivity.
     */
    override fun clearSelection() {
        when {
            serviceDateListener != null -> CustomQuoteDialog(requireContext(),
                ResourceIds.mSRouteRequestedDate) {
                launchHaulAway() }.show()
            priceListener != null -> CustomQuoteDialog(requireContext(),
                ResourceIds.mRouteRequiredDateHelp) {
                launchHaulAway() }.show()
            scheduleListener != null -> CustomQuoteDialog(requireContext(),
                ResourceIds.mServiceRequestTimeWindow) {
                launchHaulAway() }.show()
            couponListener != null -> CustomQuoteDialog(requireContext(),
                ResourceIds.mServiceTotalCost) {
                launchHaulAway() }.show()
        }
    }

    /**
     * Registering this fragment as the changing listener is how later wheel moves reach onChanged.
     */
    override fun showOptions(items: ArrayList<String>) {
        binding.wheel?.setAllItemsVisible(true)
        binding.wheel?.setViewAdapter(FontOptionsAdapter(
            requireActivity(), items))
        binding.wheel?.addChangingListener(this)
    }

    override fun showPrompt(prompt: String?) {
        binding.input.setText(prompt)
    }

    /**
     * A fragment with this id must exist in childFragmentManager, because the non-null cast throws
     * if the lookup returns null.
     */
    override fun showChoices(vals: List<String>) {
        val holder = childFragmentManager.findFragmentById(
            ResourceIds.mImageRouteRequestedFor) as
                UploadImagesFragment
        holder.selectImages(vals)
    }

    override fun reload() {
        binding.title.visibility = View.VISIBLE
        binding.hint.text = "REQUESTED SERVICE DATE"
        binding.label.setCompoundDrawables(null, null, null,
            null)
    }

    /**
     * onActivityResult runs before onResume, so attaching here lets the presenter reach this view
     * while handling the result. A result with RESULT_OK and the matching request code is passed
     * on to the host activity, which then finishes.
     */
    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.attach(this)
        // Any other result, such as a cancel, leaves the host open.
        if (requestCode == AppConstants.appCode &&
            resultCode == Activity.RESULT_OK) {
            activity?.setResult(resultCode)
            activity?.finish()
        }
    }

    /**
     * Order matters when a context implements several interfaces: for example, a context that is
     * both a WizardView and a ServiceScreen is stored only as serviceDateListener.
     */
    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        when (ctx) {
            is WizardView ->
                serviceDateListener = ctx
            is FenceOrderContract ->
                priceListener = ctx
            is PresenterHolder -> detailsListener = ctx
            is AddonsScreen ->
                paymentListener = ctx
            is FenceSummaryContract ->
                scheduleListener = ctx
            is AppComponent ->
                imageListener = ctx
            is ScreenContract ->
                addressListener = ctx
            is ServiceScreen ->
                couponListener = ctx
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = WheelPickerBinding.inflate(inflater, container,
            false)
        return binding.getRoot()
    }

    /**
     * This runs before onStop, so the presenter is still attached here.
     */
    override fun onPause() {
        super.onPause()
        // Hands the typed text to whichever host screen is attached.
        val promptCode: String =
            binding.input.text.toString()
        // Only the non-null host field takes effect, and each safe call skips the host when its
        // own holder is also null.
        serviceDateListener?.getOrderSummary()?.code = promptCode
        priceListener?.orderRepository?.code = promptCode
        detailsListener?.presenterState?.code = promptCode
        scheduleListener?.summaryRepository?.code = promptCode
        addressListener?.getPresenter()?.code = promptCode
        couponListener?.getPlan()?.code = promptCode
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    /**
     * This pairs with the attach in onResume, so the presenter is detached whenever the fragment
     * is stopped.
     */
    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // Whichever single field onAttach filled is the one passed to loadSchedule.
        serviceDateListener?.let {
            presenter.loadSchedule(it)
        }
        priceListener?.let { presenter.loadSchedule(it) }
        detailsListener?.let { presenter.loadSchedule(it) }
        paymentListener?.let { presenter.loadSchedule(it) }
        scheduleListener?.let { presenter.loadSchedule(it) }
        imageListener?.let { presenter.loadSchedule(it) }
        addressListener?.let { presenter.loadSchedule(it) }
        couponListener?.let { presenter.loadSchedule(it) }
        val holder: UploadImagesFragment =
            childFragmentManager.findFragmentById(ResourceIds.mImageRouteRequestedFor)
                as UploadImagesFragment
        // Images picked in the child fragment are sent to the presenter through this callback.
        holder.imagesListener = { imgs -> presenter.updateCommunicators(imgs) }
        binding.label.setOnClickListener {
            presenter.requestRefresh() }
        // Hosts stored as AddonsScreen or AppComponent hide the content block and use a different
        // hint text, while every other host keeps the content block visible.
        if (paymentListener != null ||
            imageListener != null) {
            binding.content.visibility = View.GONE
            binding.hint.text = "REQUESTED DATE FOR SERVICE"
        } else {
            binding.content.visibility = View.VISIBLE
        }
    }

}
