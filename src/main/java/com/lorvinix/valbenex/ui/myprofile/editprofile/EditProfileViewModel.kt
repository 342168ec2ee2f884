/*
 * Holds the profile edit form's state and saves it through UserRepository. The profile cached in
 * UserPrefs seeds userLiveData and the initial photo path. updateUser validates the input and
 * skips the request when nothing changed; otherwise it collects the repository's status flow,
 * drives the inherited loading and progressMessages values, and navigates up on success.
 * onPhotoClicked opens the photo options sheet, and the chosen path comes back through
 * setFilePath.
 */
package com.lorvinix.valbenex.ui.myprofile.editprofile

import app.analytics3.BaseEvent
import app.analytics3.EventName
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource.Status.ERROR
import com.valbenex.common.base.Resource.Status.LOADING
import com.valbenex.common.base.Resource.Status.SUCCESS
import dagger.hilt.android.lifecycle.HiltViewModel
import events.EventBus
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import user.Customer
import app.navigation.event.NavEvent.NavigateDirections
import app.navigation.event.NavEvent.Up
import app.prefs.UserPrefs
import app.payments.repo.UserRepository
import user.profile.UpdateUserPropertyRequest
import com.valbenex.app.R
import app.media2.TextFormatter

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val preferences : UserPrefs,
    private val userRepository: UserRepository,
    private val context: Application
) : BaseViewModel() {

    /**
     * Null when no profile is stored in preferences, which also turns off the no-change shortcut
     * in updateUser.
     */
    val userLiveData: MutableLiveData<Customer?> = MutableLiveData(preferences.profile)
    val emailError = MutableLiveData<String>()
    val nameError = MutableLiveData<String>()
    val phoneError = MutableLiveData<String>()
    val filePath = MutableLiveData<String>()

    init {
        // Starting at false lets the fragment show the save label before any request is made.
        loading.value = false
        emailError.value=null
        nameError.value=null
        phoneError.value=null

        // Starts as the current photo URL, if any, and updateUser uploads only values it does not
        // treat as remote.
        filePath.value = userLiveData.value?.photoUrl

    }

    fun onPhotoClicked(){
        EventBus.publish(BaseEvent(EventName.EVENT_MYPROFILE3))
        // Uses the default shouldCrop value of true.
        postCommand(NavigateDirections(EditProfileDirections.create()))
    }

    fun setFilePath(filePath: String){
        this.filePath.value = filePath
    }

    fun updateUser(email: String, name: String, phoneNumber: String){
        // The checks run in email, name, phone order and stop at the first failure, so one tap
        // reports at most one error.
        if (!TextFormatter.isValidEmail(email)){
            emailError.value = context.getString(R.string.enter_valid_email_id)
            return
        }
        if (name.isBlank()) {
            nameError.value = context.getString(R.string.name_cannot_be_empty)
            return
        }
        if (phoneNumber.isBlank()){
            phoneError.value = context.getString(R.string.phone_cannot_be_empty)
            return
        }

        // Only a local path is uploaded; remote photo URLs are left as they are
        val file = if (filePath.value.isNullOrBlank() || filePath.value?.startsWith("http") == true || filePath.value?.startsWith("https") == true) null
        else File(filePath.value)

        // Example: with unchanged email, name and phone and a filePath starting with "http", file
        // is null and the screen closes without a request. A new local path such as "/cache/p.jpg"
        // forces an upload.
        userLiveData.value?.apply {
            if (this.email == email && this.name == name && this.phoneNumber == phoneNumber && file == null) {
                postCommand(Up)
                return
            }
        }
        viewModelScope.launch {
            userRepository.updateUserWithPicture(
                UpdateUserPropertyRequest(
                    email,
                    phoneNumber , name),
                file
            ).collect { state ->
                when(state.status){
                    // The cached Customer is changed in place rather than replaced, so
                    // userLiveData is not reassigned.
                    SUCCESS -> {
                        userLiveData.value?.apply {
                            this.email = email
                            this.name = name
                            this.phoneNumber = phoneNumber
                        }
                        loading.value = false
                        progressMessages.value = context.getString(R.string.success)
                        postCommand(Up)


                    }
                    // The repository's message is shown unchanged.
                    ERROR -> {
                        loading.value = false
                        progressMessages.value = state.message
                    }
                    LOADING -> loading.value = true
                }
            }
        }
    }
}
