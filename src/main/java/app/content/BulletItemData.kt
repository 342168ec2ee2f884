/*
 * Holds a bullet row's text and optional label; icon stays outside equality.
 */
package app.content

import android.graphics.drawable.Drawable

data class BulletItemData(val text: String, val bullet: String?) {
    var icon: Drawable? = null
}
