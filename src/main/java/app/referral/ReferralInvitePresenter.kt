/*
 * Handles choosing up to five contacts and sending them referral invites. toggleContact keeps each
 * contact's selected flag and the selectedContacts list in step, and enables submit only while
 * something is selected. sendReferrals takes a snapshot of the selection, clears it, fetches a
 * share link and then posts the invites, showing progress around the request. loadContacts pushes
 * the sectioned contacts to the view. Every subscription is added to the inherited disposables.
 */
package app.referral

import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.contact.ContactInfo
import app.di.factory.DisposableValueHolder
import app.invite.ContactRepository
import app.invite.InviteRepository
import app.media2.addTo
import app.media2.digitsOnly
import app.prefs.UserPrefs
import app.sharing2.ReferralSharer
import app.view.cancel.CancelJobContract
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Observable
import javax.inject.Inject

class ReferralInvitePresenter @Inject constructor(
    getContacts: ContactRepository,
    getBranchLink: ReferralSharer,
    valbenexPreferences: UserPrefs,
    inviteRepo: InviteRepository
) : DisposableValueHolder<CancelJobContract>() {

    private val contacts = getContacts
    private val branchLinks = getBranchLink
    private val preferences = valbenexPreferences
    private val inviteRepository = inviteRepo
    /**
     * Holds exactly the contacts whose selected flag is true; only toggleContact changes it.
     */
    private val selectedContacts = ArrayList<ContactInfo>()
    /**
     * Cap checked in toggleContact; the error text there repeats the same number 5.
     */
    private val maxSelection = 5

    /**
     * Each phone number goes through digitsOnly. A 10-character result gets +1 in front, so
     * 5551234567 becomes +15551234567, and any other length passes unchanged. Contacts without a
     * number or email are left out of that list.
     */
    private fun sendInvites(contactInfos: ArrayList<ContactInfo>, branchLink: String): Observable<Unit>{
        return  inviteRepository.inviteUser(
            InviteRepository.InviteBody(
                contactInfos
                    .filter { it.number != null }
                    .mapNotNull {
                        // A null result here drops that contact from the phone list.
                        it.number?.let(::digitsOnly)?.let { phoneNumber ->
                            if (phoneNumber.length == 10) "+1$phoneNumber"
                            else phoneNumber
                        }
                    },
                contactInfos
                    .filter { it.email != null }
                    .mapNotNull { it.email },
                branchLink,
                10
            )
        )
    }

    private fun deselectAll() {
        // Iterates a copy because toggleContact removes items from selectedContacts. Each call
        // also notifies the view and updates the submit state.
        ArrayList(selectedContacts).forEach { toggleContact(it) }
    }

    fun sendReferrals() {
        // The copy is taken before deselectAll empties the list, so the invites still reach the
        // chosen contacts. The selection is cleared even if the request later fails.
        val list = ArrayList(selectedContacts)
        deselectAll()
        // The string emitted by shareReferral becomes the link inside the invite body.
        val disposable = branchLinks.shareReferral("sms_or_email", "customer_referral_tool")
            .flatMap {
                sendInvites(list, it)
            }
            .doOnSubscribe { viewPresenter()?.showProgress() }
            .doFinally { viewPresenter()?.hideProgress() }
            .subscribe({
                    // Runs once for each item the invite call emits, publishing the sent event
                    // each time.
                    viewPresenter()?.showEmptyState()
                    EventBus.publish(CustomEvent(EventName.EVENT_INVITE_SENT))
                }, {
                    viewPresenter()?.showThrowable(it)
                }
            )
        disposable.addTo(disposables)
    }

    fun toggleContact(contactInfo: ContactInfo){
        // Unselecting always succeeds; selecting succeeds only while below maxSelection.
        if (contactInfo.isSelected()) {
            contactInfo.setSelected(false)
            selectedContacts.remove(contactInfo)
            viewPresenter()?.showCancellationFailure(contactInfo)
        } else {
            if (selectedContacts.size < maxSelection) {
                contactInfo.setSelected(true)
                selectedContacts.add(contactInfo)
                viewPresenter()?.showCancellation(contactInfo)
            } else {
                // A sixth pick is refused, and the contact and the list stay unchanged.
                viewPresenter()?.showError(PMException(-1,"We can only support sending 5 referrals at a time. Tap send, then select more to continue referring."))
            }
        }
        // The submit state is recomputed after every toggle, including refused ones.
        if (selectedContacts.isEmpty()) {
            viewPresenter()?.setSubmitEnabled(false)
        } else {
            viewPresenter()?.setSubmitEnabled(true)
        }
    }

    fun loadContacts(){
        // If getSectionedContacts returns null, nothing is subscribed and the view receives
        // nothing.
        contacts.getSectionedContacts()?.subscribe(
            {
                viewPresenter()?.showCancelReasons(it)
            }, {
                viewPresenter()?.showThrowable(it)
            })?.addTo(disposables)
    }
}
