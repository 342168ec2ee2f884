package app.di.factory

import io.reactivex.disposables.CompositeDisposable

/*
 * Holds a value together with the disposables tied to it; clear() releases both.
 */
abstract class DisposableValueHolder<T>  {
    private var value: T? = null
    private val disposables = CompositeDisposable()

    fun clear() {
        disposables.dispose()
        value = null
    }

    protected fun getDisposables(): CompositeDisposable {
        return disposables
    }

    protected fun getValue(): T? {
        return value
    }

    fun setValue(value: T?) {
        this.value = value
    }
}
