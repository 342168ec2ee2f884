/*
 * Holds one observable message. setMessage assigns LiveData.value, so it must be called on the
 * main thread.
 */
package app.state2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MessageViewModel : ViewModel() {
    val message = MutableLiveData<String>()

    val getMessage: LiveData<String>
        get() = message

    fun setMessage(value: String?) {
        message.value = value
    }
}
