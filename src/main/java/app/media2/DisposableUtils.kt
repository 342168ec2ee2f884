package app.media2

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Passes this instance into the given argument; returns Unit, so it ends a call chain.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.b(this)
}
