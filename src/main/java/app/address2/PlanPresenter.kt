/*
 * Loads the plan list for a quote through PlanListLoader, showing progress on the view while the
 * request runs and then passing either the list or the error back to it.
 */
package app.address2

import com.valbenex.app.common.api.plan.Plan
import app.di.factory.DisposableValueHolder
import app.ui.ResultsView
import app.remoteconfig.model.PlanListLoader
import javax.inject.Inject

class PlanPresenter @Inject constructor(private val getMowzLPTestItems: PlanListLoader): DisposableValueHolder<ResultsView>() {

    fun loadPlans(quoteId: String, amount: ((Plan)-> Unit)?, source: String?) {

        // Nothing is requested for an empty quote id or a missing callback.
        if (quoteId.isEmpty() || amount == null)
            return
        getMowzLPTestItems.getList(quoteId, amount, source)
            .doOnSubscribe { view()?.showProgress() }
            .doFinally { view()?.hideProgress() }
            .subscribe({ view()?.showResults(it) }, { view()?.showThrowable(it) })
    }

}
