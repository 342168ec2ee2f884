/*
 * Contract for displaying photo item rows, whole or paged, with details, loading and empty states.
 */
package ui.orders

import app.di.factory.MvpView
import app.photos.PhotoItemRow

interface OrderListView : MvpView {
  fun showItems(items: List<PhotoItemRow>)

  fun showItemsPage(page: Int?, items: List<PhotoItemRow>?)

  fun showItemDetails(item: PhotoItemRow)

  fun showLoading()

  fun hideLoading()

  fun showEmptyState()
}
