/*
 * Shows the rating screen for a completed job. On view creation it gives the view model to the
 * binding and sets up a horizontal photo list whose taps open a gallery. It then either binds the
 * job from the activity intent or loads it by id. The loading flag puts the submit button into a
 * progress state, and the loadingState flag shows or hides a blocking dialog.
 */
package com.lorvinix.valbenex.ui.sollarix.jobratingfragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindingadapters.showImageGallery
import app.binding2.SollaRixBinding
import app.generated.MixedIds
import app.generated.ResourceIds
import app.generated.StyleIds
import com.valbenex.app.R
import app.media2.setOnRatingChangedListener
import app.ui.style.hideProgress
import app.ui.style.showProgress
import com.lorvinix.valbenex.ui.sollarix.SollaRixActivity
import dmax.dialog.SpotsDialog
import eu.davidea.flexibleadapter.FlexibleAdapter
import sollarix.BaseHiltFragment
import eu.davidea.flexibleadapter.items.IFlexible

class SollaRixFragment(
    override val layoutId: Int = MixedIds.FRAGMENT_JOB_RATING
) : sollarix.BaseHiltFragment<SollaRixViewModel, SollaRixBinding>(),
    FlexibleAdapter.OnItemClickListener {

    override val viewModel: SollaRixViewModel by viewModels()

    /**
     * Built lazily, so the dialog is only created the first time loadingState reports a change.
     */
    private val loadingDialog: AlertDialog by lazy {
        SpotsDialog(context, "Please wait", StyleIds.loadingDialogTheme)
    }

    /**
     * Starts with no items, and registering this fragment as listener sends item taps to
     * onItemClick.
     */
    private val adapter: FlexibleAdapter<IFlexible<*>> by lazy {
        FlexibleAdapter<IFlexible<*>>(emptyList()).also { adapter ->
            adapter.addListener(this)
        }
    }

    private fun onSubmitStateChanged(loading: Boolean) {
        if (loading) {
            binding.submitButton.showProgress {}
        } else {
            // Restores the button's label once submission ends.
            binding.submitButton.hideProgress(R.string.job_rating_submit)
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sollaRix = viewModel

        binding.commentList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.commentList.adapter = adapter
        binding.commentInput.imeOptions = EditorInfo.IME_ACTION_DONE
        // The plain-text raw input type lets the keyboard show the Done action set above.
        binding.commentInput.setRawInputType(InputType.TYPE_CLASS_TEXT)

        val jobInfo = SollaRixActivity.getJobInfo(requireActivity().intent)
        val jobId = SollaRixActivity.getJobId(requireActivity().intent)
        // Without a job id the job passed in the intent is shown directly, otherwise it is loaded
        if (jobId == null) {
            viewModel.bindJob(jobInfo)
        } else {
            viewModel.loadJob(jobId)
        }

        // This check reads only the intent's job info. When the job is loaded by id and the intent
        // carries no job info, the photo list and title stay hidden.
        if (jobInfo == null || jobInfo.photosList.isEmpty()) {
            binding.commentList.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }

        // A rating below one star is raised back to one
        binding.ratingBar.setOnRatingChangedListener {
            if (it < 1f) {
                // Setting 1 calls this listener again, but 1 is not below 1, so it stops there.
                binding.ratingBar.rating = 1f
            }
        }
        viewModel.loading.observe(
            viewLifecycleOwner,
            { onSubmitStateChanged(it) }
        )
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            { onLoadingChanged(it) }
        )
    }

    override fun onItemClick(itemView: View?, position: Int): Boolean {
        // The tapped position is the gallery's start index into viewModel.photos, so the adapter
        // order must match that list. With no item view or image view nothing opens, yet the click
        // is still reported as handled.
        itemView?.findViewById<ImageView>(R.id.imageView2)?.let { imageView ->
            requireContext().showImageGallery(
                imageView,
                position,
                viewModel.photos.map { it.image.url })
        }
        return true
    }
}
