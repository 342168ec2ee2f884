/*
 * Loads leavz plans for one address under two tabs, light and heavy, and caches each tab's result
 * in its own LiveData. Selecting a tab switches tabResults to that tab's cache, and it fetches
 * only when the cache is empty or holds an error. Call selectAddress before anything observes
 * tabResults.
 */
package com.lorvinix.valbenex.ui.jobs.managerecurring.addleavz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.payments.repo.JobRepository
import com.valbenex.app.common.api.plan.Plan
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddLeavzAddOnViewModel @Inject constructor(private val repository: JobRepository) : BaseViewModel() {
    /**
     * The tab starts as light, so observing tabResults reads this at once and throws if no address
     * was set.
     */
    lateinit var addressId: String

    private val lightResults = MutableLiveData<Resource<List<Plan?>?>>()
    private val heavyResults = MutableLiveData<Resource<List<Plan?>?>>()
    private val lightTab = "light"
    private val heavyTab = "heavy"
    private val selectedTab = MutableLiveData(lightTab)

    val tabResults: LiveData<Resource<List<Plan?>?>> = selectedTab.switchMap { tab ->

        if (tab == lightTab) {
            // A cached loading or success result is reused, so switching tabs back and forth does
            // not refetch.
            if (lightResults.value == null || lightResults.value?.status == Resource.Status.ERROR) {
                refreshLight()
            }
            lightResults
        } else {
            if (heavyResults.value == null || heavyResults.value?.status == Resource.Status.ERROR) {
                refreshHeavy()
            }
            heavyResults
        }
    }

    val statusMessage = MutableLiveData<String>()

    fun selectTab(currentTab: String) {
        this.selectedTab.value = currentTab
    }

     fun refreshHeavy(){
        viewModelScope.launch {
            // Each emitted Resource overwrites the cache until the flow ends or viewModelScope is
            // cleared.
            repository.getLeavzPlan(addressId, heavyTab, "leavz").collect {
                heavyResults.value = it
            }
        }
    }

    fun refreshLight(){
        viewModelScope.launch {
            repository.getLeavzPlan(addressId, lightTab, "leavz").collect {
                lightResults.value = it
            }
        }
    }

    fun selectAddress(id: String) {
        this.addressId = id
    }
}
