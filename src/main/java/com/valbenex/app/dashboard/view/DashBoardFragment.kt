/*
 * Dashboard screen that attaches itself as the view of an injected presenter and shows job entries
 * in a grid through JobAdapter. The presenter answers through the BookingView overrides; most of
 * them start a landing, order or service activity for a fixed job type, and only when an activity
 * is present. Weather data from the view model shared with the host activity fills the header
 * temperature and icon. Scrolling the app bar fades the header and shrinks the price text.
 * setSubmitEnabled shows a bottom sheet whose rating text opens the store listing. The presenter
 * is attached in onCreateView and detached in onDestroy.
 */
package com.valbenex.app.dashboard.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.lorvinix.valbenex.ui.dashboard.DashboardViewModel
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.lorvinix.valbenex.ui.manageaddress.ManageAddressActivity
import com.lorvinix.valbenex.ui.order.OrderActivity
import com.valbenex.app.exteriorService.customquotev2.view.CustomQuoteActivity
import com.valbenex.app.exteriorService.driveWaySealing.view.DriveWaySealingActivity
import com.valbenex.app.exteriorService.daltemex.view.DalteMexActivity
import com.valbenex.app.landscaping.common.customquote.view.HaulAwayActivity
import com.valbenex.app.landscaping.fertilizing.view.FertilizingActivity
import com.valbenex.app.landscaping.trimming.view.TrimmingActivity
import com.valbenex.app.petwaste.PetWasteActivity
import com.valbenex.common.base.JobType
import com.valbenex.common.base.Resource


import model.service.WeatherInfo

import dashboard.DashboardPresenter

import constants.DashBoardHiltFragment

import app.binding2.CollapsingToolbarBinding

import io.intercom.android.sdk.Intercom

import events.EventBus

import app.analytics3.CustomEvent
import app.analytics3.EventName

import app.generated.AttrIds
import app.generated.LayoutIds

import app.resources2.DimensionIds

import dimens.DimenRes2

import utils.DisplayUtils

import app.adapter.JobAdapter

import app.booking.view.BookingView

import javax.inject.Inject

class DashBoardFragment : DashBoardHiltFragment(),BookingView {

     /**
      * Assigned in onCreateView; reading it before then throws
      * UninitializedPropertyAccessException.
      */
     lateinit var biding:CollapsingToolbarBinding

    @Inject
    lateinit var presenter: DashboardPresenter
    /**
     * Scoped to the host activity, so fragments of the same activity share this instance and its
     * weather state.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    /**
     * Appended directly after the number in setTemperature.
     */
    private val temperatureUnit = "℉"

    /**
     * Lazy because resources need an attached context; the pixel value is read on the first app
     * bar offset callback and then reused.
     */
    private val textScale by lazy {
        resources.getDimension(DimensionIds.spacingLargeRes)
    }
    private val marginScale by lazy {
        resources.getDimension(DimenRes2.marginRes)
    }
    /**
     * Number of grid columns; full-width rows in the span lookup take all of them.
     */
    private val spanCount by lazy {
        resources.getInteger(LayoutIds.spanCountRes)
    }

