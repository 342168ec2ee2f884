/*
 * Sends the device's push token to the customer service for the stored customer id. syncPushToken
 * takes the caller's token or, without one, waits for Firebase's current token, then makes one
 * update call, running on the IO scheduler and delivering on the Android main thread.
 */
package app.data2

import javax.inject.Inject
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.valbenex.app.error.PMException
import com.valbenex.app.services.CustomerService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import app.prefs.UserPrefs

class PushTokenRepository @Inject constructor(
    val customerService: CustomerService,
    val valbenexPreferences: UserPrefs
) {

    fun syncPushToken(token: String? = null): Completable {
        // Nothing to sync while no customer is stored
        if (valbenexPreferences.customerId.isBlank()) return Completable.complete()

        // Reads the customer id when the update runs, not when syncPushToken was called.
        val updateToken: (String) -> Completable = {
            customerService
                .updatePushToken(valbenexPreferences.customerId, TokenBody(it))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        return createPushTokenSource(token)
            .flatMapCompletable(updateToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun createPushTokenSource(token: String?) = Single.create<String> { emitter ->
        emitPushToken(token, emitter)
    }

    // Uses the given token, or asks Firebase for the current one
    private fun emitPushToken(token: String?, emitter: SingleEmitter<String>) {
        if (null == token) {
            // The Single stays pending until Firebase calls this listener.
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                handleTokenResult(emitter, it)
            }
        } else {
            emitter.onSuccess(token)
        }
    }

    private fun handleTokenResult(emitter: SingleEmitter<String>, task: Task<String>) {
        if (!task.isSuccessful) {
            Logger.error(task.exception)
            // Failures are logged, then surface as a PMException with code -1 built from the
            // task's exception text.
            emitter.onError(PMException(-1, task.exception.toString()))
            return
        }

        // A null result is sent as an empty token.
        emitter.onSuccess(task.result ?: "")
    }

}
