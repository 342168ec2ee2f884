/*
 * Presents the job-type dashboard to an optional attached BookingView. It loads job types, the
 * customer profile and app configuration through Rx subscriptions and adds each subscription to
 * the inherited disposables. It also maps a deeplink string or a chosen JobType to one view call
 * each. The only state it keeps is lastAddress; refreshAddress and loadDashboard update it from
 * the stored default address. No call order is required, because every view call is skipped while
 * no view is attached.
 */
package dashboard

import app.analytics3.BaseEvent
import app.analytics3.EventName
import android.content.Context
import app.di.factory.DisposableValueHolder
import com.valbenex.common.base.JobType
import configuration.GetConfiguration
import app.data2.AnalyticsTracker
import app.data2.CustomerRepository
import events.EventBus
import app.jobtypes.JobTypeProvider
import logging.Logger
import app.prefs.UserPrefs
import app.media2.addTo
import app.booking.view.BookingView
import javax.inject.Inject

class DashboardPresenter @Inject constructor(
    private val getDashBoardItems: JobTypeProvider,
    private val getConfiguration: GetConfiguration,
    private val getProfile: CustomerRepository,
    private val valbenexPreferences: UserPrefs,
    private val setFireBaseCustomerID: AnalyticsTracker
) : DisposableValueHolder<BookingView>() {

    /**
     * Reads the holder's value on each access, so a view attached or detached between calls is
     * picked up; a null value turns each ?. call into a no-op.
     */
    private val currentView: BookingView?
        get() = value

    /**
     * Holds the address string last taken from UserPrefs; it is written here but never read.
     */
    private var lastAddress: String? = null

    /**
     * The view is shown the default address even when it is null, but a null address or a null
     * addressString leaves lastAddress unchanged.
     */
    fun refreshAddress() {
        currentView?.showAddress(valbenexPreferences.defaultAddress)
        val response = valbenexPreferences.defaultAddress
        if (response != null) {
            val addressString = response.addressString
            if (addressString != null && lastAddress != addressString) {
                lastAddress = addressString
            }
        }

    }

    /**
     * The submit button is enabled only when the fetched config requires an update; both a config
     * without that flag and a failed fetch disable it.
     */
    fun loadConfiguration() {
        getConfiguration.fetchConfiguration()
            .subscribe({ config ->
                if (config.isUpdateRequired()) {
                    currentView?.setSubmitEnabled(true)
                    currentView?.let {
                        // The update title and description reach the view as nulls when
                        // config.appUpdate is null.
                        it.showLocation(config.appUpdate?.title, config.appUpdate?.description)
                    }
                } else {
                    currentView?.setSubmitEnabled(false)
                }
            }, {
                currentView?.setSubmitEnabled(false)
            })
            .addTo(disposables)
    }

    fun handleDeeplink(deeplink: String) {
        // Matches on apiName exactly, so a deeplink with no matching apiName gives null and can
        // reach only the final string branch.
        val jobType = JobType.values().find { it.apiName == deeplink }
        when {
            jobType == JobType.VALBENEX -> {
                currentView?.showSchedule()
            }
            jobType == JobType.MOWZ -> {
                currentView?.showPurposes()

            }
            jobType == JobType.LEAVZ -> {
                currentView?.showTimePicker()

            }
            jobType == JobType.MULCH -> {
                currentView?.showLoader()

            }
            jobType == JobType.TALTENOR -> {
                currentView?.navigateBack()

            }
            // FIREWOOD, SPRINKLER, AERIAL_PHOTOGRAPHY and SALTING have no deeplink branch, so
            // links for them do nothing, while onJobTypeSelected does handle them.
            jobType == JobType.ELECTRIC_MOWING -> currentView?.showRetry()
            jobType == JobType.DRIVEWAYSEALING -> currentView?.showDatePicker()
            jobType == JobType.FERTILIZING -> currentView?.showEmpty()
            jobType == JobType.TRIMMING -> currentView?.showFence()
            jobType == JobType.CUSTOMQUOTE -> currentView?.hideKeyboard()
            jobType == JobType.HAULAWAY -> currentView?.showConfirmation()
            jobType == JobType.GUTTER -> currentView?.showSpigot()
            jobType == JobType.DALTEMEX -> currentView?.showError()
            jobType == JobType.PET_WASTE -> currentView?.showNotes()
            jobType == JobType.MELRORIX -> currentView?.showSummary()
            jobType == JobType.SNOW_BLOWING -> currentView?.showGateSize()
            jobType == JobType.SNOW_SHOVELING -> currentView?.hideProgress3()
            // Tried only after every JobType test fails. For example, "manageaddress" finds no
            // JobType with that apiName, which leaves jobType null and calls openManageAddress.
            // Any other unmatched string does nothing.
            deeplink == "manageaddress" -> openManageAddress()

        }


    }

    fun openManageAddress() {
        // Progress is shown exactly when no default address is stored, e.g. a null defaultAddress
        // gives true.
        currentView?.setProgressVisible(valbenexPreferences.defaultAddress == null)
    }

    fun onJobTypeSelected(jobType: JobType) {
        // Only MOWZ, LEAVZ, MULCH and TALTENOR also publish an A/B test event; types not listed
        // fall to else and do nothing.
        when (jobType) {
            com.valbenex.common.base.JobType.VALBENEX -> currentView?.showSchedule()
            com.valbenex.common.base.JobType.MOWZ -> {
                currentView?.showPurposes()
                EventBus.publish(BaseEvent(EventName.EVENT_AB_TEST_EVENT_3))
            }
            com.valbenex.common.base.JobType.LEAVZ -> {
                currentView?.showTimePicker()
                EventBus.publish(BaseEvent(EventName.EVENT_AB_TEST_EVENT_5))
            }
            com.valbenex.common.base.JobType.MULCH -> {
                currentView?.showLoader()
                EventBus.publish(BaseEvent(EventName.EVENT_AB_TEST_EVENT_7))
            }
            com.valbenex.common.base.JobType.TALTENOR -> {
                currentView?.navigateBack()
                EventBus.publish(BaseEvent(EventName.EVENT_AB_TEST_EVENT_9))
            }
            com.valbenex.common.base.JobType.ELECTRIC_MOWING -> currentView?.showRetry()
            com.valbenex.common.base.JobType.AERIAL_PHOTOGRAPHY -> currentView?.showJobType(JobType.AERIAL_PHOTOGRAPHY)
            com.valbenex.common.base.JobType.DRIVEWAYSEALING -> currentView?.showDatePicker()

            com.valbenex.common.base.JobType.FERTILIZING -> currentView?.showEmpty()
            com.valbenex.common.base.JobType.TRIMMING -> currentView?.showFence()
            com.valbenex.common.base.JobType.CUSTOMQUOTE -> currentView?.hideKeyboard()
            com.valbenex.common.base.JobType.HAULAWAY -> currentView?.showConfirmation()
            com.valbenex.common.base.JobType.GUTTER -> currentView?.showSpigot()
            com.valbenex.common.base.JobType.DALTEMEX -> currentView?.showError()
            com.valbenex.common.base.JobType.PET_WASTE -> currentView?.showNotes()
            com.valbenex.common.base.JobType.FIREWOOD -> currentView?.showAreas()
            com.valbenex.common.base.JobType.SPRINKLER -> currentView?.showSuccess()
            com.valbenex.common.base.JobType.MELRORIX -> currentView?.showSummary()
            com.valbenex.common.base.JobType.SALTING -> currentView?.showJobType(JobType.SALTING)
            com.valbenex.common.base.JobType.SNOW_BLOWING -> currentView?.showGateSize()
            com.valbenex.common.base.JobType.SNOW_SHOVELING -> currentView?.hideProgress3()
            else -> {}

        }
    }


    fun setLastAddress(address: String?) {
        this.lastAddress = address
    }

    /**
     * Starts two independent requests whose results may arrive in either order. A job-type error
     * is logged, while a profile error is dropped silently.
     */
    fun loadDashboard(context: Context?) {
        getDashBoardItems.loadJobTypes()
            .subscribe({
                currentView?.showJobTypes(it)
            }, { error -> Logger.error(error) })
            .addTo(disposables)


        getProfile.fetchCustomer()
            .subscribe({
                // The analytics user is set before the address is shown, and context may be null
                // when passed on.
                setFireBaseCustomerID.setAnalyticsUser(context)
                currentView?.showAddress(it.defaultAddress)
                // Takes lastAddress from the stored preferences rather than from the fetched
                // customer's defaultAddress, so the two can differ if the profile and the
                // preferences disagree.
                setLastAddress(valbenexPreferences.defaultAddress?.addressString)
            }, { })
            .addTo(disposables)

    }

}
