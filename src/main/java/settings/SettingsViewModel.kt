/*
 * Builds the settings item list once at creation and exposes it as read-only LiveData, along with
 * a single-shot close event raised by reset requests.
 */
package settings

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.SingleLiveEvent
import list.PlutoBottomSheetBase

class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    private val itemsLiveData = MutableLiveData<List<PlutoBottomSheetBase>>()
    private val closeEvent = SingleLiveEvent<Boolean>()

    init {
        loadItems(getApplication())
    }

    private fun loadItems(context: Context?) {
        // With a null context the list is never posted, so observers receive nothing.
        context ?: return
        val list = arrayListOf<PlutoBottomSheetBase>().apply {
            // The overlay entry appears only from API 23, the level at which the overlay
            // permission is requested at runtime.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                add(SettingsEasyAccessEntity())
            }
            add(
                SettingsToggleEntity(label = "mode")
            )
            add(
                SettingsToggleEntity(label = "handed")
            )
            add(
                SettingsResetEntity()
            )
        }
        // postValue delivers later on the main thread, so observers get the list after init has
        // returned.
        itemsLiveData.postValue(list)
    }

    /**
     * The upcast hides the mutable type, so callers cannot set items.
     */
    fun getItems() = itemsLiveData as LiveData<List<PlutoBottomSheetBase>>

    fun getCloseEvent() = closeEvent

    fun onResetRequested() {
        closeEvent.postValue(true)
    }
}
