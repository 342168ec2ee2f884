/*
 * A single-choice step that asks for the average weed height and is backed by the shared form's
 * weedLength. On attach it logs an analytics event. On create it sets up the inherited options
 * model with a fixed title, a bottom icon and LengthOptions seeded with the current weedLength.
 * Selection changes write the chosen value back as an Int, and observeResult emits a PMException
 * while weedLength is still null.
 */
package app.melrorix.order

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.generated.DrawableIds
import melrorix.MelrorixViewModel
import app.mulch.options.SimpleOptionItem
import app.options.LengthOptions
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single

class WeedLengthFragment : FunnelOptionsFragment(),BooleanSource {
    override fun observeResult(): Single<Boolean> {
        if(viewModel.form.weedLength == null){
            return Single.error(PMException(-1,"Please select an option to proceed!"))
        }
        return Single.just(true)
    }

    private val viewModel: MelrorixViewModel by activityViewModels()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_WEED_LENGTH, Bundle().apply {
            viewModel.form.quotationId?.let { putString("quotation_id", it) }
        }))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText( "How tall are the weeds on average?"),
            bottomIcon = DrawableIds.weedsBottomIcon,
            dataSource = LengthOptions(choice = viewModel.form.weedLength),
            selectionMode = 1
        )
        // Only the first selected item is read. If there is none, it is not a SimpleOptionItem, or
        // its value is missing, weedLength falls back to 1. After any change fires, the field is
        // therefore non-null and observeResult succeeds.
        onOptionsChanged = {options,_->
            viewModel.form.weedLength = (options?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.value?.toInt()?:1
        }

    }

}
