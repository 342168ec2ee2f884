/*
 * Shows a web page inside a WebView with a progress bar, a retry button and a help menu, driven by
 * an injected presenter. start() puts the URL and the append-token flag into the launching intent,
 * and onCreate attaches the presenter and passes it that intent. The presenter then calls back
 * through the LoginView methods: showHint loads a URL, showError returns a URL to the caller and
 * closes, and clearFields just closes. Every close and back press plays the same exit animation.
 */
package com.valbenex.app.webview.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valbenex.app.R
import dialog.DialogActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.WebViewScreenBinding
import help.openHelpCenter
import javax.inject.Inject
import app.login.view.LoginView
import webview.presenter.WebTokenPresenter

/**
 * Hilt generates Hilt_WebViewActivity on top of DialogActivity, and the presenter field is
 * injected during super.onCreate, so it is ready for the rest of onCreate.
 */
@AndroidEntryPoint(DialogActivity::class)
class WebViewActivity : Hilt_WebViewActivity(), LoginView {
    companion object {
        private val extraUrlsKey = "EXTRAURLS"
        private val extraAppendTokenKey = "EXTRA_APPEND_TOKEN"

        /**
         * Start new webview with url and append token
         */
        fun start(context: Context, url: String, appendToken: Boolean = false) {
            // The enter animation is applied only when context is an Activity; with any other
            // Context the activity still starts but the override is skipped.
            context.startActivity(
                Intent(
                    context,
                    WebViewActivity::class.java
                ).also {
                    it.putExtra(getUrlsKey(), url)
                    it.putExtra(getAppendTokenKey(), appendToken)
                })
            (context as? Activity)?.overridePendingTransition(R.anim.open_enter_anim, R.anim.enter_anim)
        }

        /**
         * The same key names the incoming URL extra and the URL extra in the result intent that
         * returnUrl sets.
         */
        fun getUrlsKey() = extraUrlsKey
        fun getAppendTokenKey() = extraAppendTokenKey
    }

    @Inject
    lateinit var presenter: WebTokenPresenter
    private lateinit var binding: WebViewScreenBinding

    /**
     * The result has to be set before finish() so the caller receives RESULT_OK with this URL.
     */
    override fun showError(url: String) {
        returnUrl(url)
        finish()
    }

    private fun returnUrl(url: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(getUrlsKey(), url))
    }

    /**
     * Every finishing path, including showError and clearFields, goes through here, so each one
     * gets the exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
    }

    override fun clearFields() {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The on-screen button and the toolbar Up item both call presenter.retry().
        binding.button.setOnClickListener {
            onHomeClicked(it)
        }

        // The view is attached before handleIntent so that callbacks made while the intent is
        // handled reach this activity.
        presenter.attachView(this)
        presenter.handleIntent(intent)
    }

    private fun onHomeClicked(view: View) {
        presenter.retry()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.web_view_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with attachView in onCreate, so the presenter holds no view after
        // destruction.
        presenter.detachView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun showHint(url: String) {
        // Plain WebViewClient keeps link navigation inside this WebView, and DOM storage is
        // enabled for pages that need it.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.domStorageEnabled = true
        binding.webView.loadUrl(url)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // The bar stays visible below 100 and hides at 100; for example, progress 40 shows
                // it at 40 and progress 100 hides it.
                binding.progressBar.visibility =
                    if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.helpMenuItem -> {
                openHelpCenter(this)
                true
            }

            item.itemId == android.R.id.home -> {
                presenter.retry()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
