/*
 * Checks the feedback text and, when it is usable, posts it through the repository, handing each
 * result state to SendFeedbackCollector.
 */
package com.lorvinix.valbenex.ui.apprating.brararia.feedback

import androidx.lifecycle.viewModelScope
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.payments.repo.UserRepository

@HiltViewModel
class RatingFeedbackViewModel @Inject constructor(private val userRepository: UserRepository) :
    BaseViewModel() {
    fun onclickOfSendToCustomerSupport(q: String?) {
        // Null, empty or whitespace-only input only sets a prompt message, and no request is
        // started.
        if (q.isNullOrBlank()) {
            progressMessages.value = "Please update your feedback."
        } else {
            // Collection runs in viewModelScope, so it is cancelled if the view model is cleared
            // mid-request.
            viewModelScope.launch {
                userRepository.postRating(q).collect(
                    SendFeedbackCollector(viewModel = this@RatingFeedbackViewModel)
                )
            }
        }
    }
}
