/*
 * Holds the three password inputs as LiveData, validates them on submit, and sends the change
 * through UserRepository. submitPasswordChange clears the old error and stops at the first failing
 * check, showing that check's message. If all checks pass, it calls updatePassword, which maps
 * each emitted Resource status to one of three outcomes: the loading flag, a success message
 * followed by an up-navigation command, or an error.
 */
package com.lorvinix.valbenex.ui.myprofile.changepassword

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valbenex.app.R
import app.navigation.event.NavEvent
import app.payments.repo.UserRepository
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import user.profile.UpdateUserPropertyRequest

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val application: Application
) : BaseViewModel(){

    /**
     * These start as empty strings, so submitting without typing fails the first blank check.
     */
    private val password = MutableLiveData<String>("")
    private val newPassword = MutableLiveData<String>("")
    private val retypePassword = MutableLiveData<String>("")


    /**
     * The getters return the MutableLiveData itself, so callers can write to it.
     */
    fun getNewPassword() = newPassword
    fun getPassword() = password
    fun getRetypePassword() = retypePassword

    fun submitPasswordChange(){
        // Clear any previous errors
        clearError()
        
        // A null value gives null == true, which is false, so null passes the blank checks.
        if(password.value?.isBlank() == true){
            showError("Password cannot be blank")
            return
        }

        if(newPassword.value?.isBlank() == true){
            showError("New password cannot be blank")
            return
        }

        if(retypePassword.value?.isBlank() == true){
            showError("Retype password cannot be blank")
            return
        }

        // Compares the raw strings without trimming, so "abc" and "abc " fail with the mismatch
        // error.
        if(newPassword.value != retypePassword.value){
            showError("New password and retyped password must be same")
            return
        }

        updatePassword()
    }

    private fun updatePassword() {
        // Each valid submit launches its own coroutine, which is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // The request carries only the new and current password, and the second argument is
            // null.
            userRepository.updateUserWithPicture(
                UpdateUserPropertyRequest(
                    newPassword = this@ChangePasswordViewModel.newPassword.value,
                    currentPassword = password.value
                ),
                null
            ).collect {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        loading.value = false
                        progressMessages.value = application.getString(R.string.password_change_success)
                        // The success message is set before NavEvent.Up is posted.
                        postCommand(NavEvent.Up)
                    }
                    Resource.Status.ERROR -> {
                        loading.value = false
                        // Falls back to "Unknown Error" when the resource has no message.
                        showError(it.message ?: "Unknown Error")
                    }
                    // Any other status is ignored.
                    Resource.Status.LOADING -> loading.value = true
                    else -> {}
                }
            }

        }

    }

}
