/*
 * Contract for turning a value into a string cache key.
 */
package cachekey

import imageload.HeightSelectionListener

interface CacheKeyer<T> {
    fun key(value: T, m: HeightSelectionListener): String
}
