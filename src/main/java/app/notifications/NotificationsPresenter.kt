/*
 * Loads the user's notifications, caches them and routes a tapped notification to the right screen
 * on the attached NotificationsView. loadNotifications either reuses the cached list or fetches a
 * fresh one from the repository, replaces the cache and passes it to showNotifications. That
 * method picks between the list and an empty state. openNotification branches on the action type
 * and, for custom quotes and reorders, on the job type string. Every view call goes through
 * viewOf()?, so with no view attached the call is skipped and nothing is shown.
 */
package app.notifications

import app.di.factory.DisposableValueHolder
import app.notification.model.Notification2
import app.notification.model.NotificationAction
import app.notify.NotificationRepository
import com.valbenex.app.error.PMException
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import com.valbenex.common.base.JobType
import contract.NotificationsView
import javax.inject.Inject

class NotificationsPresenter @Inject constructor(private val getNotification: NotificationRepository,
                             private val firebaseRemoteConfig: RemoteConfigSource)
    : DisposableValueHolder<NotificationsView>(){

    /**
     * Holds the last successful fetch. Only the success callback in loadNotifications fills it,
     * and later calls reuse it unless they force a refresh.
     */
    private val notifications = mutableListOf<Notification2>()

    private fun showNotifications(){
        // An empty fetch result shows the fixed empty-state message instead of an empty list.
        if(notifications.isEmpty())
            viewOf()?.showEmptyState("There are no notifications for now!")
        else
            viewOf()?.showNotifications(notifications)
    }

    /**
     * The job type comes from jobDetails. When jobDetails or its jobId is null, the haulaway,
     * driveway sealing and COMPLETED branches open nothing. VIEW_JOB still navigates and passes
     * the null id through.
     */
    fun openNotification(notification: Notification2){
        when(notification.actionType){
            NotificationAction.VIEW_JOB -> {
                viewOf()?.navigateToJobDetails(notification.jobDetails?.jobId)
            }
            NotificationAction.REVIEW_CUSTOM_QUOTE->{
                // "haulaway" and the driveway sealing apiName open legacy quote screens, with an
                // empty string standing in for a missing shortId or requestedDate. Any other job
                // type, including null, sends the whole notification to openVelreRo.
                when(notification.jobDetails?.jobType) {
                    "haulaway"->{
                        notification.jobDetails?.jobId?.let {
                            viewOf()?.openLegacyCustomQuote(it,notification.jobDetails?.shortId ?: "",notification.jobDetails?.requestedDate ?: "")
                        }
                    }
                    JobType.DRIVEWAYSEALING.apiName->{
                        notification.jobDetails?.jobId?.let {
                            viewOf()?.openLegacyCustomQuoteAlt(it,notification.jobDetails?.shortId ?: "",notification.jobDetails?.requestedDate ?: "")
                        }
                    }
                    else ->{
                        viewOf()?.openVelreRo(notification)
                    }
                }
            }

            NotificationAction.COMPLETED->{
                notification.jobDetails?.jobId?.let {
                    viewOf()?.openCompletedJob(it)
                }
            }

            NotificationAction.REORDER_JOB ->{
                // Some types are matched by literal strings and others by JobType apiName. A null
                // or unlisted job type matches no branch, so the tap opens nothing. Gutter and
                // salting share openLandingScreen, which takes the JobType.
                when(notification.jobDetails?.jobType){
                    "mowz" -> {
                        viewOf()?.openMowzLanding()
                    }
                    "elmow" -> {
                        viewOf()?.openElectricMowingLanding()
                    }
                    JobType.SNOW_SHOVELING.apiName -> {
                        viewOf()?.openMelnoTixOrder()
                    }
                    JobType.SNOW_BLOWING.apiName -> {
                        viewOf()?.openTorvoDorOrder()
                    }
                    "valbenex" -> {
                        viewOf()?.openValbenexOrder()
                    }
                    "leavz" -> {
                        viewOf()?.openLeavzLanding()
                    }
                    "mulch" -> {
                        viewOf()?.openMulchLanding()
                    }
                    "drivewaysealing" -> {
                        viewOf()?.openDrivewaySealing()
                    }
                    "taltenor" -> {
                        viewOf()?.openTaltenorLanding()
                    }
                    "customquote" -> {
                        viewOf()?.openCustomQuote()
                    }
                    "fertilizing" -> {
                        viewOf()?.openFertilizing()
                    }
                    "trimming" -> {
                        viewOf()?.openTrimming()
                    }
                    "haulaway" -> {
                        viewOf()?.openHaulAway()
                    }
                    "gutter" -> {
                        viewOf()?.openLandingScreen(JobType.GUTTER)
                    }
                    "daltemex" -> {
                        viewOf()?.openDalteMex()
                    }
                    JobType.PET_WASTE.apiName -> {
                        viewOf()?.openPetWaste()
                    }
                    JobType.FIREWOOD.apiName -> {
                        viewOf()?.openFirewoodLanding()
                    }
                    JobType.SPRINKLER.apiName -> {
                        viewOf()?.openSprinklerLanding()
                    }
                    JobType.MELRORIX.apiName -> {
                        viewOf()?.openMelrorixLanding()
                    }
                    JobType.AERIAL_PHOTOGRAPHY.apiName -> {
                        viewOf()?.openAerialPhotographyLanding()
                    }
                    JobType.SALTING.apiName -> {
                        viewOf()?.openLandingScreen(JobType.SALTING)
                    }
                }
            }

            NotificationAction.EXTERNAL_LINK->{
                // A notification with no URL still calls openWebPage, with an empty string.
                viewOf()?.openWebPage(notification.actionUrl?:"")
            }
            // A notification without an action opens nothing.
            NotificationAction.ACTION_NONE->{}
        }
    }

    /**
     * With a non-empty cache and forceRefresh false, nothing is fetched. Otherwise the cache is
     * refetched. A failure shows the PMException userMessage, else the throwable's message, else
     * "Unknown Error", and leaves the cache as it was.
     */
    fun loadNotifications(forceRefresh: Boolean = false){
        if(notifications.isNotEmpty() && !forceRefresh)
            showNotifications()
        else
            getNotification.fetchNotifications()
                .doOnSubscribe {
                    // Progress appears when the subscription starts. doFinally hides it again
                    // after success, error or disposal.
                    viewOf()?.showProgress()
                }
                .doFinally {
                    viewOf()?.hideProgress()
                }.subscribe({ data ->
                    notifications.clear()
                    // The cache is cleared before this call, so a refresh replaces the list
                    // instead of appending duplicates.
                    notifications.addAll(data)
                    showNotifications()

                }, { e ->
                    viewOf()?.showError(if (e is PMException) e.userMessage else e.message ?: "Unknown Error")
                })
    }

}
