/*
 * A Coil target that also exposes its current drawable, which crossfades start from.
 */
package app.transition

import android.graphics.drawable.Drawable
import coil.target.Target

interface TransitionTarget : Target {
    val drawable: Drawable?
}
