/*
 * Hosts the rating landing screen. After the base fragment sets up the view, it hands the view
 * model to the binding and links the toolbar to the nav controller for up navigation. It then logs
 * a rate-app analytics event.
 */
package com.lorvinix.valbenex.ui.apprating.brararia.ratinglandingscreen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.RatingLandingBinding
import app.generated.MixedIds
import app.rating.RatingLandingBaseFragment
import events.EventBus

internal class RatingLandingFragment(
    override val layoutId: Int = MixedIds.fragment_rating_landing,
) : RatingLandingBaseFragment<RatingLandingViewModel, RatingLandingBinding>() {
    override val viewModel: RatingLandingViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.toolbar.setupWithNavController(findNavController())
        // This runs in onViewCreated, so the event fires again each time the view is recreated,
        // such as after a configuration change or on return from the back stack.
        EventBus.publish(CustomEvent(EventName.EVENT_RATE_APP))
    }
}
