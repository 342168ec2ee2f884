package app.media2

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Passes this instance into the given argument; returns Unit, so it ends a call chain.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/** Static-style helpers that put a subscription into a presenter's CompositeDisposable. */
object DisposableUtils {
    /** Adds [disposable] to [compositeDisposable], so it is disposed together with it. */
    fun addTo(disposable: Disposable, compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(disposable)
    }

    /** Same as [addTo]. */
    fun add(disposable: Disposable, compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(disposable)
    }
}
