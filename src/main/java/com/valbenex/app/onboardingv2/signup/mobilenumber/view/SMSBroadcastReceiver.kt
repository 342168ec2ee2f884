/*
 * Receives SMS Retriever broadcasts and passes a one-time code, or a timeout, to whichever
 * OtpListener is currently set. When the status is SUCCESS, it takes the first run of five digits
 * from the message text and reports it. Status code 15 reports onTimeout. Any other status, or a
 * broadcast with no status, is ignored.
 */
package com.valbenex.app.onboardingv2.signup.mobilenumber.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SMSBroadcastReceiver : BroadcastReceiver() {

    interface OtpListener {
        fun onTimeout()
        fun onCodeReceived(code: String)
    }

    /**
     * While this is null, both outcomes are dropped silently.
     */
    private var listener: OtpListener? = null

    fun setOtpListener(otpListener: OtpListener?) {
        listener = otpListener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status =
                extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras!![SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    // The code is the first run of five digits in the message
                    val p = Pattern.compile("\\d{5}")
                    val m = p.matcher(message)
                    // For "Code 1234567", the first match is "12345". A message with no five
                    // consecutive digits produces no callback.
                    if (m.find()) {
                        listener?.let {
                            it.onCodeReceived(m.group(0))
                        }
                    }
                }
                // Retrieval timed out
                15 -> {
                    listener?.onTimeout()
                }
            }
        }
    }
}
