/*
 * Gutter booking step that asks how many stories the house has. The spinner options come from a
 * remote-config-backed source. onAttach logs a view event tagged with the quotation id. onCreate
 * builds the spinner, and the selection is stored in the shared bookingFlow. observeResult always
 * emits true, so picking an option is not required to continue.
 */
package app.funnel.ui2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking7.BookingViewModel
import app.booking7.RemoteConfigSecondOptionsSource
import app.funnel.model2.StyledText
import app.spinner.SpinnerUiModel
import callbacks.BooleanSource
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject

class StoriesFragment: HiltSupportFragmentAlt(), BooleanSource {

    private val viewModel by activityViewModels<BookingViewModel>()


    @Inject
    lateinit var fireBaseRemoteConfigHelper: RemoteConfigSource


    override fun observeResult(): Single<Boolean> = Single.just(true)


    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
            CustomEvent(
                name = EventName.EVENT_GUTTER_STORIES,
                bundle = Bundle().apply {
                    viewModel.bookingFlow.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        funnelWheelUIModel = (
            SpinnerUiModel(
                title = StyledText("How many stories tall is your house?"),
                subtitle = null,
                selectedItem = viewModel.bookingFlow.storiesOption,
                dataSource = RemoteConfigSecondOptionsSource(fireBaseRemoteConfigHelper),
                null
            )
        )

        // Every selection replaces the previous storiesOption.
        onItemSelected = {
            viewModel.bookingFlow.storiesOption = it
        }
    }

}
