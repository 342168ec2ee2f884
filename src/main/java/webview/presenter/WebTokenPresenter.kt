/*
 * Turns an incoming Intent into a URL for the LoginView. When the intent asks for it, the
 * presenter first fetches a web token and appends it with the stored customer id as query
 * parameters. Otherwise it passes the URL straight through. Each view call is skipped when no view
 * is attached, and the token request is tracked in disposables.
 */
package webview.presenter

import android.content.Intent
import an.WebTokenUseCase
import app.di.factory.DisposableValueHolder
import app.login.view.LoginView
import app.media2.addTo
import app.prefs.UserPrefs
import com.valbenex.app.error.PMException
import com.valbenex.app.webview.view.WebViewActivity
import javax.inject.Inject

class WebTokenPresenter @Inject constructor(
        private val getWebToken: WebTokenUseCase,
        private val preferenceManager : UserPrefs
) : DisposableValueHolder<LoginView>() {

    fun retry(){
        value?.clearFields()
    }

    public fun handleIntent(intent: Intent) {
        // Without a URL extra, the intent is ignored.
        val url = intent.getStringExtra(WebViewActivity.getUrlsKey()) ?: return
        val appendToken = intent.getBooleanExtra(WebViewActivity.getAppendTokenKey(), false)

        if (appendToken) {
            val disposable = getWebToken.getWebToken()
                    .doOnSubscribe { value?.showProgress() }
                    .doOnTerminate { value?.hideProgress() }
                    .subscribe(
                            {
                                val token = it.webToken
                                val userId = preferenceManager.customerId
                                // With url "u", token "t" and customer id 7, this yields
                                // u?token=t&user_id=7.
                                value?.showHint(
                                      url + "?token=" + token + "&user_id=" + userId)
                            },
                            { value?.showErrorWithRetry(it as? PMException ?:  PMException(-1)) { value?.clearFields()} }
                    )

            disposable.addTo(disposables)
        }
        else {
            value?.showHint(url)
        }
    }
}
