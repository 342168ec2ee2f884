package app.notify

import app.di.factory.ResponseErrorTransformer
import app.notification.model.Notification
import app.prefs.UserPrefs
import com.valbenex.app.services.NotificationService
import io.reactivex.Observable
import threading.SchedulerProvider
import uithread.MainSchedulerProvider

class NotificationRepository(
    private val notificationService: NotificationService,
    private val valbenexPreferences: UserPrefs,
) {
    /**
     * Runs the request on the io scheduler and delivers on the main thread, passing it through
     * ResponseErrorTransformer.
     */
    fun fetchNotifications(): Observable<ArrayList<Notification>> {
        // The customer id is read on each call, not at construction.
        val customerId = valbenexPreferences.customerId
        return notificationService.getNotification(customerId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(MainSchedulerProvider.mainThread())
            .compose(ResponseErrorTransformer<ArrayList<Notification>>())
    }
}
