/*
 * Shows the screen that follows a job rating and puts the rating from the navigation arguments
 * into the view model for the bound layout. How it leaves depends on
 * SollaRixActivity.isShowSuccess for the hosting activity's intent. When that check is false, both
 * buttons are hidden, and back returns rating, feedback, position and job id as an OK result
 * before finishing. When it is true, the first button just finishes and the second finishes with
 * an OK result that carries no data.
 */
package com.lorvinix.valbenex.ui.sollarix.jobratingsuccess

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.lorvinix.valbenex.ui.sollarix.SollaRixActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.SollaRixSuccessBinding
import com.valbenex.common.base.BaseFragment2
import app.sollarix.args.SollaRixSuccessFragmentArgs
import app.generated.MixedIds

@AndroidEntryPoint(BaseFragment2::class)
class SollaRixSuccessFragment(
        @LayoutRes override val layoutId: Int = MixedIds.FRAGMENT_JOB_RATING_SUCCESS
) : Hilt_SollaRixSuccessFragment<SollaRixSuccessViewModel, SollaRixSuccessBinding>() {
    private val successViewModel by viewModels<SollaRixSuccessViewModel>()
    val navArgs: SollaRixSuccessFragmentArgs by navArgs()

    override val viewModel: SollaRixSuccessViewModel get() = successViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The layout gets the rating through binding.viewModel, so the value is set after the
        // binding has its view model.
        viewModel.getRating().value = navArgs.rating

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A result with data is set only when the success buttons are not shown; otherwise
                // back finishes without setting a result here.
                if (!SollaRixActivity.isShowSuccess(requireActivity().intent)) {
                    val intent = Intent().apply {
                        putExtra("rating", navArgs.rating)
                        putExtra("feedback", navArgs.feedback)
                        putExtra("position", SollaRixActivity.getPosition(requireActivity().intent))
                        // The safe call puts a null id extra when getJobInfo returns null.
                        putExtra("id", SollaRixActivity.getJobInfo(requireActivity().intent)?.id)
                    }
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                }
                requireActivity().finish()
            }
        }
        // The callback is enabled from the start and tied to the view lifecycle, so it is removed
        // when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        if (!SollaRixActivity.isShowSuccess(requireActivity().intent)) {
            // INVISIBLE hides the buttons but keeps their layout space.
            binding.firstButton.visibility = View.INVISIBLE
            binding.secondButton.visibility = View.INVISIBLE
        } else {
            binding.firstButton.setOnClickListener {
                requireActivity().finish()
            }

            binding.secondButton.setOnClickListener {
                // Unlike the back path, this OK result has no extras.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }
}
