package webview.hilt

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Navigation arguments of the web view destination: the page [url] to load and the screen [title].
 */
data class WebViewArgs(
    val url: String,
    val title: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgs {
            bundle.setClassLoader(WebViewArgs::class.java.classLoader)
            val url = requireNotNull(bundle.getString("url")) { "Argument \"url\" is missing" }
            val title = requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing" }
            return WebViewArgs(url, title)
        }
    }
}