    /**
     * Expanded collapses; any other state, including dragging or settling, expands.
     */
    private fun toggleBottomSheet() {
        val bottomSheetBehaviour: BottomSheetBehavior<View> =
            BottomSheetBehavior.from(biding.scrollView)
        if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else {
            bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Both click handlers share the toggle; the unused view parameter matches the OnClickListener
     * signature for the method reference.
     */
    private fun onSheetToggleClicked(view: View) {
        toggleBottomSheet()
    }

    private fun onHandleClicked(view: View) {
        toggleBottomSheet()
    }

    private fun onUpdateClicked(view: View) {
        openAppStore()
    }

    /**
     * Only a SUCCESS with non-null data updates the header; loading or error states keep the last
     * temperature and icon.
     */
    private fun onWeatherStateChanged(state: Resource<WeatherInfo>) {
        if (state.status == Resource.Status.SUCCESS && state.data != null) {
            (state.data as WeatherInfo).let {
                setTemperature(it.temperature)
                setWeatherIcon(it.weatherIcon)
            }
        }
    }

    private fun onMessengerClicked(view: View) {
        Intercom.client().displayMessenger()
    }

    // Fades the header content and shrinks the price text as the app bar collapses
    private fun onAppBarOffsetChanged(appBar: AppBarLayout, offset: Int) {
        // Runs from 0 when expanded to 100 when fully collapsed; an offset of -150 with a scroll
        // range of 300 gives 50.
        val percent = Math.abs(offset).toFloat() / appBar.totalScrollRange * 100f
        // A percent of 50 gives an alpha of 0.5, so the header content is half faded.
        val alpha = 1 - (percent / 100f)

        biding.descriptionText.alpha = alpha
        biding.thumbnailImage.alpha = alpha

        // Size in pixels is textScale times (20 - percent/18): 20x when expanded, about 17.2x at
        // 50, about 14.4x when fully collapsed.
        biding.priceText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textScale * (20f - (percent / 18))
        )

        biding.priceText.layoutParams.apply {
            this as CollapsingToolbarLayout.LayoutParams
            // The bottom margin goes from 20 times marginScale when expanded to 0 when collapsed;
            // at 50 percent it is 10 times.
            setMargins(0, 0, 0, (marginScale * (20f - (percent / 5))).toInt())
            // Reassigning the params requests a new layout; posting runs that later on the message
            // queue instead of inside the offset callback.
            biding.priceText.post {
                biding.priceText.layoutParams = this
            }
        }
    }

    /**
     * Publishes the update event first, then tries the https store link and falls back to the
     * market: scheme if no activity handles it.
     */
    private fun openAppStore() {
        val appPackageName = context?.packageName
        try {
            EventBus.publish(CustomEvent(EventName.EVENT_APP_OUTDATED_UPDATE))
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        } catch (exception: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Opens ManageAddressActivity with the flag as the "open_address" extra, then swaps in the
     * custom enter and exit animations.
     */
    override fun setProgressVisible(visible: Boolean) {
        startActivity(
            Intent(activity, ManageAddressActivity::class.java)
                    .putExtra("open_address",visible)
        )
        activity?.overridePendingTransition(
            AttrIds.enterAnimRes,
            AttrIds.exitAnimRes
        )
    }

    /**
     * Like most navigation overrides below, this does nothing when the fragment has no activity.
     */
    override fun showRetry() {
        activity?.also {
            LandingScreenActivity.start(
                    context = it,
                    jobType = JobType.ELECTRIC_MOWING
            )
        }
    }

    /**
     * The presenter is attached before the view is returned and stays attached until onDestroy, so
     * it keeps this view after onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        biding = CollapsingToolbarBinding.inflate(inflater)
        presenter.attachView(this)
        return biding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Refreshes the address each time the screen resumes, including on return from
     * ManageAddressActivity.
     */
    override fun onResume() {
        super.onResume()
        presenter.refreshAddress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.loadDashboard(context)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the observer
        // is not added twice when the view is recreated.
        viewModel.dashboardState.observe(viewLifecycleOwner,::onWeatherStateChanged)

        // Starts with an empty list that showJobTypes fills later; item and address bar clicks go
        // to the presenter.
        biding.recyclerView.adapter = JobAdapter(
            arrayOfService = arrayListOf(),
            onItemClick = {
                presenter.onJobTypeSelected(it)
            },
            onAddressBarClick = {
                presenter.openManageAddress()
            })

        presenter.loadConfiguration()

        biding.shareImage.setOnClickListener(::onMessengerClicked)
        biding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(::onAppBarOffsetChanged))

        // View types 1 and 2 fill a whole row, and every other item takes one column; with
        // spanCount 2 those rows span 2 and jobs sit two per row.
        biding.recyclerView.layoutManager = GridLayoutManager(activity, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = when (biding.recyclerView.adapter?.getItemViewType(
                    position
                )) {
                    1, 2 -> spanCount
                    else -> 1
                }
            }
        }

        // The sheet peeks 45dp and starts collapsed. Sliding rotates the handle by offset times
        // 180 degrees, from 0 when collapsed to 180 when expanded.
        BottomSheetBehavior.from(biding.scrollView).apply {
            setPeekHeight(DisplayUtils.dpToPx(context,45))
            setState(BottomSheetBehavior.STATE_COLLAPSED)
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, offset: Float) {
                    biding.backgroundImage.rotation = offset * 180
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {}
            })
        }

