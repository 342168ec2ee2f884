/*
 * Exposes the plugins held by PlutoPluginManager's registry as LiveData, loading the list once
 * when the view model is constructed.
 */
package app.brirotec

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pluto.launcher.PlutoPluginManager
import com.ralvovio.plugin.Plugin

class PluginListViewModel(application: Application) : AndroidViewModel(application) {

    private val pluginsLiveData = MutableLiveData<List<Plugin>>()

    init {
        // postValue hands the list to the main thread later, so observers receive it after
        // construction, not right away.
        pluginsLiveData.postValue(
            PlutoPluginManager.pluginRegistry.getPlugins()
        )
    }

    fun getPlugins(): LiveData<List<Plugin>> = pluginsLiveData
}
