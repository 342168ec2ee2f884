/*
 * Decides how a finished Coil image result reaches its target and, when it animates, fades the
 * target's current drawable into the new one. Factory.create runs first. It falls back to the
 * instant transition for error results and memory-cache hits, and otherwise builds a
 * CrossfadeTransition. That transition's transition() wraps both drawables in a CrossfadeDrawable
 * and passes it to the target's success or error callback.
 */
package app.transition

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.decode.DataSource

/**
 * A [Transition2] that cross-fades between two drawables.
 */
class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean,
) : Transition2 {
    class Factory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition2.Factory {

        init {
            // Zero or negative durations are rejected when the factory is built, before any
            // transition exists.
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition2 {
            if (result !is SuccessResult) {
                return Transition2.Factory.NONE.create(target, result)
            }

            // Don't animate if the request was fulfilled by the memory cache.
            if (result.dataSource === DataSource.MEMORY_CACHE) {
                return Transition2.Factory.NONE.create(target, result)
            }

            return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }

        override fun equals(other: Any?) =
            this === other || other is Factory &&
                    durationMillis == other.durationMillis &&
                    preferExactIntrinsicSize == other.preferExactIntrinsicSize

        override fun hashCode(): Int {
            // Combines both settings that equals compares, so equal factories hash alike; e.g. 100
            // and false give 31*100 + 1237 = 4337.
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val transitionDrawable = CrossfadeDrawable(
            target.drawable,
            result.drawable,
            result.request.scale,
            durationMillis,
            // Start the fade unless the placeholder was cached.
            result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize,
        )

        when (result) {
            is SuccessResult -> target.onSuccess(transitionDrawable)
            is ErrorResult -> target.onError(transitionDrawable)
        }
    }
}
