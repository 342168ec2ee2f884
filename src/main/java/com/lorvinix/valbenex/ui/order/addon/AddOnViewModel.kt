/*
 * Holds the add-on choices for an order quote. loadData fetches the add-ons for the quote's
 * address into items. onItemSelected toggles an add-on in selectedAddons and logs the change.
 * onSelectionConfirmed writes the chosen ids into the quote and posts the next navigation. The
 * selection exists in two forms, as add-on objects in selectedAddons and as a position list in
 * selectedPositionsLive, which updateSelectedPositions rebuilds from the objects. Adding the
 * add-on with id 30001 also opens the car count step.
 */
package com.lorvinix.valbenex.ui.order.addon

import androidx.lifecycle.viewModelScope
import app.addon.AddonAdapter
import app.analytics5.AnalyticsProviders
import app.analytics5.QuestionEvents
import app.generated.ResourceIds
import app.navigation.event.NavEvent
import app.order.ui.AbstractOrderViewModel
import app.usecase.GetAddonsUseCase
import com.lorvinix.valbenex.service.response.active.AddonResponse
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddOnViewModel @Inject constructor(
    private val getAddons: GetAddonsUseCase,
    private val analytics: AnalyticsProviders,
) : AbstractOrderViewModel() {

    /**
     * The selection is kept as add-on objects rather than positions, so a reloaded items list can
     * be mapped back to positions.
     */
    private var selectedAddons: MutableList<AddonResponse> = ArrayList()

    /**
     * update list of current addons selected positions
     */
    private fun updateSelectedPositions() {
        // Every item is cast to AddonAdapter, and any other item type would throw a
        // ClassCastException. Example: if items hold add-ons A, B and C and selectedAddons holds
        // C, the value published is [2].
        selectedPositionsLive.value =
            items.mapIndexedNotNull { index, addonItem ->
                if (selectedAddons.contains((addonItem as AddonAdapter).addon)) index
                else null
            }
    }

    override fun loadData() {
        //load items only if the list is empty
        if (items.isEmpty()) {
            viewModelScope.launch {
                loading.value = true
                // collect can deliver several results. A result that is neither SUCCESS with data
                // nor ERROR changes nothing here, so loading stays true until one of those
                // arrives.
                getAddons(jobQuote.requireAddressString()).collect { result ->
                    val data = result.data
                    if (result.status == Resource.Status.SUCCESS && data != null) {
                        loading.value = false
                        // Clearing before addAll stops a later SUCCESS emission from appending
                        // duplicates.
                        items.clear()
                        items.addAll(data.map(::AddonAdapter))
                        updateSelectedPositions()
                    }
                    if (result.status == Resource.Status.ERROR) {
                        val message = result.message
                        val errorCode = result.errorCode
                        val jobTypes = result.jobTypes
                        loading.value = false
                        showError(message ?: "Error occurred loading add-ons. Please try again.")
                    }
                }
            }
        } else updateSelectedPositions()
    }

    /**
     * @param listOfSelectedItemPosition positions of the selected items;
     * their addons replace the addons stored in the quote
     */
    override fun onSelectionConfirmed(listOfSelectedItemPosition: List<Int>) {
        //reset selected items
        jobQuote.addonIds.clear()
        //add selected items to quote
        if (listOfSelectedItemPosition.isNotEmpty()) {
            // Positions index into the current items. For example, [0, 2] stores the ids of the
            // first and third add-ons, and an empty list leaves addonIds cleared.
            jobQuote.addonIds.addAll(
                listOfSelectedItemPosition.map {
                    (items[it] as AddonAdapter).addon.id
                }
            )
        }

        //execute next transition
        postCommand(jobQuote.buildDirections(ResourceIds.addOnNextActionId))
    }

    /**
     * On item selected, add or remove the addon
     * depending on existing selection
     */
    override fun onItemSelected(position: Int) {
        (items[position] as? AddonAdapter)?.addon?.also { addon ->
            //is addon selected or not
            val selected = when {
                // The safe cast above turns a non-AddonAdapter item into a no-op with no analytics
                // log. This path leaves selectedPositionsLive unchanged; only loadData refreshes
                // it.
                selectedAddons.contains(addon) -> {
                    selectedAddons.remove(addon)
                    false
                }
                else -> {
                    selectedAddons.add(addon)
                    // Only adding the add-on opens the car count step, not removing it; selecting
                    // it again opens the step again.
                    if (addon.id == 30001) {
                        //show bottom sheet to get car count
                        postCommand(NavEvent.NavigateDirections(AddOnDirections.carCountAction()))
                    }
                    true
                }
            }
            //logs selection of an addon
            analytics.logEvent(
                QuestionEvents.addOnEvent(
                    jobQuote.jobType,
                    selected,
                    addon.name
                )
            )
        }
    }
}
