/*
 * Shows the feedback form. It connects the toolbar to navigation and binds the view model so the
 * layout can call it. While the view model's loading flag is true, the submit button shows a
 * progress spinner instead of its label.
 */
package com.lorvinix.valbenex.ui.apprating.brararia.feedback

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ratingfeedback.HiltBaseFragment
import app.binding2.RatingFeedbackBinding
import app.ui.style.hideProgress
import app.ui.style.showProgress
import com.valbenex.app.R
import app.generated.MixedIds

class RatingFeedbackFragment(override val layoutId: Int = MixedIds.fragment_rating_feedback) :
    HiltBaseFragment<RatingFeedbackViewModel, RatingFeedbackBinding>() {
    override val viewModel: RatingFeedbackViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupWithNavController(findNavController())
        binding.setViewModel(viewModel)
        binding.feedbackInput.imeOptions = EditorInfo.IME_ACTION_DONE
        // A plain text class without the multi-line flag gives a single-line keyboard, so the Done
        // action appears instead of a newline key.
        binding.feedbackInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; false
        // restores the send label after both success and error.
        viewModel.loading.observe(viewLifecycleOwner) { show ->
            if (show) {
                binding.submitButton.showProgress {}
            } else {
                binding.submitButton.hideProgress(R.string.rating_feedback_send)
            }
        }
    }
}
