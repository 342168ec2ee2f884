/*
 * Drives the home screen's background work: on creation it registers the stored customer with
 * Intercom, syncs the push token and copies user attributes into Firebase Analytics user
 * properties. Pending reviews and pending custom quotes from the dashboard repository are merged
 * into one LiveData pair for the UI. Clearing the view model also clears the configuration cache.
 */
package com.lorvinix.valbenex.ui.home

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.valbenex.common.base.BaseViewModel
import configuration.GetConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import app.payments.repo.DashboardRepository
import app.data2.PushTokenRepository
import app.data2.UserAttributesRepository
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.prefs.UserPrefs
import app.media2.DisposableUtils

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val valbenexPreferences: UserPrefs,
    private val getUserAttributes: UserAttributesRepository,
    private val getConfiguration: GetConfiguration,
    private val updateFCMToken: PushTokenRepository,
    private val app: Application,
    private val repo: DashboardRepository
) : BaseViewModel() {
    init {
        viewModelScope.launch {
            // An empty customer id means there is no known user, so Intercom registration is
            // skipped but the data refresh still runs.
            if (valbenexPreferences.customerId.isNotEmpty()) {
                // Register User Id
                val registration = Registration.create().withUserId(valbenexPreferences.customerId)
                Intercom.client().registerIdentifiedUser(registration)
            }
            refreshData()
        }
    }

    /**
     * combine emits only after both flows have emitted once, then emits the latest pair again
     * whenever either side changes.
     */
    val pendingReviewAndCustomQuote = combine(
        repo.getPendingReviews(),
        repo.getPendingCustomQuote()
    ) { pendingReviews, customQuote -> Pair(pendingReviews, customQuote) }.asLiveData()

    override fun onCleared() {
        super.onCleared()
        getConfiguration.clearCache()
    }

    fun refreshData() {
        // Both the result and any error are ignored; the subscription only triggers the sync.
        val tokenDisposable = updateFCMToken.syncPushToken().subscribe(
            {
                //do nothing
            },
            {
                //ignore if error
            }
        )
        // Each call to refreshData adds new subscriptions to disposables.
        DisposableUtils.addTo(tokenDisposable, disposables)
        val attributesDisposable = getUserAttributes.fetchUserAttributes()
            .subscribe(
                { attr ->
                    attr.forEach { (key, value) ->
                        FirebaseAnalytics.getInstance(app)
                            .setUserProperty(key, value)
                    }
                },
                {}
            )
        DisposableUtils.addTo(attributesDisposable, disposables)
    }
}
