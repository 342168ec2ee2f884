/*
 * Shows the rating prompt after a successful order. When the view is created it publishes a
 * rate-pop event and, on first creation only, records the showing through AppRatingDialogHelper.
 * The action button publishes its own event, dismisses the prompt and calls openPlayStore on the
 * context. The icon only dismisses.
 */
package app.apprating

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.ActionItemBinding
import app.generated.MixedIds
import app.media2.openPlayStore
import com.lorvinix.valbenex.ui.apprating.OrderSuccessRatingViewModel
import events.EventBus
import javax.inject.Inject

/**
 * JvmOverloads also generates a no-argument constructor, which the framework uses when it
 * recreates the fragment, so the default layout is used then.
 */
class OrderSuccessRatingFragment @JvmOverloads constructor(
    private val layoutResId: Int = MixedIds.orderSuccessRatingLayout
) : OrderSuccessRatingBaseFragment<OrderSuccessRatingViewModel, ActionItemBinding>() {
    /**
     * lateinit, so it must be injected before onViewCreated runs, or reading it throws.
     */
    @Inject
    lateinit var appRatingDialogHelper: AppRatingDialogHelper

    private val ratingViewModel: OrderSuccessRatingViewModel by viewModels()

    override val layoutId: Int get() = layoutResId

    override val viewModel: OrderSuccessRatingViewModel get() = ratingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_RATE_POP
            )
        )
        // The state is null only on first creation, so a restore after rotation does not count the
        // same showing twice.
        if (savedInstanceState == null) {
            appRatingDialogHelper.recordLaunch()
        }

        binding.run {
            actionButton.setOnClickListener {
                onTakeMeThereClicked(it)
            }
            iconImage.setOnClickListener {
                onCloseClicked(it)
            }
    }
    }

    private fun onTakeMeThereClicked(view: View) {
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_TAKE_ME_THERE_BUTTON
            )
        )
        // The prompt is dismissed first, and the store opens using the still-attached context.
        dismiss()
        requireContext().openPlayStore()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
