/*
 * Loads the notifications for the stored customer. The request runs on the io scheduler, results
 * arrive on the main thread, and the stream passes through ResponseErrorTransformer.
 */
package app.notify

import app.di.factory.ResponseErrorTransformer
import app.notification.model.Notification2
import app.prefs.UserPrefs
import com.valbenex.app.services.NotificationService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val notificationService: NotificationService,
    private val valbenexPreferences: UserPrefs,
) {
    fun fetchNotifications(): Observable<ArrayList<Notification2>> {
        // The customer id is read on each call, so a changed preference applies to the next fetch.
        val customerId = valbenexPreferences.customerId
        return notificationService.getNotification(customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(ResponseErrorTransformer<ArrayList<Notification2>>())
    }
}
