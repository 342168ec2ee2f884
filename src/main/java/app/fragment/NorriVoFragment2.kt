/*
 * Shows a dialog step that collects a driveway type and shape through two dropdowns tied to the
 * shared booking state. onCreateView inflates the binding, and onViewCreated fills secondField
 * with DrivewayType labels and firstField with DrivewayShape labels. Picking an entry writes its
 * text into serviceDetails (type) or serviceNote (shape). observeResult requires both values, then
 * submits the whole state through the hosting TorvoDorActivity's presenter and completes with
 * false. The binding exists only between onCreateView and onDestroyView.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import com.valbenex.app.R
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.binding2.FormBinding
import app.booking.BookingViewModel
import callbacks.BooleanSource
import com.lorvinix.valbenex.ui.manageaddress.norrivo.DrivewayShape
import com.lorvinix.valbenex.ui.manageaddress.norrivo.DrivewayType
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.valbenex.app.error.PMException
import com.valbenex.app.torvodor.TorvoDorActivity
import dialogs2.AlertDialogFragment
import events.EventBus
import io.reactivex.Single

@Instrumented
class NorriVoFragment2 : AlertDialogFragment(), BooleanSource {

    private val viewModel: BookingViewModel by activityViewModels()

    /**
     * Labels are computed once, when the fragment instance is constructed.
     */
    private val driveTypeOptions = DrivewayType.all().map { it.label }

    private val driveShapeOptions = DrivewayShape.all().map { it.label }

    private var binding: FormBinding? = null

    /**
     * Throws a NullPointerException outside the view lifecycle, so it may only be read between
     * onCreateView and onDestroyView.
     */
    private val requireBinding: FormBinding
        get() = binding!!

    override fun observeResult(): Single<Boolean> {
        val state = viewModel.state
        // Type is checked before shape, so with both missing the caller gets the driveway type
        // message.
        if (state.serviceDetails == null) return Single.error(PMException(-1, "Please select a Driveway Type to proceed!"))
        if (state.serviceNote == null) return Single.error(PMException(-1, "Please select a Driveway Shape to proceed!"))
        (activity as TorvoDorActivity).showLoading()
        (activity as TorvoDorActivity).presenter.submit(state)
        (activity as TorvoDorActivity).dismissLoading()
        return Single.just(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unlike the other steps, this event is a BaseEvent; the quotation id is added only when
        // present.
        EventBus.publish(BaseEvent(EventName.EVENT_TORVODOR_DRIVEWAY_SHAPE_DETAILS, Bundle().also { bundle ->
            viewModel.state.quotationId?.let { id ->
                bundle.putString("quotation_id", id)
            }
        }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormBinding.inflate(layoutInflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view; requireBinding throws after this
        // point until the view is recreated.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.secondField.setAdapter(ArrayAdapter(requireContext(), R.layout.dropdown_menu_popup_item, driveTypeOptions))
        requireBinding.secondField.setOnItemClickListener { adapterView, view, position, id ->
            LogInstrumentation.d("driveway", "Type Selected: ${requireBinding.secondField.text}")
            // The displayed label text is stored, not the list position, so serviceDetails holds
            // exactly a DrivewayType label.
            viewModel.state.serviceDetails = requireBinding.secondField.text.toString()
        }

        requireBinding.firstField.setAdapter(ArrayAdapter(requireContext(), R.layout.dropdown_menu_popup_item, driveShapeOptions))
        requireBinding.firstField.setOnItemClickListener { adapterView, view, position, id ->
            LogInstrumentation.d("driveway", "Shape Selected: ${requireBinding.firstField.text}")
            // Same pattern for the shape dropdown, whose label is stored in serviceNote.
            viewModel.state.serviceNote = requireBinding.firstField.text.toString()
        }
    }
}
