/*
 * Holds two SingleLiveEvent streams, one of Shareable and one of ShareAction, fed by the post
 * methods through postValue and exposed to observers only as read-only LiveData.
 */
package app.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.util2.SingleLiveEvent

class ShareViewModel : ViewModel() {

    private val _shareables = SingleLiveEvent<Shareable>()
    val shareables: LiveData<Shareable>
        get() = _shareables

    private val _actions = SingleLiveEvent<ShareAction>()
    val actions: LiveData<ShareAction>
        get() = _actions

    fun postAction(action: ShareAction) {
        _actions.postValue(action)
    }

    fun postShareable(shareable: Shareable) {
        _shareables.postValue(shareable)
    }
}
