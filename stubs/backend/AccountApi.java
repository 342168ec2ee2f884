/*
 * Stand-in for the app's own backend, which can't be had: the account calls (addresses and their
 * lawn size, photo uploads, the web token, payment cards), answered from the in-memory Store, for
 * tests and the start command.
 */
package backend;

import static backend.Http.obj;
import static backend.Http.str;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Address;
import backend.Store.Card;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Handlers of the account endpoints (see notes/api.md). */
final class AccountApi {
  /** The lawn size brackets the app offers (LawnSizeResponse ids and values). */
  static final String[] LAWN_SIZES = {
    "Up to 5,000 sq ft", "5,000 - 10,000 sq ft", "10,000 - 15,000 sq ft", "15,000 - 20,000 sq ft", "Over 20,000 sq ft"
  };
  /** Fields of an address that UpdateAddressRequest may change. */
  private static final String[] UPDATABLE = {
    "duration_mow", "fence", "fence_gate_size", "pets", "sprinkler", "gate_access_code", "width", "size", "shape",
    "driveway_type", "driveway_narrow", "driveway_dimensions_updated", "is_staked", "photo_url", "lawn_size"
  };

  private final Store store;

  AccountApi(Store store) {
    this.store = store;
  }

  // ---- addresses ----

  /** GET /api/v5/addresses: the customer's addresses. */
  Reply addresses(Req r) {
    JsonArray a = new JsonArray();
    for (Address address : store.addressesOf(r.customerId)) {
      a.add(json(address));
    }
    return Reply.ok(a);
  }

  /** POST /api/v5/addresses {place_id, address: {address, address_2, city, state, zip, address_string, coordinates}, ...}. */
  Reply createAddress(Req r) {
    JsonObject b = r.body();
    JsonElement draft = b.get("address");
    if (draft == null || !draft.isJsonObject()) {
      throw new ApiException(400, 4000, "Please enter an address");
    }
    JsonObject d = draft.getAsJsonObject();
    String line = str(d, "address_string");
    if (line == null || line.isBlank()) {
      line = str(d, "address");
    }
    if (line == null || line.isBlank()) {
      throw new ApiException(400, 4000, "Please enter an address");
    }
    Address a = new Address();
    a.id = store.newId();
    a.customerId = r.customerId;
    for (Map.Entry<String, JsonElement> e : d.entrySet()) {
      a.fields.add(e.getKey(), e.getValue());
    }
    a.fields.addProperty("address_string", line);
    copy(b, a.fields, "place_id");
    for (String key : UPDATABLE) {
      copy(b, a.fields, key);
    }
    a.isDefault = store.addressesOf(r.customerId).isEmpty();
    store.addresses.put(a.id, a);
    return Reply.ok(json(a));
  }

  /** GET /api/v5/addresses/{id}. */
  Reply address(Req r) {
    return Reply.ok(json(own(r, r.param(0))));
  }

  /** POST /api/v2/customers/{id}/addresses/{address_id}: makes it the default address. */
  Reply setDefaultAddress(Req r) {
    r.requireSelf(r.param(0));
    Address chosen = own(r, r.param(1));
    for (Address a : store.addressesOf(r.customerId)) {
      a.isDefault = a == chosen;
    }
    return Reply.empty();
  }

  /** PUT /api/v2/customers/{id}/addresses/{address_id} {UpdateAddressRequest}: changes the fields sent. */
  Reply updateAddress(Req r) {
    r.requireSelf(r.param(0));
    Address a = own(r, r.param(1));
    JsonObject b = r.body();
    for (String key : UPDATABLE) {
      copy(b, a.fields, key);
    }
    return Reply.empty();
  }

  /** DELETE /api/v5/addresses/{id}; when the default goes, the oldest remaining address becomes the default. */
  Reply deleteAddress(Req r) {
    Address a = own(r, r.param(0));
    store.addresses.remove(a.id);
    List<Address> rest = store.addressesOf(r.customerId);
    if (a.isDefault && !rest.isEmpty()) {
      rest.get(0).isDefault = true;
    }
    return Reply.empty();
  }

  /** GET /api/v2/addresses/lawn-size?addressId&placeId: the brackets, the address's own one (its duration_mow id) selected. */
  Reply lawnSize(Req r) {
    String addressId = r.query("addressId");
    Double chosen = null;
    if (addressId != null && !addressId.isEmpty()) {
      chosen = Http.num(own(r, addressId).fields, "duration_mow");
    }
    JsonArray a = new JsonArray();
    for (int i = 0; i < LAWN_SIZES.length; i++) {
      a.add(obj("id", i + 1, "value", LAWN_SIZES[i], "selected", chosen != null && chosen == i + 1));
    }
    return Reply.ok(a);
  }

  /** The customer's default address as GET customer shows it, or null. */
  static JsonObject defaultAddress(Store store, String customerId) {
    for (Address a : store.addressesOf(customerId)) {
      if (a.isDefault) {
        return json(a);
      }
    }
    return null;
  }

