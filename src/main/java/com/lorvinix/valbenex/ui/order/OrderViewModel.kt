package com.lorvinix.valbenex.ui.order

import androidx.lifecycle.viewModelScope
import app.order.draft.OrderDraft
import app.order.draft.OrderDraftFactory
import app.order.draft.ValbenexOrderDraft
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.JobType
import com.valbenex.common.base.Resource
import configuration.GetConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OrderViewModel @Inject constructor(private val getConfiguration: GetConfiguration) :
    BaseViewModel() {

    /**
     * Null until setJobType runs. Each call replaces it with a fresh draft.
     */
    var jobQuote: OrderDraft? = null

    /** The driveway steps' name for [jobQuote]. */
    fun currentJob(): OrderDraft? = jobQuote

    /**
     * For VALBENEX and the snow types, the draft's blowing flag follows every successful
     * configuration emission for the life of viewModelScope. Loading, failed or empty emissions
     * leave the flag unchanged.
     */
    fun setJobType(jobType: JobType) {
        jobQuote = OrderDraftFactory.createFor(jobType)
        when (jobType) {
            JobType.VALBENEX -> {
                // The cast requires OrderDraftFactory to return a ValbenexOrderDraft for this job type.
                // Any other draft throws ClassCastException inside the coroutine.
                viewModelScope.launch {
                    getConfiguration.configurationFlow().collect { resource ->
                        if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                            (jobQuote as ValbenexOrderDraft).setBlowing(resource.data!!.showSnowDepthScreen)
                        }
                    }
                }
            }
            JobType.SNOW_BLOWING -> {
                viewModelScope.launch {
                    getConfiguration.configurationFlow().collect { resource ->
                        if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                            (jobQuote as ValbenexOrderDraft).setBlowing(resource.data!!.showSnowDepthScreen)
                        }
                    }
                }
            }
            JobType.SNOW_SHOVELING -> {
                viewModelScope.launch {
                    getConfiguration.configurationFlow().collect { resource ->
                        if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                            (jobQuote as ValbenexOrderDraft).setBlowing(resource.data!!.showSnowDepthScreen)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
