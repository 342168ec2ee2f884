package app.media2

import wp.a_2
import wp.b_2

/**
 * Passes this instance into the given argument; returns Unit, so it ends a call chain.
 */
fun b_2.addTo(compositeDisposable: a_2) {
    compositeDisposable.b(this)
}
