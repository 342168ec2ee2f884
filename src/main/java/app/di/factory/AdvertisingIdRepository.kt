/*
 * Reads the device's advertising id through Google Play services on an IO thread, delivers it on
 * the main thread and keeps a non-empty copy in UserPrefs.aaid. DeviceHeadersInterceptor later
 * sends that stored value as the AAID header. Nothing is stored when the lookup fails or yields an
 * empty id.
 */
package app.di.factory

import android.app.Application
import app.prefs.UserPrefs
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.valbenex.app.error.PMException
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import javax.inject.Inject

class AdvertisingIdRepository @Inject constructor(private val app: Application, val preferenceManager: UserPrefs) {

    private fun emitAdvertisingId(repository: AdvertisingIdRepository, emitter: io.reactivex.SingleEmitter<String>) {
        try {
            // getAdvertisingIdInfo blocks, which is why fetchAdvertisingId subscribes this work on
            // Schedulers.io().
            val advertisingIdInfo: AdvertisingIdClient.Info? = AdvertisingIdClient.getAdvertisingIdInfo(repository.app);
            if (advertisingIdInfo != null)
                // A null id becomes an empty string, which still emits success but is skipped by
                // the doOnSuccess write.
                emitter.onSuccess(advertisingIdInfo.id.orEmpty())
            else
                emitter.onError(PMException(-1))
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Only the missing Play services case is mapped here; other exceptions thrown inside
            // Single.create reach the emitter as errors through RxJava itself.
            emitter.onError(PMException(-1))
        }
    }

    /**
     * Returns a source which either emits the advertising id or an error. A non-empty id is also
     * stored in preferenceManager.aaid.
     */
    fun fetchAdvertisingId(): io.reactivex.Single<String> {
        // doOnSuccess sits after observeOn, so the preference write runs on the main thread;
        // nothing happens until something subscribes.
        return io.reactivex.Single.create<String> { emitter -> emitAdvertisingId(this, emitter) }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess { advertisingId ->
                    if (!advertisingId.isNullOrEmpty()) {
                        preferenceManager.aaid = advertisingId!!
                    }
                }
    }


}
