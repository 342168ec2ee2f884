/*
 * Holds the schedule choices for an order draft and the time picked among them. setUp either
 * reuses the loaded list, only re-deriving the selected index from the remembered time, or starts
 * a fetch whose emissions ResultCollector turns into list contents, loading flags, selection and
 * errors. selectSchedule records a time by list position. applyJobQuote posts a navigation command
 * only once the draft has a scheduled time and an address.
 */
package com.lorvinix.valbenex.ui.order.schedule

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.jobs3.ScheduleItemModel
import app.jobs3.ScheduleTime
import app.order.draft.OrderDraft
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jobs3.JobListUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.generated.ResourceIds

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    private val getSchedule: JobListUseCase
) : BaseViewModel() {

    /**
     * Filled only by ResultCollector on success; while it is non-empty, setUp skips fetching.
     */
    val schedules: ObservableArrayList<ScheduleItemModel> = ObservableArrayList<ScheduleItemModel>()
    init {
        loading.value = false
    }

    /**
     * Keeps the chosen time string rather than a position, so the choice survives the list being
     * rebuilt; null means nothing is chosen yet.
     */
    private val selectedTime: MutableLiveData<String?> = MutableLiveData(null)
    val selectedTimeData: LiveData<String?> = selectedTime

    /**
     * Position of the remembered time in schedules, or null when that time is absent.
     */
    val selectedIndex = MutableLiveData<Int?>()

    /**
     * The index must lie within schedules; only the time is stored here, and selectedIndex is left
     * unchanged.
     */
    fun selectSchedule(index: Int) {
        val item = schedules[index]
        selectedTime.value = item.scheduleItem.time
    }

    fun applyJobQuote(jobQuote: OrderDraft) {
        if (jobQuote.scheduledTime.isBlank()) {
            return
        }
        // A null address stops navigation just as a blank time does.
        jobQuote.addressString ?: return
        postCommand(jobQuote.buildDirections(ResourceIds.scheduleDestinationId))
    }

    fun setUp(jobQuote: OrderDraft) {
        if (schedules.isNotEmpty()) {
            // For example, with schedules [A, B] and remembered time B this gives 1; with C,
            // indexOfFirst returns -1, which is stored as null.
            selectedIndex.value =
                schedules.indexOfFirst {
                    it.scheduleItem.time == selectedTimeData.value
                }.takeIf { it != -1 }
            return
        }
        // Runs only while the list is empty, so a failed or empty fetch is retried on the next
        // setUp.
        viewModelScope.launch {
            clearError()
            loading.value = true
            getSchedule
                .fetchJobs(
                    jobQuote.jobType,
                    jobQuote.requireAddressId()
                ).collect(ResultCollector(this@ScheduleViewModel))
        }
    }

    private class ResultCollector constructor(
        private val model: ScheduleViewModel
    ) : FlowCollector<Resource<List<String>>> {
        override suspend fun emit(value: Resource<List<String>>) {
            when (value.status) {
                Resource.Status.SUCCESS -> {
                    model.loading.value = false
                    model.schedules.clear()
                    // Adds items until one is rejected by the list.
                    value.data?.all {
                        model.schedules.add(
                            ScheduleItemModel(
                                ScheduleTime(it)
                            )
                        )
                    }
                    // With no earlier choice, the first fetched time becomes the default (null for
                    // an empty list) and selectedIndex is not touched; otherwise the earlier
                    // choice is looked up in the new data.
                    if (model.selectedTime.value == null) {
                        model.selectedTime.value = value.data?.firstOrNull()
                    } else {
                        model.selectedIndex.value = value.data?.indexOfFirst {
                            it == model.selectedTimeData.value
                        }?.takeIf {
                            it != -1
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    // Clearing the selection makes the next successful load fall back to the first
                    // time.
                    model.selectedTime.value = null
                    model.loading.value = false
                    model.showError(value.message ?: "Unknown error")
                }
                // Only the flag is raised here; any other status changes nothing.
                Resource.Status.LOADING -> {
                    model.loading.value = true
                }
                else -> {
                }
            }
        }
    }

}
