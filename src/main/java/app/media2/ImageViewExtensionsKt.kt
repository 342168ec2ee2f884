package app.media2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at [url] into this view with Glide, showing [placeHolder] while it loads and
 * when there is no url.
 */
fun ImageView.loadFromUrl(url: String?, placeHolder: Drawable? = null) {
    Glide.with(this).load(url).placeholder(placeHolder).into(this)
}
