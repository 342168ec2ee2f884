package app.di.factory

import io.reactivex.disposables.CompositeDisposable

/*
 * Holds a value together with the disposables tied to it; clear() releases both. Presenters
 * extend it: the value is the view attached through attachView/attach.
 */
abstract class DisposableValueHolder<T>  {
    protected var value: T? = null
        private set
    protected val disposables = CompositeDisposable()

    /** The attached view under the names presenters read it by; null while detached. */
    protected val view: T?
        @JvmName("heldView") get() = value
    protected fun getView(): T? = value
    protected fun view(): T? = value
    protected val compositeDisposable: CompositeDisposable
        get() = disposables

    /* Further names that single presenters read the attached view by. */
    protected val mContract: T? get() = value
    protected val valueOrNull: T? get() = value
    protected val viewValue5: T? get() = value
    protected fun viewOf(): T? = value
    protected fun findView(): T? = value
    protected fun viewValue(): T? = value
    protected fun attachedView(): T? = value
    protected fun viewPresenter(): T? = value

    fun clear() {
        disposables.dispose()
        value = null
    }

    fun setValue(value: T?) {
        this.value = value
    }

    /** Attaches the view that this presenter drives. */
    fun attachView(view: T?) {
        value = view
    }

    /** Drops the view and cancels its pending work; the holder can be attached again. */
    fun detachView() {
        disposables.clear()
        value = null
    }

    fun attach(view: T?) = attachView(view)

    fun detach() = detachView()
}
