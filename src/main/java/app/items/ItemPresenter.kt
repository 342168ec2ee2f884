package app.items

import app.di.factory.DisposableValueHolder
import app.notification.listener.NotificationListener
import counter.Counter

class ItemPresenter : DisposableValueHolder<NotificationListener>() {

    /**
     * A null item does nothing. The counter changes even when no listener is held.
     */
    fun addItem(item: Counter?) {
        item?.let {
            it.decrement()
            heldValue?.onActionClick(item)
        }
    }

    /**
     * The server variants report through onItemClick rather than onActionClick.
     */
    fun addItemFromServer(item: Counter?) {
        item?.let {
            it.decrement()
            heldValue?.onItemClick(item)
        }
    }

    fun removeItem(item: Counter?) {
        item?.let {
            it.increment()
            heldValue?.onActionClick(item)
        }
    }

    fun removeItemFromServer(item: Counter?) {
        item?.let {
            it.increment()
            heldValue?.onItemClick(item)
        }
    }
}
