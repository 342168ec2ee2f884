package app.order.confirmation

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import app.analytics3.BaseEvent
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.TwoButtonDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbenex.common.base.JobType
import events.EventBus

class NarrowDrivewayDialog(
    context: Activity,
    private val jobType: JobType,
    private val quotationId: String?,
    private val onActionTaken: (Boolean) -> Unit
) : BottomSheetDialog(context) {

    /**
     * The analytics event is sent before super.onCreate, each time onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        val bundle = Bundle()
        // The bundle only holds quotation_id when one was given; otherwise the event is sent with
        // an empty bundle.
        quotationId?.let {
            bundle.putString("quotation_id", it)
        }

        // Only VALBENEX sends a BaseEvent; every other job type sends a CustomEvent with the salting
        // event name.
        when (jobType) {
            JobType.VALBENEX -> {

                EventBus.publish(
                    BaseEvent(
                        EventName.EVENT_VALBENEX_DDRIVEWAY_NARROW,
                        bundle
                    )
                )
            }

            else -> {                EventBus.publish(
                CustomEvent(
                    EventName.EVENT_SALTING_DDRIVEWAY_NARROW,
                    bundle
                )
            )

            }
        }



        super.onCreate(savedInstanceState)

        val dialogBinding = TwoButtonDialogBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        // Back presses and outside taps can't close the dialog, so the user has to pick one of the
        // two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Set dialog layout parameters
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // The binding's negative button is the layout's second, "Yes, it is narrow": narrow
        dialogBinding.negativeButton.setOnClickListener {
            // The choice is reported before the dialog is dismissed.
            onActionTaken(true)
            dismiss()
        }

        // Its positive button is the first, "No, a plow fits": not narrow
        dialogBinding.positiveButton.setOnClickListener {
            onActionTaken(false)
            dismiss()
        }
    }
}
