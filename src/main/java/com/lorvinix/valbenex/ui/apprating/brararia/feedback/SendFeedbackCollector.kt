/*
 * Turns each state of the feedback post into view model updates. Loading switches the button
 * spinner on. Success logs an analytics event, clears loading and navigates to customer support.
 * Error clears loading and shows a message.
 */
package com.lorvinix.valbenex.ui.apprating.brararia.feedback

import app.analytics3.CustomEvent
import app.analytics3.EventName
import com.valbenex.common.base.Resource
import com.valbenex.common.base.Resource.Status
import events.EventBus
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.event.NavEvent

internal class SendFeedbackCollector(private val viewModel: RatingFeedbackViewModel) :
    FlowCollector<Resource<Unit>> {
    override suspend fun emit(resource: Resource<Unit>) {
        return handleResult(resource)
    }

    private suspend fun handleResult(resource: Resource<Unit>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // The analytics event is published only on success, before the navigation command
                // is posted.
                EventBus.publish(CustomEvent(name = EventName.EVENT_SEND_TO_CS_BUTTON))
                viewModel.loading.value = false
                viewModel.postCommand(
                    NavEvent.NavigateDirections(
                        direction = RatingFeedbackDirections.toCustomerSupportAction()
                    )
                )
            }

            Status.ERROR -> {
                viewModel.loading.value = false
                // When the error carries no message, a fixed fallback text is used, so the user
                // still sees why the send failed.
                viewModel.progressMessages.value = resource.message ?: "Unknown error"
            }
            // Other statuses fall through to the empty branch and leave the view model unchanged.
            Status.LOADING -> viewModel.loading.value = true
            else -> {}
        }
    }
}
