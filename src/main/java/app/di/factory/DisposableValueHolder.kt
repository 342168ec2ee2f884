package app.di.factory

import wp.a_2

/*
 * Holds a value together with the disposables tied to it; clear() releases both.
 */
abstract class DisposableValueHolder<T>  {
    private var value: T? = null
    private val disposables = a_2()

    fun clear() {
        disposables.dispose()
        value = null
    }

    protected fun getDisposables(): a_2 {
        return disposables
    }

    protected fun getValue(): T? {
        return value
    }

    fun setValue(value: T?) {
        this.value = value
    }
}
