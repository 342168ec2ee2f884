package imageutil

import android.content.res.Configuration

/**
 * A hash of a configuration, for keys that differ per configuration.
 */
fun hash(configuration: Configuration): Int = configuration.hashCode()
