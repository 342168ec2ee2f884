/*
 * Shows a sliding list of schedule options for the job quote held by the shared order view model,
 * and writes the chosen time back into that quote. onViewCreated tracks an analytics event, wires
 * the views and observers, then calls setUp on the schedule view model with the quote. Positions
 * reported by the slider go to selectSchedule, and each selectedTimeData value is copied into the
 * quote's scheduledTime. All three view models are activity-scoped, so the quote must already be
 * set when this screen opens.
 */
package com.lorvinix.valbenex.ui.order.schedule

import eu.davidea.flexibleadapter.FlexibleAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import app.bannerview.Screen
import app.jobs3.InjectableFragment
import app.jobs3.ScheduleItemModel
import app.bindingadapters.setButtonText
import app.bindingadapters.showProgressColors
import com.lorvinix.valbenex.ui.bannerview.BannerViewViewModel
import com.lorvinix.valbenex.ui.order.OrderViewModel
import com.lorvinix.valbenex.util.ui.SliderLayoutManager
import javax.inject.Inject
import app.generated.DimenIds
import app.generated.MixedIds
import app.analytics5.AnalyticsProviders
import app.analytics5.OrderEvents
import app.analytics5.QuestionEvents
import app.binding2.ScheduleFragmentBinding

/**
 * The layout can be swapped through the constructor; with no argument it uses the default schedule
 * layout.
 */
class ScheduleFragment(@LayoutRes private val layoutRes : Int = MixedIds.fragment_schedule) :
    InjectableFragment<ScheduleViewModel, ScheduleFragmentBinding>() {
    override val viewModel : ScheduleViewModel by activityViewModels()
    private val orderViewModel : OrderViewModel by activityViewModels()
    private val bannerViewModel : BannerViewViewModel by activityViewModels()

    @Inject lateinit var analytics: AnalyticsProviders

    /**
     * Lazy, so one adapter lives as long as the fragment instance and is reattached to the list
     * each time the view is rebuilt.
     */
    private val adapter by lazy { FlexibleAdapter<ScheduleItemModel>(null, true) }
    override val layoutId: Int get() = layoutRes

    private fun observeData() {
        // While loading, the next button shows progress colors; otherwise its next text is
        // restored.
        viewModel.loading.observe(viewLifecycleOwner){
            if (it){
                binding.buttonNext.showProgressColors()
            }else{
                binding.buttonNext.setButtonText(DimenIds.next)
            }
        }
        viewModel.selectedIndex.observe(viewLifecycleOwner){
            it?.let {
                binding.scheduleList.scrollToPosition(it)
            }
        }
        viewModel.selectedTimeData.observe(viewLifecycleOwner){
            // A null time is stored as an empty string, so scheduledTime never becomes null here;
            // a null quote throws.
            orderViewModel.jobQuote!!.scheduledTime = it?:""
        }
    }

    private fun setupViews() {
        binding.viewModel = this.viewModel
        binding.buttonNext.setOnClickListener {
            // The quote is applied before tracking, so the event reports the scheduledTime most
            // recently written by the observer above.
            viewModel.applyJobQuote(orderViewModel.jobQuote!!)
            analytics.track(
                QuestionEvents.scheduleEvent(
                    orderViewModel.jobQuote!!.jobType,
                    orderViewModel.jobQuote!!.scheduledTime
                )
            )
        }
        binding.secondaryButton.setOnClickListener {
            // Repeats the same setUp call that runs when the view is created.
            viewModel.setUp(orderViewModel.jobQuote!!)
        }
        binding.viewModel = this.viewModel
        binding.scheduleList.adapter = adapter
        binding.scheduleList.layoutManager = SliderLayoutManager(requireContext()).apply {
            setOnPositionChangedListener(object : SliderLayoutManager.OnPositionChangedListener{
                override fun onPositionChanged(position: Int) {
                    // Passes each position reported by the slider to the view model.
                    viewModel.selectSchedule(position)
                }

            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            analytics.track(
                OrderEvents.scheduleEvent(
                    orderViewModel.jobQuote!!.jobType,
                    orderViewModel.jobQuote!!.requireAddressString()
                )
            )
            setupViews()
            observeData()
            viewModel.setUp(orderViewModel.jobQuote!!)
            // Posted so the banner loads after the current layout pass, using the quote's address
            // id and job type API name.
            binding.root.post {
                bannerViewModel.load(
                    Screen.SCHEDULE,
                    orderViewModel.jobQuote!!.address?.id,
                    orderViewModel.jobQuote!!.jobType.apiName
                )
            }
            // The maximum is the quote's day count and the progress is its step, so durationDays 5
            // with step 2 fills two of five.
            binding.progressIndicator.max = orderViewModel.jobQuote!!.durationDays
            binding.progressIndicator.progress = orderViewModel.jobQuote!!.step
        } catch (e: Exception) {
            // Any exception, including a null quote, skips the remaining setup steps and is only
            // logged.
            Log.e("ScheduleFragment", "Schedule screen setup failed", e)
        }
    }
}
