/*
 * Shows a recurring garden job taken from the "job" argument of the fragment two levels up, and
 * lets the user add photos, open the schedule, plan and pause screens, or leave. The view model
 * lives in that grandparent's store, so its state outlasts this fragment's view. onAttach only
 * publishes an analytics event. onViewCreated passes the job to the view model, routes the
 * embedded UploadImagesFragment's callbacks to addNewPhoto, and attaches click listeners built by
 * the companion helpers. The view model's loading value drives a blocking progress dialog, and
 * back presses ask for confirmation when the view model reports changes.
 */
package com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring

import app.databinding.DataBindingAdapter
import app.analytics3.CustomEvent
import app.analytics3.EventName
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.binding2.EditRecurringBinding
import app.bindingadapters.showImageGallery
import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse
import com.valbenex.app.uploadimages.view.UploadImagesFragment
import com.valbenex.common.base.JobType
import androidx.appcompat.app.AlertDialog.Builder as AppAlertDialogBuilder
import dmax.dialog.SpotsDialog
import events.EventBus
import app.generated.DimenIds
import app.generated.MixedIds
import app.generated.ResourceIds
import app.generated.StyleIds
import eu.davidea.flexibleadapter.items.IFlexible
import garden.reschedule.EditGardenRecurringFragmentArgs
import garden.reschedule.RescheduleBottomSheet
import garden.reschedule.HiltBaseFragment

