/*
 * Keeps one FirewoodOrderFlow alive across configuration changes, so order state survives screen
 * rebuilds.
 */
package firewood.order

import androidx.lifecycle.ViewModel

class FirewoodOrderViewModel : ViewModel() {
    val flow = FirewoodOrderFlow()
}
