/*
 * Stand-in for the app's own backend, which can't be had: inviting friends from the referral tab
 * (CustomerService.inviteUser, POST /api/v5/invite), answered from the in-memory Store, for tests and
 * the start command. Gift codes are redeemed by QuoteApi.redeem (POST /api/v1/credits/redeem).
 *
 * One plain rule: each phone number (digits only) and e-mail address (trimmed, lower case) sent becomes
 * one invitation from the signed-in customer, carrying the referral link and amount sent; a contact the
 * customer has already invited is not invited again. An invite with no phone number and no e-mail is
 * refused (400).
 */
package backend;

import static backend.Http.str;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Invitation;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Handler of the invite endpoint (see notes/api.md). */
final class ReferralApi {
  private final Store store;

  ReferralApi(Store store) {
    this.store = store;
  }

  /** POST /api/v5/invite {phone_numbers, emails, link, referral_amount}. */
  Reply invite(Req r) {
    JsonObject b = r.body();
    List<String> contacts = new ArrayList<>();
    for (JsonElement e : list(b, "phone_numbers")) {
      String phone = Store.digits(e.getAsString());
      if (!phone.isEmpty()) {
        contacts.add(phone);
      }
    }
    for (JsonElement e : list(b, "emails")) {
      String email = e.getAsString().trim().toLowerCase(Locale.US);
      if (!email.isEmpty()) {
        contacts.add(email);
      }
    }
    if (contacts.isEmpty()) {
      throw new ApiException(400, 4080, "Please pick at least one contact to invite");
    }
    String link = str(b, "link");
    Double amount = Http.num(b, "referral_amount");
    for (String contact : contacts) {
      if (store.invitationTo(r.customerId, contact) == null) {
        Invitation i = new Invitation();
        i.customerId = r.customerId;
        i.contact = contact;
        i.link = link;
        i.amount = amount == null ? 0 : amount;
        store.invitations.add(i);
      }
    }
    return Reply.empty();
  }

  private static JsonArray list(JsonObject b, String key) {
    JsonElement e = b.get(key);
    return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
  }
}
