/*
 * Keys files by path, optionally appending the last-modified time so an edited file gets a new
 * key.
 */
package cachekey

import imageload.HeightSelectionListener
import java.io.File

class FileCacheKeyer(private val includeTimestamp: Boolean) : CacheKeyer<File> {

    override fun key(value: File, m: HeightSelectionListener): String {
        return if (includeTimestamp) {
            value.path + ":" + value.lastModified()
        } else {
            value.path
        }
    }
}
