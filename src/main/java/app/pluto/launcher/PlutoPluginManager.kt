/*
 * Keeps app-wide plugin state in a singleton and launches plugin screens from the application
 * context. A null identifier opens the plugin selector, and a registered identifier opens
 * PlutoActivity with that identifier and bundle. An unknown identifier only shows a toast.
 * application must be assigned before launchPlugin is called.
 */
package app.pluto.launcher

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import config.PluginConfig
import app.brirotec.PluginRegistry
import app.extensions.showToast
import app.state.SealedState
import app.state.Utils
import app.util2.SingleLiveEvent
import com.ralvovio.plugin.PluginSelectorActivity
import com.ralvovio.ui.PlutoActivity

object PlutoPluginManager {
    /**
     * If this is read before it is assigned, launchPlugin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    val appLifecycleEvents = SingleLiveEvent<SealedState>()
    val pluginState = PlutoPluginState()

    fun resetAppLifecycle() {
        appLifecycleEvents.postValue(SealedState.Initial)
    }

    /**
     * Only this object can assign it; reading it before then throws.
     */
    lateinit var appLifecycle: LiveData<Utils>
        private set

    val pluginRegistry = PluginRegistry()

    val pluginConfig: PluginConfig? = null

    fun launchPlugin(identifier: String? = null, bundle: Bundle? = null) {
        if (identifier == null) {
            application.applicationContext.apply {
                val intent = Intent(this, PluginSelectorActivity::class.java)
                // NEW_TASK is needed because the activity is started from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                application.applicationContext.startActivity(intent)
            }
        } else {
            if (pluginRegistry.findByIdentifier(identifier) != null) {
                application.applicationContext.apply {
                    val intent = Intent(this, PlutoActivity::class.java)
                    // This assignment replaces any earlier flags, and NEW_TASK is added
                    // afterwards.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("pluginIdentifier", identifier)
                    intent.putExtra("pluginBundle", bundle)
                    application.applicationContext.startActivity(intent)
                }
            } else {
                // Nothing is launched for an identifier the registry does not know.
                application.applicationContext.showToast(
                    "Plugin [$identifier] not installed",
                )
            }
        }
    }
}
