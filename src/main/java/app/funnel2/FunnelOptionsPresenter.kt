/*
 * Fetches funnel options and drives the attached PlanSelectionView: on subscribe it calls
 * showRetry, on success it shows the plans and their selected ids, on error it shows the
 * throwable, and it hides progress at the end.
 */
package app.funnel2

import android.app.Application
import app.di.factory.DisposableValueHolder
import app.media2.addTo
import funnel.FunnelOptionDataSource
import planning.PlanSelectionView
import javax.inject.Inject

class FunnelOptionsPresenter @Inject constructor(private val app: Application): DisposableValueHolder<PlanSelectionView>() {

    fun loadFunnelOptions(funnelOptionDataSource: FunnelOptionDataSource) {

        val source = funnelOptionDataSource.getOptions(app)

        val disposable = source
            .doOnSubscribe { getView()?.showRetry() }
            .doFinally { getView()?.hideProgress() }
            .subscribe({ list -> getView()?.showPlans(list)
                getView()?.showSelectedIds(funnelOptionDataSource.getSelectedIds(list)) },
                { getView()?.showThrowable(it) })

        // The subscription joins the inherited disposables so it is released with the holder;
        // every view call is skipped while getView() is null.
        disposable.addTo(disposables)
    }
}
