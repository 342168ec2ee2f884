/*
 * View and Context helpers that show or hide a view, open a zoomable full-screen image gallery
 * that loads each path with Glide, render a laid-out view into a bitmap, and set intent extras and
 * transition names.
 */
package app.bindingadapters

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.annotation.Px
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.StfalconImageViewer

fun View.hide() {
  visibility = View.GONE
}

fun View.show() {
  visibility = View.VISIBLE
}

fun Context.showImageGallery(from: ImageView?, startPosition: Int, images: List<String>?) {
  // The viewer calls this lambda with an image path and the page's ImageView to load it into.
  val builder = StfalconImageViewer.Builder<String>(this, images) { imageView, imagePath ->
    Glide.with(imageView.context)
        .load(imagePath)
        .into(imageView)
  }
  builder.withStartPosition(startPosition)
  builder.allowZooming(true)
  builder.allowSwipeToDismiss(true)
  builder.withHiddenStatusBar(false)
  builder.withBackgroundColor(Color.parseColor("#A0000000"))

  // Without a source view, the gallery opens with no transition from a thumbnail.
  if (from != null) builder.withTransitionFrom(from)
  builder.show()
}

fun View.drawToBitmap2(@Px extraHeight: Int = 0): Bitmap {
  // Before layout, the width and height are not final, so the call stops here instead of sizing a
  // bitmap from them.
  if (!ViewCompat.isLaidOut(this)) {
    throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
  }
  // The bitmap is extraHeight taller than the view, e.g. a 100x200 view with extraHeight 50 gives
  // a 100x250 bitmap.
  val bitmap = Bitmap.createBitmap(width, height + extraHeight, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(bitmap)
  // Shifting by the scroll offset puts the content that is currently visible at the bitmap's
  // origin.
  canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
  draw(canvas)
  return bitmap
}

fun Intent.putParcelableExtra(key: String, value: Parcelable) {
  putExtra(key, value)
}

fun View.setViewTransitionName(name: String) = ViewCompat.setTransitionName(this, name)
