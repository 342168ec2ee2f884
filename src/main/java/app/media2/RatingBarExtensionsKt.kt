package app.media2

import android.widget.RatingBar

/**
 * Kotlin extension to easily react to rating changes on a RatingBar without
 * repeating an anonymous listener each time.
 */
fun RatingBar.setOnRatingChangedListener(
    onRatingChanged: (rating: Float) -> Unit
) {
    // The bar and the fromUser flag are dropped, so user and code changes both reach the callback.
    setOnRatingBarChangeListener { _, rating, _ -> onRatingChanged(rating) }
}
