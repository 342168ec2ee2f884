/*
 * OkHttp interceptor that copies each outgoing request, adds device and user headers and passes it
 * on down the chain. Device type, app version, SDK level, model and time zone are set on every
 * request. Android-Id, AAID and the customer id headers are added only when their values are
 * non-empty. The AAID value is the one AdvertisingIdRepository stores in UserPrefs.
 */
package app.di.factory

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.prefs.UserPrefs
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.TimeZone

@Instrumented
class DeviceHeadersInterceptor(private val context: Context, private val preferencesManager: UserPrefs) : okhttp3.Interceptor {
        override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
            val original = chain.request()

            var pInfo: PackageInfo? = null
            try {
                pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // If the package lookup fails, the App-Version header carries this fallback text
            // instead of being left out.
            val version = pInfo?.versionName ?: "Could not fetch version."

            // header() replaces any header of the same name already on the request, so these
            // values override ones set by callers; method(original.method, original.body) keeps
            // the verb and body.
            val requestBuilder = original.newBuilder().
                    header("Device-Type", "2").
                    header("App-Version", version)
                    .header("Os-Version", Build.VERSION.SDK_INT.toString())
                    .header("Device-Name", Build.MODEL).
                    header("TimeZone", TimeZone.getDefault().id).
                    method(original.method, original.body)

            val androidId = Settings.Secure.getString(context.contentResolver,
                    Settings.Secure.ANDROID_ID)
            if (!androidId.isNullOrEmpty())
                requestBuilder.header("Android-Id", androidId)

            val aaid = preferencesManager.aaid
            if (aaid.isNotEmpty()) {
                requestBuilder.header("AAID", aaid)
            }

            // The same customer id goes out under two names, Customer-Id and User-Id; an empty id
            // adds neither.
            val customerId = preferencesManager.customerId
            if (customerId.isNotEmpty()) {
                requestBuilder.header("Customer-Id", customerId)
                requestBuilder.header("User-Id", customerId)

            }

            val request = requestBuilder.build()
            return chain.proceed(request)
        }
    }
