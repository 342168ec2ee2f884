/*
 * Backs the snow depth question with three fixed choices whose plan ids are 1, 2 and 3. The
 * fragment sets the job type first. loadData then fills the list and restores any earlier choice.
 * onItemSelected stores the chosen plan id. onSelectionConfirmed writes that id into the order
 * draft for snow job types and then navigates on.
 */
package com.lorvinix.valbenex.ui.order.valbenex

import androidx.lifecycle.MutableLiveData
import com.valbenex.app.R
import app.analytics5.AnalyticsProviders
import app.analytics5.QuestionEvents
import app.listitems.PlanSelectorItem
import app.listitems.PlanSelectorUi
import app.order.draft.ValbenexOrderDraft
import app.order.ui.AbstractOrderViewModel
import usecase.UpdateQuote
import com.valbenex.common.base.JobType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ValbenexSnowDepthViewModel @Inject constructor(
    private val updateQuote: UpdateQuote,
    private val analytics: AnalyticsProviders
) : AbstractOrderViewModel() {

    /**
     * Returns the plan id at a list position, or 0 if that item is not a PlanSelectorItem;
     * position 1 gives 2.
     */
    private fun itemIdAt(index: Int) = (items[index] as? PlanSelectorItem)?.selectorUi?.planId ?: 0

    /**
     * Holds a plan id rather than a list position, and stays null until the user picks an option.
     */
    private var selectedIndex: Int? = null

    private var jobType: MutableLiveData<JobType> = MutableLiveData()

    override fun loadData() {
        // The list is filled only once, so calling this again does not duplicate the choices.
        if (items.isEmpty()) {
            items.clear()
            items.addAll(listOf(PlanSelectorUi(displayInfo = "0-6 inches", planId = 1), PlanSelectorUi(displayInfo = "6-12 inches", planId = 2), PlanSelectorUi(displayInfo = "More than 12 inches", planId = 3)).map { PlanSelectorItem(it) })
        }

        // Maps the stored plan id back to its position: id 3 gives position 2, and a null id gives
        // -1, which publishes no selection.
        val selectedPosition = items.indexOfFirst { item ->
            (item as PlanSelectorItem).selectorUi.planId == selectedIndex
        }

        selectedPositionsLive.value = if (selectedPosition == -1) null else listOf(selectedPosition)
    }


    override fun onSelectionConfirmed(listOfSelectedItemPosition: List<Int>) {
        // Without a stored choice, a prompt is shown and nothing is written or navigated.
        if (listOfSelectedItemPosition.isEmpty() || items.isEmpty() || selectedIndex == null) {
            progressMessages.value = "Please select an option to proceed."
            return
        }

        // Only the three snow job types record the override; any other or unset type skips it.
        when(jobType.value) {
            JobType.VALBENEX,
            JobType.SNOW_BLOWING,
            JobType.SNOW_SHOVELING -> {
                (jobQuote as ValbenexOrderDraft).setSnowDepthOverride(selectedIndex)
            }
            else -> {

            }
        }

        // Navigation runs for every job type once a choice exists.
        postCommand(jobQuote.buildDirections(R.id.action_plowToEmergency))
    }

    override fun onItemSelected(index: Int) {
        selectedIndex = itemIdAt(index)

        // Falls back to VALBENEX when no job type is set, and to an empty label when the item has
        // none.
        analytics.track(
            QuestionEvents.depthEvent(
                jobType.value ?: JobType.VALBENEX,
                (items[index] as? PlanSelectorItem)?.selectorUi?.displayInfo ?: ""
            )
        )
    }

    fun setJobType(jobType: JobType) {
        this.jobType.value = jobType
    }
}
