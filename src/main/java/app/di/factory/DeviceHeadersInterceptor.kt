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
            val version = pInfo?.versionName ?: "Could not fetch version."

            val requestBuilder = original.i().
                    d("Device-Type", "2").
                    d("App-Version", version)
                    .d("Os-Version", Build.VERSION.SDK_INT.toString())
                    .d("Device-Name", Build.MODEL).
                    d("TimeZone", TimeZone.getDefault().id).
                    f(original.h(), original.a())

            val androidId = Settings.Secure.getString(context.contentResolver,
                    Settings.Secure.ANDROID_ID)
            if (!androidId.isNullOrEmpty())
                requestBuilder.d("Android-Id", androidId)

            val aaid = preferencesManager.aaid
            if (aaid.isNotEmpty()) {
                requestBuilder.d("AAID", aaid)
            }

            val customerId = preferencesManager.customerId
            if (customerId.isNotEmpty()) {
                requestBuilder.d("Customer-Id", customerId)
                requestBuilder.d("User-Id", customerId)

            }

            val request = requestBuilder.b()
            return chain.a(request)
        }
    }
