/*
 * Final confirmation dialog for a driveway request. In onViewCreated, a true
 * presenterState.selected means a quote request, which publishes the quote event and replaces
 * three texts; any other value publishes the order-success event and keeps the layout's texts. The
 * action button ends the host activity with RESULT_OK and a navigateTo_active extra set to false.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.binding2.RelativeItemBinding
import dialogs2.AlertDialogFragment
import events.EventBus
import presenterview.PresenterHolder

class DrivewayConfirmationFragment : AlertDialogFragment() {
    /**
     * Stays null when the host is not a PresenterHolder, which routes the dialog to the
     * order-success branch.
     */
    private var listener: PresenterHolder?= null
    private lateinit var binding: RelativeItemBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PresenterHolder) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RelativeItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { finishWithResult() }

        // Quote requests get their own confirmation texts
        if (listener?.presenterState?.selected == true) {
            // The quote event is published each time the view is created, not only on the first
            // time.
            events.EventBus.publish(BaseEvent(EventName.EVENT_DRIVEWAY_QUOTE_SUBMITTED))
            binding.subtitleText.text="YOUR REQUEST HAS BEEN SUBMITTED"

            binding.titleText.text="Our customer service team is working to get you a quote and the perfect contractor for the job. We will be back in contact with you within 24 hours."
            binding.detailText.text="All quotes can be managed in active jobs. Once your quote is ready, you’ll see “Review Your Quote.” Tap the blue text to accept or review your quote."
        } else {
            // Also taken when there is no listener or presenter, since a null selected is not
            // true.
            events.EventBus.publish(BaseEvent(EventName.EVENT_DRIVEWAY_ORDER_SUCCESS))
        }
    }

    /**
     * The result must be set before finish so the caller receives RESULT_OK with the extra. Both
     * steps are skipped when no activity is attached.
     */
    fun finishWithResult() {
        activity?.apply {
            val intent = Intent()
            intent.putExtra("navigateTo_active", false)
            setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }
}
