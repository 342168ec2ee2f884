/*
 * Keeps one MelrorixRequest alive for as long as this ViewModel, across configuration changes.
 */
package melrorix

import androidx.lifecycle.ViewModel

class MelrorixViewModel : ViewModel() {

    val form = MelrorixRequest()
}
