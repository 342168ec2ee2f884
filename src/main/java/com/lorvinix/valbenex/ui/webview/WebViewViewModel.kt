/*
 * Asks the session token repository for a token and subscribes to the reply; the injected
 * repository and preferences are its only state, and preferences change only on failure.
 */
package com.lorvinix.valbenex.ui.webview

import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import logging.Logger
import app.prefs.UserPrefs
import app.data2.SessionTokenRepository

@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val getSessionToken: SessionTokenRepository,
    private val valbenexPreferences: UserPrefs
) :
    BaseViewModel() {

    /**
     * A successful response is only logged. Any error also clears the stored
     * preferences.
     */
    fun fetchSessionToken() {
        // No scheduler is chosen here, so both callbacks run wherever the returned stream delivers
        // them.
        getSessionToken.fetchSessionToken()
            .subscribe(
                { response ->
                    Logger.log("acme s: $response")
                },
                { error ->
                    Logger.log("acme e: $error")
                    valbenexPreferences.clear()
                }
            )
    }
}
