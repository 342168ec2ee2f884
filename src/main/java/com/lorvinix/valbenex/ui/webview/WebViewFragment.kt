/*
 * Shows the URL and title from the navigation arguments in a WebView with JavaScript and DOM
 * storage on, and drives a progress bar from the load progress. mailto and tel links open external
 * apps rather than loading in the page. When the account-deletion success page loads, two
 * per-instance flags make it fetch a session token and publish the deletion event only once.
 * Separately, once progress passes 80, the flags make it reset navigation to the start destination
 * only once, clearing the back stack.
 */
package com.lorvinix.valbenex.ui.webview

import app.analytics3.BaseEvent
import app.analytics3.EventName
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import app.binding2.WebViewBinding
import events.EventBus
import webview.hilt.BindingFragmentBase
import webview.hilt.WebViewArgs as WebViewFragmentArgs
import javax.inject.Inject
import logging.Logger
import app.prefs.UserPrefs
import com.valbenex.app.R
import app.data2.SessionTokenRepository

@Instrumented
class WebViewFragment : BindingFragmentBase<WebViewViewModel, WebViewBinding>() {

    override val layoutId = R.layout.fragment_webview

    /**
     * Set on the first progress callback for the success page. It stops later callbacks for the
     * same page from fetching the token or publishing the event again.
     */
    private var deleteAccountSuccessSent = false
    /**
     * Guards navigation the same way, so the several progress callbacks past 80 cause only one
     * navigate call.
     */
    private var navigatedAfterDelete = false


    @Inject
    lateinit var preferences: UserPrefs

    @Inject
    lateinit var appConfig: SessionTokenRepository

    /**
     * ACTION_DIAL opens the dialer with the whole tel: URI filled in and does not place the call.
     * If no app can handle the intent, the failure is only logged.
     */
    private fun dialNumber(url: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Logger.e(ex.localizedMessage)
        }
    }

    private val webViewModel: WebViewViewModel by viewModels()

    override val viewModel: WebViewViewModel get() = webViewModel
    val args: WebViewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        setScreenTitle(args.title)
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            // Both overloads, the request-based one for API 24 and up and the string one, send the
            // URL through handleUrl. Returning true stops the WebView from loading mailto or tel
            // links itself.
            webViewClient = object : WebViewClient() {
                @RequiresApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString()
                    if (handleUrl(url)) return true
                    return super.shouldOverrideUrlLoading(view, request)
                }

                @Suppress("OverridingDeprecatedMember")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (handleUrl(url)) return true
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding.progressbar.progress = newProgress
                    // The bar hides once progress reaches 100.
                    binding.progressbar.isVisible = newProgress < 100

                    // The check is an exact, case-insensitive match on the whole URL, so an added
                    // query string or trailing slash would not match.
                    if (view.url.equals(
                            "https://order.yardly.example/delete-account/consumer/success",
                            ignoreCase = true
                        ) && !isDeleteAccountSuccessSent()
                    ) {
                        val vm = viewModel
                        vm.fetchSessionToken()
                        setDeleteAccountSuccessSent(true)
                        EventBus.publish(BaseEvent(EventName.EVENT_DELETE_ACCOUNT_SUCCESS))


                    }
                    // With progress callbacks of 60, 85 and 100 on the success page, the event
                    // fires at 60, navigation at 85, and the flag skips it at 100.
                    if ((newProgress) > 80 && view.url.equals(
                            "https://order.yardly.example/delete-account/consumer/success",
                            ignoreCase = true
                        ) && !isNavigatedAfterDelete()
                    ) {
                        navigateToStartDestination()
                        setNavigatedAfterDelete(true)

                    }
                }
            }

            loadUrl(args.url)
        }


    }

    fun setNavigatedAfterDelete(value: Boolean) {
        navigatedAfterDelete = value
    }

    fun isNavigatedAfterDelete(): Boolean = navigatedAfterDelete


    fun setDeleteAccountSuccessSent(value: Boolean) {
        deleteAccountSuccessSent = value
    }

    fun isDeleteAccountSuccessSent(): Boolean = deleteAccountSuccessSent


    /**
     * The view can be null after the fragment's view is destroyed; then the forced navController
     * call throws, and the NullPointerException is caught and logged.
     */
    private fun navigateToStartDestination() {
        try {
            val navController = view?.findNavController()
            navController?.let {
                // Set the graph to the desired start destination
                it.graph.apply {
                    setStartDestination(R.id.start_destination)
                    // Reassigning the graph is what applies the changed start destination to the
                    // controller.
                    it.graph = this
                }
            }
            val builder = NavOptions.Builder()
            val navOptions = builder.setEnterAnim(android.R.anim.slide_in_left)
                .setExitAnim(android.R.anim.slide_out_right)
                .setPopEnterAnim(android.R.anim.slide_in_left)
                .setPopExitAnim(android.R.anim.slide_out_right)
                .setPopUpTo(R.id.start_destination, true)
                .build()
            // Navigate to the start destination, clearing the back stack
            navController!!.navigate(R.id.start_destination, null, navOptions)
        } catch (ex: NullPointerException) {
            Logger.e(ex.localizedMessage)
        }

    }


    /**
     * This is a case-sensitive prefix match on "mailto" or "tel". A null URL or any other scheme
     * returns false so that the WebView loads it normally.
     */
    fun handleUrl(url: String?): Boolean {
        if (url?.startsWith("mailto") == true) {
            // Handle mailto link
            sendSupportEmail(url)
            return true
        } else if (url?.startsWith("tel") == true) {
            // Handle tel link
            dialNumber(url)
            return true
        }
        return false
    }

    private fun sendSupportEmail(messageBody: String?) {
        if (!messageBody.isNullOrEmpty()) {
            // Removes every "mailto:" occurrence, so "mailto:X" becomes recipient X.
            val sendTo = messageBody.replace("mailto:", "")
            val recipients = arrayOf(sendTo)
            val intent = Intent(Intent.ACTION_SENDTO)
            // The bare "mailto:" data limits matching apps to email clients; the recipient travels
            // in EXTRA_EMAIL instead.
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, recipients)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Yardly Support Request")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            try {
                startActivity(Intent.createChooser(intent, "Email Using"))
            } catch (ex: Exception) {
                Toast.makeText(requireContext(), "Could not find email client", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    companion object

}
