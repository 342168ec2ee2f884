/*
 * View callbacks for a tapped Counter's item or its action.
 */
package app.notification.listener

import app.di.factory.MvpView
import counter.Counter

interface NotificationListener : MvpView {
    fun onItemClick(counter: Counter)
    fun onActionClick(counter: Counter)
}
