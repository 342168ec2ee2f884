/*
 * Shows the take-to-app-store prompt, with a toolbar tied to the nav controller and one action
 * button. A click logs an analytics event and records the launch with the injected rating dialog
 * helper. It then opens the app store and pops the back stack through ratingFragment, which closes
 * the rating flow behind the store.
 */
package com.lorvinix.valbenex.ui.apprating.brararia.ratingtaketoappstore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.apprating.AppRatingDialogHelper
import app.binding2.BaseToolbarBinding
import app.generated.MixedIds
import app.generated.ResourceIds
import appstore.openAppStore
import app.brararia.injection.RatingFragmentBase
import com.lorvinix.valbenex.ui.apprating.brararia.ratinglandingscreen.RatingTakeToAppStoreViewModel
import events.EventBus
import javax.inject.Inject

internal class RatingTakeToAppStoreFragment(
    override val layoutId: Int = MixedIds.fragment_rating_take_to_app_store,
) : RatingFragmentBase<RatingTakeToAppStoreViewModel, BaseToolbarBinding>() {
    override val viewModel: RatingTakeToAppStoreViewModel by viewModels()

    /**
     * This is field-injected because the framework creates fragments itself, so the helper cannot
     * arrive through the constructor.
     */
    @Inject
    lateinit var appRatingDialogHelper: AppRatingDialogHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupWithNavController(findNavController())
        binding.actionButton.setOnClickListener {
            EventBus.publish(CustomEvent(EventName.EVENT_TAKE_ME_THERE_BUTTON))
            appRatingDialogHelper.recordLaunch()
            requireContext().openAppStore()
            // Passing inclusive = true also removes ratingFragment itself. If that destination is
            // not on the back stack, popBackStack returns false and nothing is popped.
            findNavController().popBackStack(ResourceIds.ratingFragment, true)
        }
    }
}