  private Address own(Req r, String id) {
    return store.ownAddress(r.customerId, id);
  }

  /** The address as the app reads it; its lawn size is the label of its duration_mow bracket. */
  private static JsonObject json(Address a) {
    JsonObject o = a.fields.deepCopy();
    Double size = Http.num(a.fields, "duration_mow");
    if (size != null && size >= 1 && size <= LAWN_SIZES.length) {
      o.addProperty("lawn_size", LAWN_SIZES[size.intValue() - 1]);
    }
    o.addProperty("id", a.id);
    o.addProperty("is_default", a.isDefault);
    return o;
  }

  private static void copy(JsonObject from, JsonObject to, String key) {
    if (from.has(key) && !from.get(key).isJsonNull()) {
      to.add(key, from.get(key));
    }
  }

  // ---- photos and the web token ----

  /** POST /api/v2/upload_image (multipart: id, image): keeps the upload and answers its id and URL. */
  Reply uploadImage(Req r) {
    if (r.rawBody == null || r.rawBody.isEmpty()) {
      throw new ApiException(400, 4000, "No image was sent");
    }
    String id = store.newId();
    store.uploads.put(id, r.rawBody);
    String host = r.header("Host") == null ? "127.0.0.1" : r.header("Host");
    return Reply.ok(obj("id", id, "photo_url", "http://" + host + "/uploads/" + id + ".jpg"));
  }

  /** GET /api/v5/customers/{id}/token: a one-time token that signs the customer in on the web pages. */
  Reply webToken(Req r) {
    r.requireSelf(r.param(0));
    String token = store.newToken();
    return Reply.ok(obj("web_token", token, "webToken", token));
  }

  // ---- cards ----

  /** GET /api/v5/cards: the primary card first (the card list labels its first row primary). */
  Reply cards(Req r) {
    JsonArray a = new JsonArray();
    store.cardsOf(r.customerId).stream().sorted(Comparator.comparing((Card c) -> !c.primary)).forEach(c -> a.add(json(c)));
    return Reply.ok(a);
  }

  /**
   * POST /api/v5/cards {stripe_token}. The card payment service can't be reached from here, so the
   * card's brand, last four digits and expiry come from the token its stand-in made:
   * tok_&lt;brand&gt;_&lt;last4&gt;_&lt;mm&gt;_&lt;yyyy&gt;_&lt;random&gt;. The first card is the primary one.
   */
  Reply createCard(Req r) {
    String token = str(r.body(), "stripe_token");
    String[] parts = token == null ? new String[0] : token.split("_");
    if (parts.length < 6 || !parts[0].equals("tok") || !parts[2].matches("\\d{4}")) {
      throw new ApiException(400, 4060, "The card could not be saved, please check its details");
    }
    Card c = new Card();
    c.id = "card_" + store.newId();
    c.customerId = r.customerId;
    c.brand = parts[1];
    c.last4 = parts[2];
    c.expMonth = parts[3];
    c.expYear = parts[4];
    c.primary = store.cardsOf(r.customerId).isEmpty();
    store.cards.put(c.id, c);
    return Reply.ok(json(c));
  }

  /** PUT /api/v5/cards/{id} {is_primary}: true makes it the primary card. */
  Reply makePrimary(Req r) {
    Card chosen = ownCard(r, r.param(0));
    JsonElement primary = r.body().get("is_primary");
    if (primary != null && !primary.isJsonNull() && primary.getAsBoolean()) {
      for (Card c : store.cardsOf(r.customerId)) {
        c.primary = c == chosen;
      }
    }
    return Reply.empty();
  }

  /** DELETE /api/v5/cards/{id}: refused for the primary card while others exist (4061) and for the last card while a job is open (4062). */
  Reply deleteCard(Req r) {
    Card c = ownCard(r, r.param(0));
    List<Card> all = store.cardsOf(r.customerId);
    if (c.primary && all.size() > 1) {
      throw new ApiException(400, 4061, "The primary card can't be deleted. Make another card primary first.");
    }
    if (all.size() == 1) {
      for (Store.Job j : store.jobs.values()) {
        if (r.customerId.equals(j.customerId) && !"finished".equals(j.state) && !"cancelled".equals(j.state)
            && !"declined".equals(j.state)) {
          throw new ApiException(400, 4062, "This card pays for a job that isn't finished yet, so it can't be deleted.");
        }
      }
    }
    store.cards.remove(c.id);
    return Reply.empty();
  }

  private Card ownCard(Req r, String id) {
    Card c = store.cards.get(id);
    if (c == null || !c.customerId.equals(r.customerId)) {
      throw new ApiException(404, 4040, "Card not found");
    }
    return c;
  }

  private static JsonObject json(Card c) {
    return obj("id", c.id, "name", c.brand, "exp_month", c.expMonth, "exp_year", c.expYear,
        "type_url", "", "last4", c.last4, "default", c.primary);
  }
}
