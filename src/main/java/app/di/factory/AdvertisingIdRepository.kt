package app.di.factory

import android.app.Application
import app.prefs.UserPrefs
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.valbenex.app.error.PMException
import v3.a_2

class AdvertisingIdRepository(private val app: Application, val preferenceManager: UserPrefs) {

    private fun emitAdvertisingId(repository: AdvertisingIdRepository, emitter: io.reactivex.x_2<String>) {
        try {
            val advertisingIdInfo: a_2.a_3? = a_2.b(repository.app);
            if (advertisingIdInfo != null)
                emitter.onSuccess(advertisingIdInfo.a())
            else
                emitter.onError(PMException(-1))
        } catch (e: GooglePlayServicesNotAvailableException) {
            emitter.onError(PMException(-1))
        }
    }

    /**
     * Returns a source which either emits the advertising id or an error. A non-empty id is also
     * stored in preferenceManager.aaid.
     */
    fun fetchAdvertisingId(): io.reactivex.w_2<String> {
        return io.reactivex.w_2.d<String> { emitter -> emitAdvertisingId(this, emitter) }.w(rq.a_2.b())
                .s(vp.a_2.a()).i { advertisingId ->
                    if (!advertisingId.isNullOrEmpty()) {
                        preferenceManager.aaid = advertisingId!!
                    }
                }
    }


}
