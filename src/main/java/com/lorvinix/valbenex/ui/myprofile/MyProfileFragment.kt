/*
 * Shows the profile screen as a list of options supplied by MyProfileViewModel and turns that view
 * model's outputs into screen actions. onViewCreated binds the view model, attaches the adapter
 * and sends item clicks back to the view model, then asks it to load items. The items LiveData
 * feeds the adapter, navEvents picks which activity or navigation destination to open, and loading
 * shows or hides a bottom sheet. Analytics events are published each time the view is created.
 */
package com.lorvinix.valbenex.ui.myprofile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics3.BaseEvent
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.MyProfileBinding
import adapter.ItemListAdapter as OptionsAdapter
import app.media2.postponeEnterUntilDrawn
import app.myprofile.di.InjectableFragment
import app.ui.waiting.WaitingBottomSheetFragment
import com.lorvinix.valbenex.ui.manageaddress.ManageAddressActivity
import com.lorvinix.valbenex.ui.onboarding.OnBoardingActivity
import decoration.DividerBuilder as SpacingItemDecoration
import events.EventBus
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import logging.Logger
import com.valbenex.app.R

class MyProfileFragment(private val layoutResId: Int = R.layout.new_fragment_profile) :
    InjectableFragment<MyProfileViewModel, MyProfileBinding>() {

    private val viewModelDelegate: MyProfileViewModel by viewModels()

    /**
     * Built once per fragment instance and reused for every loading change, so show and dismiss
     * always act on the same sheet.
     */
    private val loadingSheet by lazy {
        WaitingBottomSheetFragment().apply {
            arguments = Bundle().apply { putString("message", "Logout...") }
        }
    }

    private val optionsAdapter by lazy { OptionsAdapter<AbstractFlexibleItem<*>>() }

    override val layoutId: Int get() = layoutResId

    override val viewModel: MyProfileViewModel get() = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.recyclerViewProfileOptions.adapter = optionsAdapter
        binding.recyclerViewProfileOptions.addItemDecoration(SpacingItemDecoration(requireContext()).build())

        // Publishes an analytics event, forwards the clicked item to the view model, and returns
        // true to mark the click as handled.
        optionsAdapter.onItemClick = { view, position ->
            EventBus.publish(BaseEvent(EventName.EVENT_DELETE_ACCOUNT))
            viewModel.onItemClick(view, optionsAdapter.getItem(position))
            true
        }

        // loadItems sets items synchronously when a profile is stored, so the value already exists
        // when the items observer registers below and is delivered to it on registration.
        viewModel.loadItems()

        viewModel.navEvents.observe(viewLifecycleOwner) { section ->
            if (section == ProfileSection.ProfileSectionFirst) {
                // Reached after a successful logout: onboarding is started, then finishAffinity
                // closes every activity in this task's affinity so back navigation cannot return
                // to the profile.
                startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
                requireActivity().finishAffinity()
            } else if (section == ProfileSection.ProfileSectionSecond) {
                activity?.let {
                    it.startActivity(Intent(activity, ManageAddressActivity::class.java))
                }
                // Applies the slide animation to the ManageAddressActivity start issued just
                // above.
                activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            } else if (section == ProfileSection.ProfileSectionThird) {
                findNavController().navigate(ProfileDirections.toCardList())
            }
        }

        postponeEnterUntilDrawn(
            binding.recyclerViewProfileOptions
        )

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            try {
                if (loading) {
                    loadingSheet.show(childFragmentManager, "LoadingBottomSheet")
                } else {
                    loadingSheet.dismiss()
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }

        viewModel.items.observe(viewLifecycleOwner) { data ->
            optionsAdapter.submitList(data)
        }

        EventBus.publish(CustomEvent(EventName.EVENT_TAB_PROFILE))
        EventBus.publish(BaseEvent(EventName.EVENT_MYPROFILE1))
    }

    companion object
}
