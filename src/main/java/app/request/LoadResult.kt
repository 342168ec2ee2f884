package app.request

import android.graphics.drawable.Drawable
import app.source.DataSource

/**
 * How an image is fitted into its target's bounds.
 */
enum class Scale { FILL, FIT }

/**
 * An image load as the transitions see it: the request and, for the result, its drawable.
 */
class ImageRequest(val scale: Scale)

sealed class LoadResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}

class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val isPlaceholderCached: Boolean = false,
) : LoadResult()

class ErrorResult(
    override val drawable: Drawable?,
    override val request: ImageRequest,
) : LoadResult()
