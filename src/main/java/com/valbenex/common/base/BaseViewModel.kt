/*
 * Holds state shared by screen view models: error text, a dialog error, navigation commands,
 * messages, a loading flag and Rx disposables released when the view model is cleared.
 */
package com.valbenex.common.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.navigation.event.NavEvent
import app.util2.SingleLiveEvent as LiveData2

abstract class BaseViewModel : ViewModel(), LifecycleObserver {
    companion object {
        private val TAG = BaseViewModel::class.java.simpleName
    }

    val disposables = io.reactivex.disposables.CompositeDisposable()

    // Error
    private val errorMessageData = MutableLiveData<String?>()
    /**
     * showError and clearError write this with setValue, so both must run on the main thread.
     */
    val errorMessage: MutableLiveData<String?>
        get() = errorMessageData

    val commands = LiveData2<NavEvent>()
    val messages = LiveData2<String>()
    val progressMessages = LiveData2<String>()

    /**
     * Updated with postValue, so showDialog and clearDialog can be called from any thread; null
     * means no dialog.
     */
    private val dialogData = MutableLiveData<FunnelError?>()
    val dialogLiveData: LiveData<FunnelError?>
        get() = dialogData

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    fun clearDialog() {
        dialogData.postValue(null)
    }

    fun postCommand(command: NavEvent) = commands.postValue(command)

    fun clearError() {
        errorMessageData.value = null
    }

    fun showError(error: String) {
        errorMessageData.value = error
    }

    fun showDialog(funnelError: FunnelError) {
        dialogData.postValue(funnelError)
    }

    fun showMessage(message: String) {
        messages.postValue(message)
    }

    override fun onCleared() {
        super.onCleared()
        timber.log.Timber.d("on clear of $this")
        // Disposing cancels every subscription added to disposables.
        disposables.dispose();
        disposables.clear();
    }
}
