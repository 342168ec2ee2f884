/*
 * Keeps no state of its own: it reads and writes positions on a PresenterHolder's presenterState
 * and mirrors them on a ProgressView. bindCondition restores the view from that state, with
 * quantity3 driving progress and status text, addressTypeId choosing one of three resource ids,
 * and isDefault driving setLoading. A null holder or state turns every write into a no-op.
 */
package app.driveway.presenter

import app.di.factory.DisposableValueHolder
import app.view.ProgressView
import presenterview.PresenterHolder
import app.generated.ResourceIds
import javax.inject.Inject

class DrivewayConditionPresenter @Inject constructor() :
    DisposableValueHolder<ProgressView>() {
    fun onContinueClicked() {
        view?.hideProgress2()
    }

    fun onCrackSizeChanged(presenterHolder: PresenterHolder?, position: Int) {
        presenterHolder?.presenterState?.addressTypeId = position
    }

    fun onRoadConditionChanged(presenterHolder: PresenterHolder?, position: Int) {
        presenterHolder?.presenterState?.quantity3 = position
        // For example, 3 gives "Between 40-49 feet"; positions outside 0..6 show an empty string.
        val text = when (position) {
            0 -> "Less than 20 feet"
            1 -> "Between 20-29 feet"
            2 -> "Between 30-39 feet"
            3 -> "Between 40-49 feet"
            4 -> "Between 50-59 feet"
            5 -> "Between 60-69 feet"
            6 -> "More than 70 feet"
            else -> ""
        }
       view?.setStatusText(text)
    }

    fun bindCondition(presenterHolder: PresenterHolder?) {
       // A missing quantity3 falls back to 0, so the view shows the first range.
       view?.setProgress(presenterHolder?.presenterState?.quantity3 ?: 0)
        // Reuses the change handler to set the status text; it also stores the same position back
        // through the holder.
        onRoadConditionChanged(presenterHolder, presenterHolder?.presenterState?.quantity3 ?: 0)
        presenterHolder?.presenterState?.addressTypeId?.let {
            // Ids 0 and 1 get their own resources; any other id, negatives included, uses
            // conditionOther, and a null id skips the call.
            view?.setProgressMax(
                when (it) {
                    0 -> ResourceIds.conditionFirst
                    1 -> ResourceIds.conditionSecond
                    else -> ResourceIds.conditionOther
                }
            )
        }

        presenterHolder?.presenterState?.isDefault?.let {
            view?.setLoading(it)
        }
    }
}
