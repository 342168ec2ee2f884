/*
 * Exposes the repository's weather info to the dashboard screen as LiveData.
 */
package com.lorvinix.valbenex.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import app.payments.repo.DashboardRepository
import model.service.WeatherInfo
import javax.inject.Inject

@HiltViewModel
class DashboardViewModel @Inject constructor(private val repository: DashboardRepository) :
    BaseViewModel() {

    /**
     * asLiveData collects the flow only while it is observed, with a short timeout after the last
     * observer leaves, so a rotation doesn't restart it.
     */
    val dashboardState: LiveData<Resource<WeatherInfo>> = repository.getWeatherInfo().asLiveData()

}
