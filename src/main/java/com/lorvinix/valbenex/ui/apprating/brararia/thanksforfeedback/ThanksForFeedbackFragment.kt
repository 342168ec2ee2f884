/*
 * Displays the layout passed to the constructor (fragment_thanks_for_feedback by default) and
 * leads the user back out of the flow. The toolbar is bound to the fragment's NavController. The
 * button pops the back stack to the return destination. The ViewModel is created by viewModels()
 * and handed to BaseFragment2 through the viewModel override, with layoutId reporting the
 * constructor's layout resource.
 */
package com.lorvinix.valbenex.ui.apprating.brararia.thanksforfeedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.valbenex.common.base.BaseFragment2
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ToolbarBinding2 as ToolbarBinding
import com.valbenex.app.R

@AndroidEntryPoint
class ThanksForFeedbackFragment(private val layoutResId: Int = R.layout.fragment_thanks_for_feedback) : BaseFragment2<ThanksForFeedbackViewModel, ToolbarBinding>() {

    /**
     * viewModels() scopes this instance to the fragment, so it is cleared when the fragment is
     * removed for good, not on view recreation.
     */
    private val feedbackViewModel: ThanksForFeedbackViewModel by viewModels()

    override val layoutId: Int get() = layoutResId

    override val viewModel: ThanksForFeedbackViewModel get() = feedbackViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the toolbar's title and up button follow the NavController's current destination.
        binding.toolbar.setupWithNavController(findNavController())
        binding.button.setOnClickListener {
            navigateBack()
        }
    }

    /**
     * Pops every destination above braraRiaReturnDestination and keeps that one, because
     * inclusive is false. If it is not on the back stack, nothing is popped.
     */
    private fun navigateBack() =
        findNavController().popBackStack(R.id.braraRiaReturnDestination, false)
}
