/*
 * Hashes each signing certificate of the app with SHA-1, Base64-encodes each digest, and joins
 * them with ":".
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHelper {

    /** Base64 SHA-1 digests of the app's signing certificates, joined by ":"; empty on failure. */
    @JvmStatic
    fun getSignatureHash(ctx: Context): String {

        try {
            val info = ctx.packageManager.getPackageInfo(
                ctx.packageName, PackageManager.GET_SIGNATURES
            )
            val signatures = info.signatures
            // A single digest is reused, because digest() resets it and each certificate is hashed
            // on its own.
            val md = MessageDigest.getInstance("SHA1")
            val sha1Builder = StringBuilder()
            for (signature in signatures) {
                md.update(signature.toByteArray())
                // Base64.DEFAULT appends a line break, so every entry ends with a newline before
                // its separator.
                sha1Builder.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                sha1Builder.append(":")
            }
            // Removes the trailing separator, and the guard covers an empty signature array.
            if (sha1Builder.isNotEmpty()) {
                sha1Builder.setLength(sha1Builder.length - 1)
            }
            return sha1Builder.toString()
        } catch (e: PackageManager.NameNotFoundException) {

        } catch (e: NoSuchAlgorithmException) {

        }
        // Reached only after either caught exception.
        return ""
    }
}
