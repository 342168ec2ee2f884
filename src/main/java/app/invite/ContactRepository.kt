/*
 * Reads device contacts for inviting. One call counts rows of the contacts data table off the main
 * thread. Another loads contacts through RxContacts, sorts them by name ignoring case, attaches a
 * header keyed by the uppercase first letter of each name, and keeps only named contacts with a
 * phone or email. Headers are cached in sectionHashMap for the repository's lifetime, so later
 * calls reuse them.
 */
package app.invite

import android.app.Application
import android.provider.ContactsContract
import app.contact.ContactHeaderInfo
import app.contact.ContactInfo
import contact.ContactHeaderItem
import contact.ContactItem
import io.reactivex.Single
import ir.mirrajabi.rxcontacts.RxContacts
import java.util.Locale
import javax.inject.Inject

class ContactRepository @Inject constructor(
    private val app: Application
) {
    private fun countContacts(): Int {
        val cursor = app.contentResolver.query(ContactsContract.Data.CONTENT_URI, null, null, null, null)
        // A null cursor counts as zero, and the count is of data rows, not of distinct contacts.
        val count = cursor?.count ?: 0
        cursor?.close()
        return count
    }

    fun getContactCount(): Single<Int> {
        return Single.fromCallable {
            countContacts()
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    }

    fun getSectionedContacts(): Single<List<ContactItem>> {
        val contactItem = RxContacts.fetch(app)
            .map {
                ContactInfo(
                    it.id, it.displayName, it.phoneNumbers?.firstOrNull(), it.emails?.firstOrNull()
                )
            }

        // Contacts without a name sort first, as an empty name
        return contactItem.toSortedList { o1, o2 -> o1.name.orEmpty().compareTo(o2.name.orEmpty(), true) }
            .map {
                val sectionedContacts = arrayListOf<ContactItem>()
                it.forEach {
                    // A null name makes firstOrNull() null, whose toString() is "null", giving the
                    // header "NULL"; the later filter removes such contacts.
                    val firstChar = it.name?.firstOrNull().toString().uppercase(Locale.getDefault())

                    if (sectionHashMap.get(firstChar) == null) {
                        sectionHashMap.put(firstChar, ContactHeaderItem(ContactHeaderInfo(firstChar)))
                    }
                    sectionedContacts.add(ContactItem(it, sectionHashMap.get(firstChar)))
                }
                return@map sectionedContacts
            }
            .map {
                it.filter { contact -> contact.contactInfo.name != null && (contact.contactInfo.number != null || contact.contactInfo.email != null) }
            }
    }

    val sectionHashMap = HashMap<String, ContactHeaderItem>()
}
