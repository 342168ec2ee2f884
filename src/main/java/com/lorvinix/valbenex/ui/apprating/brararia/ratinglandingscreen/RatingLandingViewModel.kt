/*
 * Turns the two rating choices into analytics events and navigation commands. Each method first
 * publishes its own event. It then posts a NavigateDirections command built from
 * RatingLandingDirections through the base view model's postCommand, leaving the actual navigation
 * to whatever handles those commands.
 */
package com.lorvinix.valbenex.ui.apprating.brararia.ratinglandingscreen

import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.navigation.event.NavEvent
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import events.EventBus
import javax.inject.Inject

@HiltViewModel
internal class RatingLandingViewModel @Inject constructor() : BaseViewModel() {

    fun ratePositive() {
        EventBus.publish(CustomEvent(EventName.EVENT_RATE_POSTIVE))
        val direction = RatingLandingDirections.getPositiveRatingDirections()
        postCommand(NavEvent.NavigateDirections(direction))
    }

    fun rateNegative() {
        EventBus.publish(CustomEvent(EventName.EVENT_RATE_NEGATIVE))
        // navigate to negative rating screen
        val direction = RatingLandingDirections.getNegativeRatingDirections()
        postCommand(NavEvent.NavigateDirections(direction))
    }
}
