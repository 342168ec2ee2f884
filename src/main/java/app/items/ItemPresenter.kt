/*
 * Changes a counter by one and reports it to the listener held in value. The plain methods call
 * onActionClick, and the FromServer ones call onItemClick.
 */
package app.items

import app.di.factory.DisposableValueHolder
import app.notification.listener.NotificationListener
import counter.Counter
import javax.inject.Inject

class ItemPresenter @Inject constructor() : DisposableValueHolder<NotificationListener>() {

    fun addItem(item: Counter?) {
        // A null item is ignored, and with no listener the count still changes but no one is told.
        item?.let {
            it.increment()
            value?.onActionClick(item)
        }
    }

    fun addItemFromServer(item: Counter?) {
        item?.let {
            it.increment()
            value?.onItemClick(item)
        }
    }

    fun removeItem(item: Counter?) {
        item?.let {
            it.decrement()
            value?.onActionClick(item)
        }
    }

    fun removeItemFromServer(item: Counter?) {
        item?.let {
            it.decrement()
            value?.onItemClick(item)
        }
    }
}
