/*
 * Tracks an active flag that starts false and only this class can set.
 */
package app.pluto.launcher

class PlutoPluginState {

    var isActive = false
        private set
}
