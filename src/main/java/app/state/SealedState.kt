/*
 * Sealed state type; Initial is a singleton case carrying no data.
 */
package app.state

sealed class SealedState {
    object Initial: SealedState()
}
