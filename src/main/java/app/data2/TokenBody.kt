package app.data2

import com.google.gson.annotations.SerializedName

/**
 * Body of CustomerService.updatePushToken: the device's push token. It stood nested in
 * PushTokenRepository, which needs Firebase Messaging; on its own the API interface compiles
 * without that library.
 */
data class TokenBody(@SerializedName("google_token") val google_token: String? = null)
