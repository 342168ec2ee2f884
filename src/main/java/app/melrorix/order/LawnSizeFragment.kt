package app.melrorix.order

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.spinner.SpinnerUiModel
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import io.reactivex.Single
import melrorix.LawnSizeService
import melrorix.MelrorixViewModel
import javax.inject.Inject

/**
 * Lawn size step of the Melrorix request flow (RequestStep.LAWN_SIZE): a wheel of lawn sizes whose
 * choice is kept in the shared form. Members are injected through HiltFragmentBaseK1.
 */
class LawnSizeFragment : HiltFragmentBaseK1(), BooleanSource {

    private val viewModel: MelrorixViewModel by activityViewModels()

    @Inject
    lateinit var lawnSizeRepo: LawnSizeService

    /** Sets the wheel's model; must run before the view is created. */
    fun bindSpinner(spinnerValue: SpinnerUiModel) {
        funnelWheelUIModel = spinnerValue
    }

    /** The chosen size is saved on the address (its lawn size id) before the flow goes on. */
    override fun observeResult(): Single<Boolean> = viewModel.form.lawnSize?.let { size ->
        Single.fromObservable(
            lawnSizeRepo.updateLawnSize(viewModel.form.address?.id ?: "", (size.value as Number).toInt())
        ).map { true }
    } ?: Single.error(PMException(-1, "Please select lawn size to proceed!"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onItemSelected = {
            viewModel.form.lawnSize = it
            viewModel.form.sizeSelected = true
        }
    }
}
