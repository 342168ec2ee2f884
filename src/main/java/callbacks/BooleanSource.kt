/*
 * Declares a source that delivers one Boolean result through an Rx Single.
 */
package callbacks

import io.reactivex.Single

interface BooleanSource {
    fun observeResult(): Single<Boolean>
}
