/*
 * Stand-in for RxContacts2 (ir.mirrajabi:rx-contacts2), which no registry here serves (JitPack only): the invite
 * screen (app.invite.ContactRepository, which the first commit reaches under the obfuscated name tq.c_2) lists the
 * device's contacts with it. Only what the app calls: fetch(context) reads the device's contacts provider
 * (ContentResolver, ContactsContract.Data) and emits one Contact per contact id, with its name, phone numbers and
 * e-mail addresses, then completes. A device without a contacts provider gives no contacts.
 */
package ir.mirrajabi.rxcontacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import io.reactivex.Observable;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RxContacts {

  private static final String[] PROJECTION = {
    ContactsContract.Data.CONTACT_ID,
    ContactsContract.Data.DISPLAY_NAME,
    ContactsContract.Data.MIMETYPE,
    ContactsContract.Data.DATA1,
  };

  private RxContacts() {}

  /** The device's contacts, read when subscribed. */
  public static Observable<Contact> fetch(Context context) {
    ContentResolver resolver = context.getContentResolver();
    return Observable.create(emitter -> {
      Map<Long, Contact> contacts = new LinkedHashMap<>();
      try (Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, PROJECTION, null, null, null)) {
        while (cursor != null && cursor.moveToNext()) {
          long id = cursor.getLong(cursor.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID));
          Contact contact = contacts.get(id);
          if (contact == null) {
            contact = new Contact(id);
            contacts.put(id, contact);
          }
          String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME));
          if (contact.getDisplayName() == null && name != null) {
            contact.setDisplayName(name);
          }
          String type = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.MIMETYPE));
          String value = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA1));
          if (value == null || value.isEmpty()) {
            continue;
          }
          if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(type)) {
            contact.getPhoneNumbers().add(value);
          } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(type)) {
            contact.getEmails().add(value);
          }
        }
      }
      for (Contact contact : contacts.values()) {
        emitter.onNext(contact);
      }
      emitter.onComplete();
    });
  }
}
