package app.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Takes no input and yields the picked image's Uri, or null when nothing is picked.
 */
class PickImagesContract : ActivityResultContract<Void?, Uri?>() {

    /**
     * Create an [Intent] to launch the media picker.
     *
     * @param input no input
     * @return the created [Intent]
     */
    override fun createIntent(context: Context, input: Void?): Intent {
        // Uses the system photo picker from API 33 and the document picker below it. Both are
        // limited to images by the MIME type set next.
        val intent = Intent(
            if (PhotoPickerSupport.supportsPhotoPicker()) Intent(MediaStore.ACTION_PICK_IMAGES) else Intent(Intent.ACTION_OPEN_DOCUMENT)
        )
        intent.type = "image/*"
        return intent
    }

    /**
     * Parse the data returned by the media picker as a [Uri]
     *
     * @param resultCode resultCode returned from the activity result
     * @param intent the returned intent containing the data
     * @return the [Uri] to the media
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Any result other than RESULT_OK, or a missing intent, gives null.
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
