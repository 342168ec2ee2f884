/*
 * Keeps an Int-to-Int selection map that the lifecycle ViewModel retains across configuration
 * changes.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class SelectionViewModel : ViewModel() {
    val selections: MutableMap<Int, Int> = mutableMapOf()
}
