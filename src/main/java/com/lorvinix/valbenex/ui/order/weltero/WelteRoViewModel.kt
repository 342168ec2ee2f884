/*
 * Holds the notes-and-photos state for an order draft and saves it. Photos sit in an observable
 * list of image items, and each item carries a callback that removes it. maxPhotoCount starts at
 * 2, is replaced by the configured value on success, and is reset to 2 on error. On next, the
 * notes and photo URLs are copied into the draft and sent through UpdateQuote. Success posts a
 * navigation command to the time chooser; error posts a message.
 */
package com.lorvinix.valbenex.ui.order.weltero

import android.annotation.SuppressLint
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.JobType
import com.valbenex.common.base.Resource
import configuration.GetConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import app.order.draft.OrderDraft
import app.home.items.ImageItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.landingpage.NamedLink
import usecase.UpdateQuote
import com.valbenex.app.R

@HiltViewModel
class WelteRoViewModel @Inject constructor(
    private val updateQuote: UpdateQuote,
    private val getConfiguration: GetConfiguration,
    @SuppressLint("StaticFieldLeak") private val context: Application,
) : BaseViewModel() {

    val title = MutableLiveData<String>()
    val hint = MutableLiveData<String>(null)
    val subtitle = MutableLiveData<String>(null)
    val notes = MutableLiveData<String>(null)
    val errorMessage4 = MutableLiveData<String>(null)
    private val pendingPhotoPath = MutableLiveData<String>(null)
    val photos = ObservableArrayList<ImageItem>()

    var maxPhotoCount = 2


    /**
     * Handed to each ImageItem as its close action; position must be a valid index in photos, and
     * removal is skipped while loading is true.
     */
    private fun onCloseClicked(position: Int){
        if (loading.value == true){
            return
        }
        photos.removeAt(position)
    }


    /**
     * Each call launches another collector that runs as long as viewModelScope.
     */
    fun loadMaxImageCount(){
        viewModelScope.launch {
            getConfiguration.configurationFlow().collect {
                it.data?.let { configuration ->
                    if (it.status == Resource.Status.SUCCESS) {
                        maxPhotoCount = configuration.getMaxUploadPhotosCount()
                    }
                }
                if (it.status == Resource.Status.ERROR) {
                    // fail safe to 2
                    maxPhotoCount  = 2
                }
            }
        }
    }

    fun addPhoto(photo: String){
        // The file path becomes the link's url, which handleOnNextButtonClicked reads back when
        // filling photoPaths.
        photos.add(ImageItem(NamedLink("", photo), ::onCloseClicked))
    }

    fun updateTitlesForJobType(type: JobType) {
        // Only these three job types set title and subtitle; any other type leaves both unchanged.
        when (type) {
            JobType.VALBENEX, JobType.SNOW_BLOWING, JobType.SNOW_SHOVELING -> {
                title.value = context.getString(R.string.notes_and_photos_title)
                subtitle.value = context.getString(R.string.notes_and_photos_subtitle)
            }
            else -> {

            }
        }
    }


    fun canAddPhoto() : Boolean{
        // Strict less-than: with a limit of 2, sizes 0 and 1 allow adding and size 2 refuses.
        return photos.size < maxPhotoCount

    }

    fun handleOnNextButtonClicked(jobQuote: OrderDraft) {


            jobQuote.jobNotes = notes.value
            // Clearing before addAll replaces earlier paths, so a repeated tap does not duplicate
            // them.
            jobQuote.photoPaths.clear()
            jobQuote.photoPaths.addAll(photos.map { it.image.url })
            viewModelScope.launch {
                loading.value = true
                // loading stays true until a SUCCESS response with data or an ERROR arrives; any
                // other response leaves the button in its progress state.
                updateQuote.update(jobQuote).collect { response ->
                    response.data?.let {
                        if (response.status == Resource.Status.SUCCESS) {
                            loading.value = false
                            // The command carries directions that the draft builds for the action
                            // leading to the time chooser.
                            postCommand(jobQuote.buildDirections(R.id.action_welteRo_to_timeChooser))
                        }
                    }
                    if (response.status == Resource.Status.ERROR) {
                        loading.value = false
                        progressMessages.value =
                            response.message ?: "Unknown error, please try again"
                    }
                }

            }

    }
}
