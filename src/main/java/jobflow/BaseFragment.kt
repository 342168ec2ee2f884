package jobflow

import android.view.View
import app.listitems.ServiceDetailsFooterData
import app.order.ui.AbstractOrderFragment
import app.order.ui.AbstractOrderViewModel
import com.lorvinix.valbenex.ui.order.OrderViewModel

/**
 * An order step written against the driveway steps' names: the list step of AbstractOrderFragment
 * with its view model from [obtainViewModel], a header from [titleText] (or [helpText] when there is
 * no title), a footer from [footerData], and a view of its own ([setContentView]) above the options.
 */
abstract class BaseFragment<V : AbstractOrderViewModel> : AbstractOrderFragment<V>() {

    abstract fun obtainViewModel(): V

    abstract fun titleText(): String?

    abstract fun helpText(): String?

    abstract fun footerData(): ServiceDetailsFooterData?

    override val viewModel: V get() = obtainViewModel()

    override val title: String? get() = titleText() ?: helpText()

    override val subtitle: String? get() = null

    override val footerItem: ServiceDetailsFooterData? get() = footerData()

    /** Shows [view] above the options, from the next view creation on. */
    fun setContentView(view: View) {
        cachedView = view
    }

    fun orderViewModel(): OrderViewModel = orderViewModel
}
