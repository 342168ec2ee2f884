/*
 * Builds a ShimmerImpl through Shimmer.shimmer(color), defaulting to restartSpec and to peak
 * opacity at progress 0.6.
 */
package shimmer

import androidx.annotation.FloatRange
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.graphics.Color

fun Shimmer.Companion.shimmer(
    highlightColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = ShimmerDefaults.restartSpec,
    @FloatRange(from = 0.0, to = 1.0) progressForMaxAlpha: Float = 0.6f,
): Shimmer = ShimmerImpl(highlightColor, animationSpec, progressForMaxAlpha)
