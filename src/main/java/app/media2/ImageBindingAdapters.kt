package app.media2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import app.generated.DrawableIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.io.File
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.MultiTransformation
import utils.DisplayUtils

/**
 * ImageBindingAdapters - DataBinding extensions for Glide image loading.
 * Provides declarative image loading in XML layouts.
 */

/**
 * Image binding adapters for loading images from URLs or file paths with Glide.
 */
object ImageBindingAdapters {

    /**
     * Load image from URL with optional center crop and error drawable.
     *
     * @param view ImageView
     * @param url Image URL or file path
     * @param shouldCenterCrop Whether to apply center crop
     * @param errorDrawable Drawable to show on error
     */
    @JvmStatic
    @BindingAdapter(
        value = ["loadImageFromUrl", "shouldCenterCrop", "errorDrawable"],
        requireAll = false
    )
    /**
     * With requireAll = false, data binding calls this when any of the three attributes is set.
     * Unset ones arrive as false or null rather than the Kotlin defaults, so an omitted
     * shouldCenterCrop takes the fitCenter branch.
     */
    fun bindImageFromUrl(
        view: ImageView,
        url: String?,
        shouldCenterCrop: Boolean = true,
        errorDrawable: Drawable? = null
    ) {
        // A null url starts no request, so a recycled view keeps whatever image it last showed.
        if (url == null) return

        // error is set again below with errorDrawable or a grey fill, replacing this first value.
        val optionsfirst: BaseRequestOptions<*> = RequestOptions()
            .error(ColorDrawable(Color.parseColor("#80ff0000")))
            .placeholder(ColorDrawable(Color.parseColor("#e0e0e0")))
        var options: BaseRequestOptions<*> = optionsfirst

        if (shouldCenterCrop) {
            options = options.centerCrop()
        } else {
            options = options.fitCenter()
        }

        // Set error placeholder
        if (errorDrawable == null) {
          options=  options.error(ColorDrawable(Color.parseColor("#e0e0e0")))
        } else {
            options = options.error(errorDrawable)
        }

        if (url.startsWith("http://")
            || url.startsWith("https://")
        ) {
            Glide
                .with(view.context)
                .load(url)
                .apply(options)
                .into(view)
        } else {
            Glide
                .with(view.context)
                .load(File(url))
                .apply(options)
                .into(view)
        }
    }

    /**
     * Load avatar image, falling back to the default avatar drawable.
     *
     * @param view ImageView
     * @param url Image URL or file path
     */
    @JvmStatic
    @BindingAdapter("loadAvatar")
    fun bindAvatar(view: ImageView, url: String?) {
        // A null or blank url shows the default avatar directly, without starting a Glide request.
        if (url == null || url.isBlank()) {
            view.setImageResource(DrawableIds.defaultAvatar)
            return
        }

        val default = DrawableIds.defaultAvatar

        // The same default drawable is used as placeholder and as error image.
        val optionsfirst: BaseRequestOptions<*> = RequestOptions().circleCrop().placeholder(default).error(default)
        var options: BaseRequestOptions<*> = optionsfirst
        if (url.startsWith("http://")
            || url.startsWith("https://")
        ) {
            Glide
                .with(view.context)
                .load(url)
                .apply(options)
                .into(view)
        } else {
            Glide
                .with(view.context)
                .load(File(url))
                .apply(options)
                .into(view)
        }
    }

    /**
     * Load image with placeholder.
     *
     * @param view ImageView
     * @param url Image URL or file path
     * @param crossFade Whether to apply center crop
     */
    @JvmStatic
    fun loadPlaceholderImage(view: ImageView, url: String?, crossFade: Boolean) {
        // This has no BindingAdapter annotation, so it is reached only from code. A null url loads
        // nothing.
        if (url == null) return

        val optionsfirst: BaseRequestOptions<*> = RequestOptions()
            .error(ColorDrawable(Color.parseColor("#80ff0000")))
            .placeholder(ColorDrawable(Color.parseColor("#e0e0e0")))
        var options: BaseRequestOptions<*> = optionsfirst

        // crossFade true adds the same centerCrop call that bindImageFromUrl makes; false adds
        // nothing. No later error call follows, so the first error value stays.
        if (crossFade) {
            options = options.centerCrop()
        }

        if (url.startsWith("http://")
            || url.startsWith("https://")
        ) {
            Glide
                .with(view.context)
                .load(url)
                .apply(options)
                .into(view)
        } else {
            Glide
                .with(view.context)
                .load(File(url))
                .apply(options)
                .into(view)
        }
    }

    /**
     * Load image from drawable resource.
     *
     * @param view ImageView
     * @param resourceId Drawable resource ID
     */
    @JvmStatic
    @BindingAdapter("loadImageResource")
    fun bindImageResource(view: ImageView, @DrawableRes resourceId: Int) {
        Glide
            .with(view.context)
            .load(resourceId)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["loadRoundedImage", "errorDrawable"],
        requireAll = false
    )
    /**
     * Unset XML attributes arrive as null. The URL versus file path rule is the same as in
     * bindImageFromUrl.
     */
    fun bindRoundedImage(
        view: ImageView,
        url: String?,
        errorDrawable: Drawable? = null
    ) {
        if (url == null) return

        val optionsfirst: BaseRequestOptions<*> = RequestOptions()
            .placeholder(ColorDrawable(Color.parseColor("#e0e0e0")))
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(view.context, 10))))

        var options: BaseRequestOptions<*> = optionsfirst

        // Set error placeholder
        if (errorDrawable == null) {
          options= options.error(ColorDrawable(Color.parseColor("#e0e0e0")))
        } else {
           options= options.error(errorDrawable)
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
            Glide
                .with(view.context)
                .load(url)
                .apply(options)
                .into(view)
        } else {
            Glide
                .with(view.context)
                .load(File(url))
                .apply(options)
                .into(view)
        }
    }
}
