/*
 * Keeps a set of plugins for lookup by devIdentifier or copying out as a list.
 */
package app.brirotec

import com.ralvovio.plugin.Plugin

class PluginRegistry {
    private val plugins = mutableSetOf<Plugin>()

    fun findByIdentifier(identifier: String): Plugin? {
        return plugins.find { it.devIdentifier == identifier }
    }

    fun getPlugins(): List<Plugin> {
        // A fresh list is returned, so edits by callers leave the registry's set untouched.
        val plugins = mutableListOf<Plugin>()
        plugins.addAll(this.plugins)
        return plugins
    }
}
