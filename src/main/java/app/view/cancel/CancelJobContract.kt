/*
 * View callbacks for cancelling a job: listing reasons, showing an empty state, reporting the
 * outcome and toggling submit.
 */
package app.view.cancel

import app.contact.ContactInfo
import app.di.factory.MvpView
import contact.ContactItem

interface CancelJobContract: MvpView {
    fun showCancelReasons(items:List<ContactItem>?)
    fun showEmptyState()
    fun showCancellation(it:ContactInfo)
    fun showCancellationFailure(it:ContactInfo)
    fun setSubmitEnabled(enable:Boolean)
}
