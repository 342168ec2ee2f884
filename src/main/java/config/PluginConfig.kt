package config

/**
 * The developer tools' configuration (PlutoPluginManager.pluginConfig).
 */
class PluginConfig