class EditGardenRecurringFragment(override val layoutId: Int = MixedIds.FRAGMENT_GARDEN_RECURRING_FRAGMENT) :
    HiltBaseFragment<EditGardenRecurringViewModel, EditRecurringBinding>() {

    // The view model is shared with the grandparent fragment
    private val parentOwner: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE
    ) { requireParentFragment().requireParentFragment() }
    /**
     * All three producers read parentOwner lazily, so the grandparent is looked up only on the
     * first viewModel access, which must happen after attach. Empty extras and this fragment's own
     * factory are used only when the owner does not implement HasDefaultViewModelProviderFactory.
     */
    private val viewModelLazy: Lazy<EditGardenRecurringViewModel> =
        createViewModelLazy(EditGardenRecurringViewModel::class, {
            parentOwner.value.viewModelStore
        }, {
            (parentOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }, {
            (parentOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        })
    /**
     * One dialog instance is built on first use with the context at that moment, then reused for
     * every show and dismiss.
     */
    private val loadingDialog: Lazy<AlertDialog> =
        lazy { SpotsDialog(context, "Please wait", StyleIds.loadingDialogTheme) }
    private val adapter: Lazy<DataBindingAdapter<IFlexible<*>>> =
        lazy { DataBindingAdapter<IFlexible<*>>() }
    /**
     * Arguments are parsed on first access, so the first read of isResumeMode throws
     * IllegalStateException if this fragment has no arguments bundle.
     */
    private val navArgs: NavArgsLazy<EditGardenRecurringFragmentArgs> =
        NavArgsLazy(EditGardenRecurringFragmentArgs::class, {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        })

    private fun dismissLoadingDialog() {
        // A null activity makes the comparison null == false, which is false, so nothing is
        // dismissed after detach.
        if (activity?.isFinishing == false) loadingDialog.value.dismiss()
    }

    private fun showLoadingDialog() {
        // Not cancelable, so back or outside touches can't hide it; only a false loading value
        // passed through onLoadingChanged closes it.
        loadingDialog.value.setCancelable(false)
        loadingDialog.value.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a "job" parcelable in the grandparent's arguments no analytics event is
        // published. Job types other than MELRORIX and MOWZ publish nothing either.
        val job =
            requireParentFragment().requireParentFragment().arguments?.getParcelable<RecurringJobResponse>("job")
                ?: return
        if (job.jobType == JobType.MELRORIX) {
            // For each of the two job types, resume mode picks the un-pause event and any other
            // mode picks the manage event.
            if (navArgs.value.isResumeMode) {
                EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_USPAUSE_RECURRING))
            } else {
                EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_MANAGE_RECURRING))
            }
        } else if (job.jobType == JobType.MOWZ) {
            if (navArgs.value.isResumeMode) {
                EventBus.publish(CustomEvent(EventName.EVENT_MOWZ_USPAUSE_RECURRING))
            } else {
                EventBus.publish(CustomEvent(EventName.EVENT_MOWZ_MANAGE_RECURRING))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be bound before showRecurringJob fills it, so the layout observes
        // the same instance that receives the job.
        binding.setViewModel(viewModel)
        binding.list.setAdapter(getAdapter())
        val arguments = requireParentFragment().requireParentFragment().arguments
        val job = arguments?.getParcelable<RecurringJobResponse>("job")
        // The job may be null here. It is read once and captured by every listener below, so later
        // changes to the grandparent's arguments are not seen by them.
        viewModel.showRecurringJob(job, navArgs.value.isResumeMode)
        binding.divider1.setOnClickListener(onInfoClick)
        binding.contentLayout.setOnClickListener(onHelpClick)
        binding.submitButton.setOnClickListener(
            EditGardenRecurringFragment.onEditScheduleClick(job, this)
        )
        binding.list.isNestedScrollingEnabled = false
        // If no child with this id exists, or it is another fragment type, every photo step below
        // is skipped.
        val fragmentById =
            childFragmentManager.findFragmentById(ResourceIds.uploadImagesFragment)
        var uploadImagesFragment: UploadImagesFragment? = null
        if (fragmentById is UploadImagesFragment) {
            uploadImagesFragment = fragmentById
        }
        if (uploadImagesFragment != null) {
            uploadImagesFragment.setLoadingState(true)
        }
        if (uploadImagesFragment != null) {
            uploadImagesFragment.setActionText("+ ADD PHOTOS")
        }
        if (uploadImagesFragment != null) {
            // Camera captures and gallery selections both go to addNewPhoto as a single path
            // string.
            uploadImagesFragment.captureListener =
                { photoPath: String ->
                    viewModel.addNewPhoto(
                        photoPath
                    )
                }

        }
        if (uploadImagesFragment != null) {
            uploadImagesFragment.selectionListener =
                { photoPath: String ->
                    viewModel.addNewPhoto(
                        photoPath
                    )
                }

        }
        if (job != null) {
            val jobImages = job.propertyImages
            if (jobImages != null && uploadImagesFragment != null) {
                // Null entries in propertyImages are dropped before the existing photos are
                // preselected.
                uploadImagesFragment.selectImages(jobImages.filterNotNull())
            }
            val scrollView = binding.scrollView
            // Scrolling follows the scroll-disabled value: off while the order total loads (true),
            // on otherwise. None of this runs without a job.
            viewModel.getScrollDisabled().observe(viewLifecycleOwner) { isLoading ->
                scrollView.enableScrolling = isLoading != true
            }
        }
        if (uploadImagesFragment != null) {
            // Tapping a thumbnail opens the gallery over the whole list at the tapped index,
            // anchored on the tapped ImageView.
            uploadImagesFragment.itemClickListener = { list: List<String>, index: Int, imageView: ImageView ->
                val applicationContext = requireContext()
                applicationContext.showImageGallery(
                    imageView,
                    index,
                    list
                )
            }
        }
        // Navigates to the plan screen only when the job, its address and the address id are all
        // non-null; otherwise the click does nothing.
        binding.cancelButton.setOnClickListener(
            EditGardenRecurringFragment.onAddressClick(job, this)
        )
        // Each click builds a new bottom sheet. Navigation to the pause screen happens only from
        // its action callback, and only when the job is non-null.
        binding.image.setOnClickListener(
            EditGardenRecurringFragment.onDeleteClick(this, job)
        )
        // Registered with the view lifecycle, so the callback is removed when the view is
        // destroyed and added again when it is recreated. Enabled from the start, it handles back
        // presses before the activity does.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Resume mode skips the change check. Otherwise hasChanges(job) decides: with
                    // no changes the user leaves at once, and with changes the dialog below is
                    // shown.
                    if ((navArgs.value.isResumeMode || !viewModel.hasChanges(job))) {
                        // Fall back to the grandparent's navigation when this graph can't go up
                        if (!findNavController().navigateUp()) {
                            requireParentFragment().requireParentFragment().findNavController().navigateUp()
                        }
                        return
                    }
                    // Ask before leaving with unsaved changes
                    val alertDialogCreate = AppAlertDialogBuilder(requireContext())
                    alertDialogCreate.setMessage(
                        getString(DimenIds.unsavedChangesMessage)
                    )
                    alertDialogCreate.setPositiveButton(
                        getString(DimenIds.confirmLeave),
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            dialogInterface.dismiss()
                            // Confirming leaves through the grandparent's controller directly,
                            // without first trying this fragment's own graph as the no-changes
                            // path does.
                            requireParentFragment().requireParentFragment()
                                .findNavController().navigateUp()
                        })
                    alertDialogCreate.setNegativeButton(
                        getString(
                            DimenIds.cancel
                        ),
                        DialogInterface.OnClickListener { dialogInterface, i -> dialogInterface.dismiss() })
                    alertDialogCreate.show()
                }
            })
        // Tied to the view lifecycle: each true value shows the dialog and each false value
        // dismisses it.
        viewModel.loading.observe(
            getViewLifecycleOwner(),
            Observer<Boolean> { isLoading: Boolean ->
                EditGardenRecurringFragment.onLoadingChanged(
                    this, isLoading
                )
            })
    }

    /**
     * Exposes the lazily built adapter. This is the same instance that onViewCreated sets on the
     * list.
     */
    fun getAdapter(): DataBindingAdapter<IFlexible<*>> = adapter.value

    /**
     * Reads the same lazy arguments, so it throws under the same condition as navArgs.
     */
    fun getArgs(): EditGardenRecurringFragmentArgs = navArgs.value

    /**
     * Every read goes through viewModelLazy, so the first one resolves the grandparent's store.
     */
    override val viewModel: EditGardenRecurringViewModel get() = viewModelLazy.value

    companion object {
        private val onInfoClick: View.OnClickListener = View.OnClickListener {}

        private val onHelpClick: View.OnClickListener = View.OnClickListener {}

        /**
         * Maps the loading flag to the dialog: true shows it and false dismisses it.
         */
        private fun onLoadingChanged(fragment: EditGardenRecurringFragment, isLoading: Boolean) {
            if (isLoading) {
                fragment.showLoadingDialog()
            } else {
                fragment.dismissLoadingDialog()
            }
        }

        private fun onEditScheduleClick(
            job: RecurringJobResponse?,
            fragment: EditGardenRecurringFragment,
        ): View.OnClickListener {
            // The job is captured when the listener is built, and a null job turns the click into
            // a no-op.
            return View.OnClickListener { v: View? ->
                job?.let { it ->
                    fragment.findNavController()
                        .navigate(
                            EditGardenRecurringFragmentDirections.toUnPauseScheduleFragment(
                                it
                            )
                        )
                }

            }
        }


        /**
         * The same null handling applies to all three levels: job, address and address id.
         */
        private fun onAddressClick(
            job: RecurringJobResponse?,
            fragment: EditGardenRecurringFragment
        ) =
            View.OnClickListener { v: View? ->
                job?.let { it ->
                    it.address?.let { address ->
                        address.id?.let { addressId ->
                            fragment.findNavController()
                                .navigate(
                                    EditGardenRecurringFragmentDirections.toLeavzPlanFragment(
                                        addressId
                                    )
                                )
                        }

                    }
                }
            }


        private fun onDeleteClick(
            fragment: EditGardenRecurringFragment,
            job: RecurringJobResponse?
        ) = View.OnClickListener { v: View? ->
            val rescheduleBottomSheet = RescheduleBottomSheet(
                fragment.requireContext(),
                StyleIds.bottomSheetTheme
            )
            // The callback runs only when the sheet triggers its action. Closing the sheet any
            // other way leaves the user on this screen.
            rescheduleBottomSheet.onActionCallback = {
                job?.let { it ->
                    fragment.findNavController()
                        .navigate(
                            EditGardenRecurringFragmentDirections.toPauseFragment(
                                it
                            )
                        )
                }
            }
            rescheduleBottomSheet.show()
        }
    }
}
