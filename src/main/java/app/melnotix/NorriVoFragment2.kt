/*
 * Shows two dropdown fields, writes each chosen label into the address flow shared with the
 * activity, and checks both when a result is requested. A pick in secondField is stored in
 * flow.serviceDate and a pick in firstField in flow.imagePath. observeResult reads those two
 * values before passing the flow to the host activity's presenter. The view binding exists only
 * between onCreateView and onDestroyView, so every requireBinding call has to fall inside that
 * window. On attach, an analytics event carrying the quotation id is published.
 */
package app.melnotix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.binding2.FormBinding
import app.booking3.AddressFlowViewModel
import callbacks.BooleanSource
import dialogs2.AlertDialogFragment
import events.EventBus
import app.generated.MixedIds
import com.lorvinix.valbenex.ui.manageaddress.norrivo.DrivewayShape
import com.lorvinix.valbenex.ui.manageaddress.norrivo.DrivewayType
import com.valbenex.app.error.PMException
import com.valbenex.app.melnotix.MelnoTixActivity
import io.reactivex.Single

class NorriVoFragment2 :  AlertDialogFragment(),
        BooleanSource {

    /**
     * Labels are read once, when the fragment is constructed, in the order DrivewayType.all()
     * returns them, and the adapter shows them in that same order.
     */
    private val driveTypeLabels = DrivewayType.all().map { it.label }

    private val driveShapeLabels = DrivewayShape.all().map { it.label }

    /**
     * Scoped to the host activity, so values chosen here stay in the same flow object that other
     * screens of the activity read.
     */
    val viewModel: AddressFlowViewModel by activityViewModels()

    private var binding: FormBinding? = null

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, because binding is
     * null at those times.
     */
    private fun requireBinding(): FormBinding = binding!!

    /**
     * Fails with a PMException while either required flow field is null. Otherwise it saves the
     * flow (the presenter advances on success) and emits false.
     */
    override fun observeResult(): Single<Boolean> {
        // The type check runs first, so when both values are missing the caller sees only the
        // Driveway Type message.
        if (viewModel.flow.serviceDate == null) {
            return Single.error(
                    PMException(-1, "Please select a Driveway Type to proceed!"))
        }

        if (viewModel.flow.imagePath == null) {
            return Single.error(
                    PMException(-1, "Please select a Driveway Shape to proceed!"))
        }

        // The host must be a MelnoTixActivity, or each cast throws ClassCastException.
        // Progress is shown around the save call.
        val flow = viewModel.flow
        (activity as MelnoTixActivity).showProgress()
        (activity as MelnoTixActivity).presenter.saveFlow(flow)
        (activity as MelnoTixActivity).hideProgress()
        return Single.just(false)
    }

    private fun onDriveTypeSelected() {

        // Reads the field's text instead of the clicked position, so serviceDate receives the
        // label text shown in secondField rather than an index or a DrivewayType value.
        viewModel.flow.serviceDate = requireBinding().secondField.text.toString()
    }

    private fun onDriveShapeSelected() {

        viewModel.flow.imagePath = requireBinding().firstField.text.toString()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
                BaseEvent(EventName.EVENT_MELNOTIX_DRIVEWAY_SHAPE_DETAILS,
                        Bundle().apply {
                            // When quotationId is null the event is sent with an empty bundle
                            // instead of a null entry.
                            viewModel.flow.quotationId?.let {
                                putString("quotation_id", it)
                            }
                        }))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = FormBinding.inflate(layoutInflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val driveTypeAdapter = ArrayAdapter(
                requireContext(),
                MixedIds.dropdownItem,
                driveTypeLabels)
        requireBinding().secondField.setAdapter(driveTypeAdapter)
        requireBinding().secondField.setOnItemClickListener { _, _, _, _ ->
            onDriveTypeSelected()
        }

        val driveShapeAdapter = ArrayAdapter(
                requireContext(),
                MixedIds.dropdownItem,
                driveShapeLabels)
        requireBinding().firstField.setAdapter(driveShapeAdapter)
        requireBinding().firstField.setOnItemClickListener { _, _, _, _ ->
            onDriveShapeSelected()
        }
    }
}
