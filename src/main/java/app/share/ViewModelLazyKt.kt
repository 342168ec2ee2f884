/*
 * Supplies lazy ShareViewModel getters for activities and fragments, resolved on first access.
 */
package app.share

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelLazy

fun ComponentActivity.activityViewModels(): Lazy<ShareViewModel> {
    return ViewModelLazy(ShareViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
}

fun Fragment.fragmentViewModels(): Lazy<ShareViewModel> {
    // Scopes to the host activity, sharing its instance; reading it while detached makes
    // requireActivity throw.
    return createViewModelLazy(
        ShareViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )
}
