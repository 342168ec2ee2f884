/*
 * Shimmer contract: an animation spec drives progress in 0..1, which createBrush turns into a
 * brush for a size and alphaForProgress into an opacity. The empty companion hosts factories.
 */
package shimmer

import androidx.annotation.FloatRange
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

@Stable
interface Shimmer {
    fun createBrush(
        @FloatRange(from = 0.0, to = 1.0) progress: Float,
        size: Size
    ): Brush
    fun getAnimationSpec(): InfiniteRepeatableSpec<Float>
    @FloatRange(from = 0.0, to = 1.0) fun alphaForProgress(progress: Float): Float

    companion object
}
