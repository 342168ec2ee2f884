/*
 * Decodes image Uris into Bitmaps and writes Bitmaps as JPEG files in the app cache directory,
 * returning either the File or its path. The Uri variants decode first, then pick a random UUID as
 * the file name and delegate to the matching bitmap writer. Failures are logged and turned into
 * null rather than thrown.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * lowerQuality selects JPEG quality 75 instead of 95. Returns null for a null bitmap or on any
 * exception.
 */
fun saveBitmapAsFile(bitmap: Bitmap?, context: Context, fileNameToSave: String, lowerQuality: Boolean): File? {
    if (bitmap == null) return null
    try {
        // The target is cacheDir/fileNameToSave.jpg; callers pass the name without an extension.
        val file = File(context.cacheDir.toString() +
            File.separator + fileNameToSave + ".jpg")

        // The false result for an already existing file is ignored; the FileOutputStream below
        // truncates it, so the old content is replaced.
        file.createNewFile()

        //Convert bitmap to byte array
        val bos = ByteArrayOutputStream()
        if (lowerQuality)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos)
        else
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos)
        // The whole compressed image is held in memory before it is written out.
        val bitmapdata = bos.toByteArray()

        //write the bytes in file
        FileOutputStream(file).use { fos ->
            fos.write(bitmapdata)
            fos.flush()
        }

        return file
    }
    catch (e: Exception) {
        Log.e("Yardly", e.localizedMessage ?: "error converting bitmap to file")
    }
    return null
}

/**
 * Same steps as saveBitmapAsFile, but it returns the written file's path string.
 */
fun saveBitmapAsPath(bitmap: Bitmap?, context: Context, fileNameToSave: String, lowerQuality: Boolean): String? {
    if (bitmap == null) return null
    try {
        val file = File(context.cacheDir.toString() +
                File.separator + fileNameToSave + ".jpg")

        file.createNewFile()

        //Convert bitmap to byte array
        val bos = ByteArrayOutputStream()
        if (lowerQuality)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos)
        else
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos)
        val bitmapdata = bos.toByteArray()

        //write the bytes in file
        FileOutputStream(file).use { fos ->
            fos.write(bitmapdata)
            fos.flush()
        }

        return file.path
    }
    catch (e: Exception) {
        Log.e("Yardly", e.localizedMessage ?: "error converting bitmap to file")
    }
    return null
}

fun Uri.decodeUriToBitmap(context: Context): Bitmap? {
    try {
        // API 28 and later decode through ImageDecoder. Older versions stream through
        // BitmapFactory, which gives null when the data cannot be decoded.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(context.contentResolver, this)
            ImageDecoder.decodeBitmap(source)
        }
        else {
            // If the resolver returns no stream, the whole expression is null and so is the
            // result.
            context.contentResolver.openInputStream(this)?.use {
                BitmapFactory.decodeStream(it)
            }
        }
    } catch (e: Exception) {
        Log.e("Yardly", e.localizedMessage ?: "error converting uri to bitmap")
    }

    return null
}

/**
 * A fresh UUID name gives each saved image its own cache file, so repeated calls do not overwrite
 * earlier images. A null Uri or a failed decode returns null.
 */
fun saveUriAsFile(uri: Uri?, context: Context, lowerQuality: Boolean): File? {
    if (uri != null) {
        val bitmap = uri.decodeUriToBitmap(context)
        if (bitmap != null) {
            val uuid: String = UUID.randomUUID().toString()
            return saveBitmapAsFile(bitmap, context, uuid, lowerQuality)
        }
    }
    return null
}

/**
 * Path-returning twin of saveUriAsFile, with the same null cases.
 */
fun saveUriAsPath(uri: Uri?, context: Context, lowerQuality: Boolean): String? {
    if (uri != null) {
        val bitmap = uri.decodeUriToBitmap(context)
        if (bitmap != null) {
            val uuid: String = UUID.randomUUID().toString()
            return saveBitmapAsPath(bitmap, context, uuid, lowerQuality)
        }
    }
    return null
}
