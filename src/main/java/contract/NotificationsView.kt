/*
 * Lists the calls a presenter makes on the notifications screen. showNotifications, showEmptyState
 * and showError decide what the list area shows, and each remaining method opens one destination.
 */
package contract

import app.di.factory.MvpView
import app.notification.model.Notification2
import com.valbenex.common.base.JobType

/**
 * The notifications inbox as NotificationsPresenter drives it (NotificationFragment): the list, its empty and error
 * states, and the screens a notification's action opens.
 */
interface NotificationsView : MvpView {
    fun showNotifications(listOfNotification: List<Notification2>)
    fun showEmptyState(message: String)
    fun showError(errorMessage: String)
    /**
     * jobId is nullable here, unlike in openCompletedJob, so implementations must handle a missing
     * id.
     */
    fun navigateToJobDetails(jobId: String?)
    fun openWebPage(externalUrl: String)
    fun openCompletedJob(jobId: String)
    /**
     * Takes the whole notification rather than an id, so the screen reads what it needs from it.
     */
    fun openVelreRo(notification: Notification2)
    fun openLegacyCustomQuote(id: String, shortID: String, requestedDate: String)
    fun openLegacyCustomQuoteAlt(id: String, shortID: String, requestedDate: String)
    /**
     * The only landing opener keyed by a JobType; each opener below targets one fixed service.
     */
    fun openLandingScreen(jobType: JobType)
    fun openValbenexOrder()
    fun openTorvoDorOrder()
    fun openMelnoTixOrder()
    fun openFertilizing()
    fun openFirewoodLanding()
    fun openTaltenorLanding()
    fun openPetWaste()
    fun openSprinklerLanding()
    fun openMulchLanding()
    fun openTrimming()
    fun openDalteMex()
    fun openAerialPhotographyLanding()
    fun openElectricMowingLanding()
    fun openCustomQuote()
    fun openDrivewaySealing()
    fun openHaulAway()
    fun openMowzLanding()
    fun openMelrorixLanding()
    fun openLeavzLanding()
}
