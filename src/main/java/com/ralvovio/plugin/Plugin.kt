package com.ralvovio.plugin

/**
 * A developer tool that the plugin registry holds, found by its identifier.
 */
abstract class Plugin(val devIdentifier: String)
