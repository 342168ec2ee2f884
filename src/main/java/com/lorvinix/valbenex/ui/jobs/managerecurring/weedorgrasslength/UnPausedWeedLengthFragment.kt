/*
 * Asks how tall the weeds are, or how long the grass is for MOWZ jobs, and stores the answer as
 * weedLength in the view model shared with the grandparent fragment. onAttach may publish an
 * analytics event, depending on the job type. onViewCreated builds the options model from
 * LengthOptions, seeded with the stored length, and registers a change handler before calling
 * super. observeResult decides whether the flow may continue, and it succeeds only once weedLength
 * holds a value.
 */
package com.lorvinix.valbenex.ui.jobs.managerecurring.weedorgrasslength

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.generated.DrawableIds
import app.mulch.options.SimpleOptionItem
import app.options.LengthOptions
import com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring.EditGardenRecurringViewModel
import com.valbenex.app.error.PMException
import com.valbenex.common.base.JobType
import events.EventBus
import io.reactivex.Single
import recurring.navigation.UnPausedWeedLengthFragmentArgs
import callbacks.BooleanSource

class UnPausedWeedLengthFragment : FunnelOptionsFragment(), BooleanSource {

    // The view model is shared with the grandparent fragment.
    val viewModel: EditGardenRecurringViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    val navArgs: UnPausedWeedLengthFragmentArgs by navArgs()

    /**
     * While weedLength is null this emits a PMException with code -1 and a prompt to choose, so
     * the step cannot be passed without a selection.
     */
    override fun observeResult(): Single<Boolean> {
        return if (viewModel.weedLength != null) {
            Single.just(true)
        } else {
            Single.error(PMException(-1, "Please select an option to proceed!"))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only MELRORIX and MOWZ publish an event; mowing jobs log it as grass length.
        when (navArgs.job.jobType) {
            JobType.MELRORIX -> EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_USPAUSE_WEED_LENGTH))
            JobType.MOWZ -> EventBus.publish(CustomEvent(EventName.EVENT_MOWZ_USPAUSE_GRASS_LENGTH))
            else -> null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title wording depends on the job type: MOWZ jobs ask about grass, and every other
        // type asks about weeds.
        funnelOptionsUIModel = FunnelOptionsUIModel(
                title =
                if (navArgs.job.jobType == JobType.MOWZ) StyledText("How long will your grass be at the time of service")
                else StyledText("How tall are the weeds on average?"),
                subTitle = null,
                dataSource = LengthOptions(viewModel.weedLength),
                bottomIcon = DrawableIds.lengthIcon,
                selectionMode = 1
            )
        // Reads only the first selected item. If the list is null or empty, the item is not a
        // SimpleOptionItem, or it has no value, weedLength falls back to 1, so an empty selection
        // still counts as answered.
        onOptionsChanged = { items, _ ->
            val length = (items?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.value
            viewModel.weedLength = length?.toInt() ?: 1
            viewModel.setRefreshAfterLoad(true)
        }
        // Runs after the options model and the change handler have been assigned.
        super.onViewCreated(view, savedInstanceState)
    }
}
