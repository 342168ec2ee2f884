package com.ralvovio.plugin

import androidx.appcompat.app.AppCompatActivity

/**
 * Lists the installed developer tools (PlutoPluginManager.launchPlugin with no identifier).
 */
class PluginSelectorActivity : AppCompatActivity()
