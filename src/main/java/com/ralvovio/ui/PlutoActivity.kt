package com.ralvovio.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows one developer tool, named by the "pluginIdentifier" extra (PlutoPluginManager.launchPlugin).
 */
class PlutoActivity : AppCompatActivity()
