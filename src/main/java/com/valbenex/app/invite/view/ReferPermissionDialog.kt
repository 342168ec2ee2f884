/*
 * Asks the user whether contacts may be synced for referrals, with a tappable privacy-policy link
 * in the message that opens in a web view. Allow and Deny each close the dialog, publish a
 * matching analytics event and pass true or false to the callback given at construction.
 */
package com.valbenex.app.invite.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialog

import com.newrelic.agent.android.instrumentation.Instrumented
import app.analytics3.CustomEvent
import app.analytics3.EventName
import databinding.ReferPermissionBinding
import events.EventBus
import com.valbenex.app.webview.view.WebViewActivity

@Instrumented
class ReferPermissionDialog(context: Context, themeResId: Int, private val onResultCallback: (Boolean) -> Unit) :
    AppCompatDialog(context, themeResId) {

    private val binding = ReferPermissionBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(binding.root)
    }

    /**
     * The window width is set to fill the screen before showing. The button listeners and the
     * message span are set again on every call to show.
     */
    override fun show() {
        Log.d("InviteDebug", "show Permission")
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.show()
        binding.allowButton.setOnClickListener {
            onAllowClicked(it)
        }

        binding.denyButton.setOnClickListener {
            onDenyClicked(it)
        }

        val spannable = SpannableString("Acme Gardens can help you to refer friends and family if you allow us to sync your contacts. See Privacy Policy for more info.")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(context, "https://order.example/web_order/policy")
            }
        }
        // The span covers the fixed character offsets 97 to 111 of the message. These offsets must
        // change whenever the message text changes, or the link lands on the wrong characters, and
        // setSpan throws if the range runs past the end.
        spannable.setSpan(
            clickableSpan,
            97,
            111,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod passes taps to the clickable span, and the transparent highlight
        // hides the press shading.
        binding.messageText.let {
            it.text = spannable
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor = Color.TRANSPARENT
        }

    }

    /**
     * The dialog is dismissed before the event is published and the callback runs.
     */
    private fun onAllowClicked(view: View?) {
        dismiss()
        EventBus.publish(CustomEvent(EventName.EVENT_INVITE_REFER_ALLOW))
        onResultCallback(true)
    }

    private fun onDenyClicked(view: View?) {
        dismiss()
        EventBus.publish(CustomEvent(EventName.EVENT_INVITE_REFER_DISALLOW))
        onResultCallback(false)
    }
}
