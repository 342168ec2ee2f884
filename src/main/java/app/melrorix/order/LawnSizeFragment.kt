package app.melrorix.order

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.spinner.SpinnerUiModel
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import io.reactivex.Single
import melrorix.MelrorixViewModel

/**
 * Lawn size step of the Melrorix request flow (RequestStep.LAWN_SIZE): a wheel of lawn sizes whose
 * choice is kept in the shared form. Members are injected through HiltFragmentBaseK1.
 */
class LawnSizeFragment : HiltFragmentBaseK1(), BooleanSource {

    private val viewModel: MelrorixViewModel by activityViewModels()

    /** Sets the wheel's model; must run before the view is created. */
    fun bindSpinner(spinnerValue: SpinnerUiModel) {
        funnelWheelUIModel = spinnerValue
    }

    override fun observeResult(): Single<Boolean> = if (viewModel.form.lawnSize == null) {
        Single.error(PMException(-1, "Please select lawn size to proceed!"))
    } else {
        Single.just(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onItemSelected = {
            viewModel.form.lawnSize = it
            viewModel.form.sizeSelected = true
        }
    }
}
