/*
 * Keys URIs by their string form. android.resource URIs also append a hash of the current
 * configuration, so their keys differ across configurations.
 */
package cachekey

import android.content.ContentResolver
import android.net.Uri
import imageload.HeightSelectionListener
import imageutil.hash

class UriCacheKeyer : CacheKeyer<Uri> {

    override fun key(value: Uri, m: HeightSelectionListener): String {
        return if (value.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            value.toString() + '-' + hash(m.context.resources.configuration)
        } else {
            value.toString()
        }
    }
}
