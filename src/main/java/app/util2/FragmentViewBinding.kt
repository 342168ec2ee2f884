package app.util2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Create property delegate to create an instance of a generic ViewBinding subclass.
 *
 * This must be used with Fragments only and inside a Fragment instance.
 * ```
 * private val binding by viewBinding { CatBinding.bind(it) }
 * ```
 *
 * @param viewBindingFactory function that associates a new [ViewBinding] instance from a [View].
 */
fun <T : ViewBinding> Fragment.viewBinding(
  viewBindingFactory: (View) -> T
): ViewBindingProperty<T> = ViewBindingProperty(this, viewBindingFactory)
