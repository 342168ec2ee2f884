/*
 * Offers a Yes/No list, remembers the plan id of the tapped option, and on confirmation saves the
 * answer as the address's staked flag before moving to the next step. loadData fills the items
 * once and restores the highlighted position from the remembered id, and onItemSelected updates
 * that id. onSelectionConfirmed sends the update in viewModelScope, then either navigates or
 * reports failure through progressMessages.
 */
package com.lorvinix.valbenex.ui.order.address.driveway.staked

import androidx.lifecycle.viewModelScope
import app.listitems.PlanSelectorUi
import app.listitems.PlanSelectorItem as PlanSelectorUiFlexibleItem
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import user.profile.UpdateAddressRequest
import app.order.ui.AbstractOrderViewModel
import app.payments.repo.AddressRepository
import com.valbenex.app.R

@HiltViewModel
class DrivewayStakedViewModel
@Inject
constructor(
    private val addressRepository: AddressRepository,
) : AbstractOrderViewModel() {

    private var selectedPlanId: Int? = null
    // Falls back to 0 when the item is not a plan selector item or has no selectorUi, so
    // selectedPlanId becomes 0 rather than null, and a later confirmation still goes through and
    // saves isStaked as false.
    private fun getPlanId(position: Int): Int {
        val value = items[position]
        if (value is PlanSelectorUiFlexibleItem) {
            val ui = value.selectorUi
            if (ui != null) {
                return ui.planId
            }
        }
        return 0
    }

    fun selectPlanId(): Int? {
        return selectedPlanId
    }

    override fun loadData() {

        // Items are built only when the list is empty, so calling loadData again keeps the
        // existing list; Yes carries plan id 1 and No carries plan id 2.
        if (items.isEmpty()) {
            items.clear()
            items.addAll(
                listOf(
                    PlanSelectorUi("Yes", 1),
                    PlanSelectorUi("No", 2),
                ).map { PlanSelectorUiFlexibleItem(it) }
            )
        }

        // With selectedPlanId 2 this yields [1]; with null, no index matches and the list is
        // empty. The cast throws if any item is not a plan selector item.
        selectedPositionsLive.value =
            items.mapIndexedNotNull { index, item ->
                val planTypeId = (item as PlanSelectorUiFlexibleItem).selectorUi.planId
                index.takeIf { planTypeId == selectedPlanId }
            }

    }

    override fun onItemSelected(position: Int) {
        selectedPlanId = getPlanId(position)
    }

    override fun onSelectionConfirmed(listOfSelectedItemPosition: List<Int>) {
        if (listOfSelectedItemPosition.isNotEmpty() && items.isNotEmpty() && selectedPlanId != null) {
            viewModelScope.launch {
                buttonEnabledLive.value = true
                val response =
                    addressRepository.updateAddress(
                        jobQuote.addressId(),
                        UpdateAddressRequest(isStaked = (selectedPlanId == 1))
                    )
                if (response.status == Resource.Status.SUCCESS) {
                    if (response.data != null) {
                        response.data.let {
                            buttonEnabledLive.value = false
                            postCommand(jobQuote.navigationCommand(R.id.action_next))

                        }
                    }
                }
                if (response.status == Resource.Status.ERROR) {
                    buttonEnabledLive.value = false
                    progressMessages.value =
                        response.message ?: "Error occurred while updating the details"
                }
            }
        } else {
            progressMessages.value = "Please select an option to proceed."
        }
    }
}
