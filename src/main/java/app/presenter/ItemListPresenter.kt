/*
 * Loads wheel items from a source and reports each stage to the ServiceListener currently held in
 * value, adding the subscription to the holder's disposables.
 */
package app.presenter

import android.app.Application
import app.di.factory.DisposableValueHolder
import app.listeners.ServiceListener
import app.media2.DisposableUtils
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import wheel.WheelItem
import wheel.WheelItemSource
import javax.inject.Inject

class ItemListPresenter @Inject constructor(private val application: Application) :
    DisposableValueHolder<ServiceListener?>() {
    fun loadItems(dataSource: WheelItemSource) {
        // Every listener call goes through value?, so a cleared listener simply skips it;
        // doFinally runs after success, error or disposal alike.
        val disposable = dataSource.loadItems(application)
            .doOnSubscribe { value?.onFinish() }
            .doFinally { value?.onCancel() }
            .subscribe({ list: List<WheelItem>? ->
                value?.onItemsSelected(list)
                value?.onNext()
            }, { e: Throwable ->
                value?.showThrowable(e)
                LogInstrumentation.d("Pai_error", "Error " + e)
            })
        DisposableUtils.add(disposable, disposables)
    }
}
