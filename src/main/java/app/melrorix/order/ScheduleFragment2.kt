package app.melrorix.order

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.spinner.SpinnerUiModel
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import io.reactivex.Single
import melrorix.MelrorixViewModel

/**
 * Schedule step of the Melrorix request flow (RequestStep.SCHEDULE): a wheel of service dates whose
 * text is kept in the form as scheduledTime. Members are injected through HiltFragmentBaseO1.
 */
class ScheduleFragment2 : HiltFragmentBaseO1(), BooleanSource {

    private val viewModel: MelrorixViewModel by activityViewModels()

    /** Sets the wheel's model; must run before the view is created. */
    fun bindSpinner(spinnerValue: SpinnerUiModel) {
        funnelWheelUIModel = spinnerValue
    }

    override fun observeResult(): Single<Boolean> = if (viewModel.form.scheduledTime == null) {
        Single.error(PMException(-1, "Please select a date to proceed!"))
    } else {
        Single.just(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onItemSelected = {
            viewModel.form.scheduledTime = it.text
        }
    }
}
