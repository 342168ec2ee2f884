/*
 * Reads the error and file-path extras from an Intent through the reader companion, and accepts a
 * null intent.
 */
package app.intent

import android.content.Intent
import java.io.File

open class IntentExtras {

    companion object reader {

        fun getErrorMessage(intent: Intent?): String {
            // A null intent or a missing extra yields "Unknown Error!".
            return intent?.getStringExtra("extra.error") ?: "Unknown Error!"
        }

        fun getFilePath(intent: Intent?): String? {
            return intent?.getStringExtra("extra.file_path")
        }

        fun getFile(intent: Intent?): File? {
            return getFilePath(intent)?.let(::File)
        }
    }

}
