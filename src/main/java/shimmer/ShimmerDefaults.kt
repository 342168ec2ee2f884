/*
 * Shared animation specs, each built on first access. In restartSpec, each cycle waits 200 ms and
 * then runs 1700 ms before jumping back to the start.
 */
package shimmer

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

object ShimmerDefaults {
    private val reverseSpec by lazy {
        infiniteRepeatable<Float>(
            animation = tween(durationMillis = 600, delayMillis = 200),
            repeatMode = RepeatMode.Reverse,
        )
    }
    val restartSpec: InfiniteRepeatableSpec<Float> by lazy {
        infiniteRepeatable<Float>(
            animation = tween(durationMillis = 1700, delayMillis = 200),
            repeatMode = RepeatMode.Restart,
        )
    }
}
