/*
 * Stand-in for RxContacts2's Contact (ir.mirrajabi:rx-contacts2, not served here; see RxContacts): one contact of
 * the device, with the members the app reads (id, display name, phone numbers, e-mail addresses).
 */
package ir.mirrajabi.rxcontacts;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Contact {
  private final long id;
  private String displayName;
  private final Set<String> phoneNumbers = new LinkedHashSet<>();
  private final Set<String> emails = new LinkedHashSet<>();

  Contact(long id) {
    this.id = id;
  }

  public long getId() {
    return id;
  }

  public String getDisplayName() {
    return displayName;
  }

  void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public Set<String> getPhoneNumbers() {
    return phoneNumbers;
  }

  public Set<String> getEmails() {
    return emails;
  }
}
