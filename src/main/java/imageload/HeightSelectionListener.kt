package imageload

import android.content.Context

/**
 * What a cache key may depend on besides the value itself (see cachekey.CacheKeyer).
 */
interface HeightSelectionListener {
    val context: Context
}
