package app.funnel.model2

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import funnel.FunnelOptionDataSource

/**
 * Settings for one options step. Only title and dataSource are required; the rest default to null,
 * 1 or false. Without a layoutManager the rows are laid out in a grid of spanCount columns.
 */
data class FunnelOptionsUIModel(
    val title: StyledText,
    val subTitle: StyledText? = null,
    val serviceDetailsText: ServiceDetailsText? = null,
    @DrawableRes val bottomIcon: Int? = null,
    val dataSource: FunnelOptionDataSource,
    val selectionMode: Int = 1,
    val layoutManager: RecyclerView.LayoutManager? = null,
    val spanCount: Int = 1,
    val orderTotalRequired: Boolean = false
)
