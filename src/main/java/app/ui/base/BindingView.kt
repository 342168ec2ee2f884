/*
 * Pairs a view model type with a binding type and a layout resource id.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import com.valbenex.common.base.BaseViewModel

interface BindingView<V : BaseViewModel, VB : ViewDataBinding> {
    val viewModel: V
    val layoutId: Int
}
