package app.funnel2

import android.app.Application
import app.di.factory.DisposableValueHolder
import app.media2.addIn
import datasource.FunnelOptionDataSource
import planning.PlanSelectionView

class FunnelOptionsPresenter(private val app: Application): DisposableValueHolder<PlanSelectionView>() {

    fun loadFunnelOptions(funnelOptionDataSource: FunnelOptionDataSource) {

        val source = funnelOptionDataSource.getOptions(app)

        val disposable = source
            .doOnSubscribe { getView()?.showRetry() }
            .doFinally { getView()?.onLoadFinished() }
            .subscribe({ list -> getView()?.showPlans(list)
                // Selected ids are derived from the loaded list, so they are shown after the
                // plans.
                getView()?.showSelectedIds(funnelOptionDataSource.getSelectedIds(list)) },
                { })

        // Added to disposables so the holder can cancel it.
        disposable.addIn(disposables)
    }
}