        biding.subtitleText.setOnClickListener(::onSheetToggleClicked)
        biding.backgroundImage.setOnClickListener(::onHandleClicked)
        biding.ratingText.setOnClickListener(::onUpdateClicked)
        EventBus.publish(CustomEvent(EventName.EVENT_TAB_DASHBOARD))
    }

    /**
     * Ignored unless the fragment is visible with a view. When enabled, the 45dp bottom padding
     * matches the sheet peek height so the sheet does not cover the last grid row, and the
     * outdated event is published on each such call.
     */
    override fun setSubmitEnabled(enabled: Boolean) {

        if (isVisible && view != null) {
            if (enabled) {
                EventBus.publish(CustomEvent(EventName.EVENT_APP_OUTDATED))
                biding.recyclerView.setPadding(0, 0, 0, DisplayUtils.dpToPx(context,45))
            } else {
                biding.recyclerView.setPadding(0, 0, 0, 0)
            }

            biding.scrollView.visibility = if (enabled) View.VISIBLE else View.GONE
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, unlike the
     * guarded overrides.
     */
    override fun showJobType(jobType: JobType) {
         LandingScreenActivity.start(
            context = requireActivity(),
            jobType = jobType
        )
    }

    /**
     * Lets the host pass a deeplink string on to the presenter.
     */
    fun handleDeeplink(deeplink: String){
        presenter.handleDeeplink(deeplink)
    }

    override fun showFence() {
        activity?.also {
            TrimmingActivity.launch(it)
        }
    }

    override fun showProgressDialog(message: String?) {
        showProgressDialog2(message)
    }

    override fun hideProgress3() {
        activity?.also {
            OrderActivity.start(
                    context = it,
                    jobType = JobType.SNOW_SHOVELING
            )
        }
    }

    /**
     * Stores the address on the adapter and rebinds only position 0.
     */
    override fun showAddress(response: AddressResponse?) {
        (biding.recyclerView.adapter as? JobAdapter)?.setAddress(response)
        biding.recyclerView.adapter?.notifyItemChanged(0)
    }

    override fun showLocation(subtitle: String?, title: String?) {
        biding.subtitleText.text = subtitle
        biding.titleText.text = title
    }

    override fun navigateBack() {
        activity?.also {
            LandingScreenActivity.start(
                    context = it,
                    jobType = JobType.TALTENOR
            )
        }
    }

    override fun showLoader() {
        activity?.also {
            LandingScreenActivity.start(
                    context = it,
                    jobType = JobType.MULCH
            )
        }
    }

    override fun showSchedule() {
        activity?.also {
            OrderActivity.start(
                    context = it,
                    jobType = JobType.VALBENEX
            )
        }
    }

    override fun showPurposes() {
        activity?.also {
            LandingScreenActivity.start(
                    context = it,
                    jobType = JobType.MOWZ
            )
        }
    }

    override fun showSummary() {
        activity?.also {
            LandingScreenActivity.start(
                    context = it,
                    jobType = JobType.MELRORIX
            )
        }
    }

    override fun showError() {
        activity?.also {
            DalteMexActivity.start(context = it)
        }
    }

    /**
     * Checks activity first, so requireActivity cannot throw here.
     */
    override fun showAreas() {
        if (activity != null) {
            LandingScreenActivity.start(
                context = requireActivity(),
                    jobType = JobType.FIREWOOD
            )
        }
    }

    /**
     * Replaces the adapter's list in place and redraws everything; nothing happens if the adapter
     * is not a JobAdapter.
     */
    override fun showJobTypes(listOfItems: List<JobType>) {
        (biding.recyclerView.adapter as? JobAdapter)?.arrayOfService?.apply {
            clear()
            addAll(listOfItems)
            biding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun showNotes() {
        activity?.also {
            PetWasteActivity.start(it)
        }
    }


    override fun showConfirmation() {
        activity?.also {
            HaulAwayActivity.launchWithAddress(it)
        }
    }

    override fun showGateSize() {
        activity?.also {
            OrderActivity.start(
                    context = it,
                    jobType = JobType.SNOW_BLOWING
            )
        }
    }

    override fun showSpigot() {
        activity?.also {
            LandingScreenActivity.start(
                    context = it,
                    jobType = JobType.GUTTER
            )
        }
    }

    override fun showTimePicker() {
        activity?.also {
            LandingScreenActivity.start(
                    context = it,
                    jobType = JobType.LEAVZ
            )
        }
    }

    override fun showDatePicker() {
        activity?.also {
            DriveWaySealingActivity.start(context = it)
        }
    }

    override fun hideKeyboard() {
        activity?.also {
            CustomQuoteActivity.launch(it)
        }
    }


    override fun showEmpty() {
        activity?.also {
            FertilizingActivity.start(it)
        }
    }

    override fun showSuccess() {
        if (activity != null) {
            LandingScreenActivity.start(
                context = requireActivity(),
                    jobType = JobType.SPRINKLER,
            )
        }
    }

    /**
     * A null icon leaves the current image.
     */
    fun setWeatherIcon(weatherIcon: Int?) {
        weatherIcon?.also { biding.thumbnailImage.setImageResource(it) }
    }

    /**
     * A null value keeps the old text; 72 shows as "72℉".
     */
    fun setTemperature(tempMin: Int?) {
        tempMin?.also { biding.descriptionText.text = "$it$temperatureUnit" }
    }


}
