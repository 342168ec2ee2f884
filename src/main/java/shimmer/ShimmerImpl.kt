/*
 * Default Shimmer: a transparent, highlight, transparent radial band spreads from the top-left
 * corner as progress rises. Its opacity ramps linearly up to progressForMaxAlpha and back down to
 * zero at 1.
 */
package shimmer

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.util.lerp
import kotlin.math.max

internal data class ShimmerImpl(
    private val highlightColor: Color,
    private val animationSpec: InfiniteRepeatableSpec<Float>,
    private val progressForMaxAlpha: Float,
) : Shimmer {
    override fun createBrush(progress: Float, size: Size): Brush {
        // For a 100 by 50 size, progress 0.5 gives radius 100 and progress 1 gives radius 200.
        return Brush.radialGradient(
            colors = listOf(
                highlightColor.copy(alpha = 0f),
                highlightColor,
                highlightColor.copy(alpha = 0f),
            ),
            center = Offset.Zero,
            // Radius grows with progress; kept above zero as the gradient needs a positive radius
            radius = max(size.width, size.height).times(progress * 2).coerceAtLeast(0.01f)
        )
    }

    override fun getAnimationSpec() = animationSpec

    override fun alphaForProgress(progress: Float): Float {
        // With progressForMaxAlpha 0.6, progress 0.3 gives 0.5, progress 0.6 gives 1, and progress
        // 0.8 gives 0.5 again. With progressForMaxAlpha 0, progress 0 gives 0/0 and so NaN.
        return if (progress <= progressForMaxAlpha) {
            lerp(0f, 1f, progress / progressForMaxAlpha)
        } else {
            lerp(1f, 0f, (progress - progressForMaxAlpha) / (1f - progressForMaxAlpha))
        }
    }

    override fun toString(): String =
        "Shimmer(highlightColor=$highlightColor, animationSpec=$animationSpec, progressForMaxAlpha=$progressForMaxAlpha)"
}
