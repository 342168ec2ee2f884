/*
 * Stand-in for the app's own backend, which can't be had: the v1 quote calls of QuoteService and
 * RubyQuoteService (create, read and update a quote, its add-ons, schedules, the checkout summary
 * with a coupon, placing the order), coupons, gift codes and the order photos, answered from the
 * in-memory Store and Quotes, for tests and the start command.
 *
 * The price rule (one rule for every job type):
 *   spaces   = driveway width x length, counted in cars (the address's "width" 1-5 and "size" 1-25; 2 while
 *              either is unknown)
 *   service  = (25 + 5 x spaces) x depth factor; depth 1 (0-6 in) x1, 2 (6-12 in) x1.5, 3 (over 12 in) x2;
 *              x1 while no depth is chosen
 *              (a yard clean-up's service instead: the rule at the top of LeavzApi)
 *   add-ons  = the sum of the chosen add-ons' prices (a per-car add-on: its price x the car count, at least 1)
 *   subtotal = service + add-ons (the quote's "price")
 *   coupon   = its percent of the subtotal, or its fixed amount, at most the subtotal
 *   credit   = the customer's gift credit, at most what is left
 *   total    = subtotal - coupon - credit, in cents
 * Lawn jobs (mowz, elmow) take their service price by the lawn rule at the top of MowingApi instead,
 * and an add-on chosen with a quantity counts that many times. A mowing order's yard clean-up (its
 * answers sent under "leavz") adds LeavzApi's price of its plan, and a clean-up's mowing (under
 * "mowz") adds MowingApi's price of its plan, to the subtotal.
 */
package backend;

import static backend.Http.obj;
import static backend.Http.str;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Quotes.Addon;
import backend.Quotes.Coupon;
import backend.Quotes.Quote;
import backend.Store.Address;
import backend.Store.Job;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/** Handlers of the v1 quote, coupon, gift code and order photo endpoints (see notes/api.md). */
final class QuoteApi {
  private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", Locale.US);

  private final Store store;
  private final Quotes quotes;
  private final JobApi jobs;

  QuoteApi(Store store, JobApi jobs) {
    this.store = store;
    this.quotes = store.quotes;
    this.jobs = jobs;
  }

  // ---- quotes ----

  /** POST /api/v1/quotes {jobType, addressId} (or job_type, address_id). */
  Reply create(Req r) {
    JsonObject b = r.body();
    String jobType = jobType(text(b, "jobType", "job_type"));
    if (jobType == null) {
      throw new ApiException(400, 4000, "Please choose a service");
    }
    String addressId = text(b, "addressId", "address_id");
    if (addressId == null) {
      throw new ApiException(400, 4000, "Please choose an address");
    }
    Quote q = new Quote();
    q.id = "q" + store.newId();
    q.customerId = r.customerId;
    q.jobType = jobType;
    q.addressId = store.ownAddress(r.customerId, addressId).id;
    quotes.quotes.put(q.id, q);
    return Reply.ok(json(q));
  }

  /** GET /api/v1/quotes/{id}. */
  Reply get(Req r) {
    return Reply.ok(json(own(r, r.param(0))));
  }

  /**
   * PUT /api/v1/quotes/{id}: the answers sent so far; keys come camelCase or snake_case, a missing
   * or null key leaves its answer as it was.
   */
  Reply update(Req r) {
    Quote q = open(r, r.param(0));
    JsonObject b = r.body();
    // The other service added to a mowing or clean-up order comes nested under its type ("" drops it);
    // its plan is the added plan, its other answers count as the quote's own.
    JsonElement added = b.remove("leavz".equals(q.jobType) ? "mowz" : "leavz");
    if (added != null && added.isJsonObject()) {
      JsonElement plan = added.getAsJsonObject().remove("planId");
      q.addedPlanId = plan == null || plan.isJsonNull() ? q.addedPlanId : Integer.valueOf(plan.getAsNumber().intValue());
      added.getAsJsonObject().entrySet().forEach(e -> b.add(e.getKey(), e.getValue()));
    } else if (added != null) {
      q.addedPlanId = null;
      if ("leavz".equals(q.jobType)) {
        q.grassLength = null;
      }
    }
    String addressId = text(b, "addressId", "address_id");
    if (addressId != null) {
      q.addressId = store.ownAddress(r.customerId, addressId).id;
    }
    String time = text(b, "scheduledTime", "scheduled_time");
    if (time != null) {
      q.scheduledTime = time;
    }
    JsonElement depth = first(b, "snowDepth", "snow_depth");
    if (depth != null) {
      int d = depth.getAsNumber().intValue();
      if (d < 1 || d > 3) {
        throw new ApiException(400, 4000, "Please choose how deep the snow will be");
      }
      q.snowDepth = d;
    }
    JsonElement ids = first(b, "addonIds", "addon_ids");
    if (ids != null) {
      q.addonIds.clear();
      q.addonQuantities.clear();
      for (JsonElement e : ids.getAsJsonArray()) {
        if (e.isJsonObject()) {
          // The lawn and yard clean-up add-on pages send {addonId, quantity}.
          int id = e.getAsJsonObject().get("addonId").getAsNumber().intValue();
          addAddon(q, id);
          q.addonQuantities.put(id, e.getAsJsonObject().get("quantity").getAsNumber().intValue());
        } else if (!e.isJsonNull()) {
          addAddon(q, e.getAsNumber().intValue());
        }
      }
    }
    JsonElement info = first(b, "addonInfo", "addon_info");
    if (info != null) {
      for (JsonElement e : info.getAsJsonArray()) {
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
          Addon a = quotes.addons.get(Integer.parseInt(entry.getKey()));
          JsonObject details = entry.getValue().getAsJsonObject();
          if (a != null && a.perCar()) {
            JsonElement count = first(details, "whiteGloveCarCount");
            q.whiteGloveCarCount = count == null ? 0 : count.getAsNumber().intValue();
            q.whiteGloveCarNotes = text(details, "whiteGloveCarNotes");
          }
        }
      }
    }
    String notes = text(b, "jobNotes", "job_notes");
    if (notes != null) {
      q.notes = notes;
    }
    JsonElement grass = first(b, "grassLength", "grass_length");
    if (grass != null) {
      int g = grass.getAsNumber().intValue();
      if (g < 1 || g > 3) {
        throw new ApiException(400, 4000, "Please choose how long the grass is");
      }
      q.grassLength = g;
    }
    String leaves = text(b, "leafAccumulation", "leaf_accumulation");
    if (leaves != null) {
      q.leafAccumulation = leaves;
    }
    JsonElement plan = first(b, "planId", "plan_id");
    if (plan != null) {
      q.planId = plan.getAsNumber().intValue();
    }
    if ("leavz".equals(q.jobType) && grass != null && MowingApi.custom(store, q)) {
      throw new ApiException(400, 4059, "Due to the size of your lawn, the pros will quote the mowing");
    }
    return Reply.ok(json(q));
  }

  /** GET /api/v1/quotes/{id}/addons[?addOnPageId]: the job type's add-ons, the chosen ones active. */
  Reply addons(Req r) {
    Quote q = own(r, r.param(0));
    JsonArray a = new JsonArray();
    boolean page = r.query("addOnPageId") != null;
    for (Addon addon : quotes.addons.values()) {
      if (!addon.jobTypes().contains(q.jobType)) {
        continue;
      }
      a.add(page
          ? obj("id", addon.id(), "name", addon.name(), "description", addon.description(), "price", addon.price(),
              "max_quantity", addon.perCar() ? 5 : 1)
          : obj("id", addon.id(), "isActive", q.addonIds.contains(addon.id()), "price", addon.price(),
              "description", addon.description(), "name", addon.name()));
    }
    if (page) {
      return Reply.ok(obj("page_heading", "Add-ons", "page_description", "Add these to your service", "addons", a));
    }
    return Reply.ok(a);
  }

  /** DELETE /api/v1/quotes/{id}/addon?addonId. */
  Reply deleteAddon(Req r) {
    Quote q = open(r, r.param(0));
    String id = r.query("addonId");
    if (id == null || !q.addonIds.remove(Integer.valueOf(id))) {
      throw new ApiException(404, 4040, "This add-on is not on the order");
    }
    return Reply.empty();
  }

  /** GET /api/v1/schedules?jobType: the next seven days, from tomorrow. */
  Reply schedules(Req r) {
    JsonArray a = new JsonArray();
    LocalDate day = LocalDate.now();
    for (int i = 1; i <= 7; i++) {
      a.add(day.plusDays(i).format(SLOT));
    }
    return Reply.ok(a);
  }

  /**
   * GET /api/v1/quotes/{id}/summary?couponCode&autoApplyCoupon: the rows, the coupon and the total.
   * A typed coupon is checked (refused with 4071-4074); without one, autoApplyCoupon applies the
   * coupon chosen from the customer's coupon list. The coupon shown is the one the order gets.
   */
  Reply summary(Req r) {
    Quote q = open(r, r.param(0));
    String code = r.query("couponCode");
    Coupon coupon = null;
    if (code != null && !code.isBlank()) {
      coupon = valid(q, code);
    } else if ("true".equals(r.query("autoApplyCoupon"))) {
      String chosen = quotes.selectedCoupons.get(q.customerId);
      coupon = chosen == null || usable(q, chosen) == null ? null : quotes.coupons.get(chosen);
    }
    q.couponCode = coupon == null ? null : coupon.code();
    Price p = price(q, coupon);
    JsonArray items = new JsonArray();
    items.add(obj("name", serviceName(q.jobType), "price", p.service, "description", serviceText(q)));
    if (p.added > 0) {
      items.add(obj("name", serviceName(addedType(q)), "price", p.added, "description", addedText(q)));
    }
    for (int id : q.addonIds) {
      Addon a = quotes.addons.get(id);
      items.add(obj("id", id, "name", a.name(), "price", addonPrice(q, a), "description", a.description()));
    }
    JsonObject couponText = null;
    if (coupon != null) {
      // Shown with a minus sign by the checkout rows (id 3000), so sent as the amount taken off.
      items.add(obj("id", 3000, "name", "Coupon " + coupon.code(), "price", p.discount));
      JsonArray lines = new JsonArray();
      lines.add(coupon.displayText());
      couponText = obj("title", "Coupon " + coupon.code() + " applied", "couponCode", coupon.code(),
          "description", lines);
    }
    if (p.credit > 0) {
      items.add(obj("name", "Credits", "price", p.credit)); // the checkout rows put the minus before "Credits"
    }
    return Reply.ok(obj("totalPrice", obj("name", "Total", "price", p.total),
        "additionalInfo", String.format(Locale.US, "Subtotal $%.2f", p.subtotal), "couponDiscountText", couponText,
        "orderItems", items));
  }

  /**
   * POST /api/v1/quotes/{id}/order, with ?cardToken&couponCode or a body {cardToken, couponCode} or
   * {id, coupon_code, address_id, card_id, job_type}: stores the job, paid by the customer's card.
   * Without a typed coupon the one the last summary showed applies.
   */
  Reply order(Req r) {
    Quote q = open(r, r.param(0));
    JsonObject b = r.body();
    String cardId = r.query("cardToken") != null ? r.query("cardToken") : text(b, "cardToken", "card_id");
    Store.Card card = cardId == null ? null : store.cards.get(cardId);
    // A custom quote (a lawn the pros quote) is sent without a card.
    boolean custom = MowingApi.custom(store, q);
    if (!custom && (card == null || !card.customerId.equals(r.customerId))) {
      throw new ApiException(400, 4063, "Please choose a payment card");
    }
    if (q.scheduledTime == null) {
      throw new ApiException(400, 4064, "Please choose a date for the service");
    }
    String code = r.query("couponCode") != null ? r.query("couponCode") : text(b, "couponCode", "coupon_code");
    Coupon coupon = code != null && !code.isBlank() ? valid(q, code)
        : q.couponCode == null ? null : usable(q, q.couponCode);
    Price p = price(q, coupon);
    Address address = store.addresses.get(q.addressId);
    Job job = new Job();
    job.customerId = r.customerId;
    job.jobType = q.jobType;
    job.price = custom ? null : String.format(Locale.US, "%.2f", p.total);
    job.addressString = str(address.fields, "address_string");
    job.requestedDate = q.scheduledTime;
    job.notes = q.notes;
    store.addJob(job);
    q.jobId = job.id;
    q.orderedPrice = p.total;
    q.orderedCardId = custom ? null : card.id;
    q.couponCode = coupon == null ? null : coupon.code();
    if (coupon != null) {
      quotes.usedCoupons.computeIfAbsent(r.customerId, k -> new HashSet<>()).add(coupon.code());
      quotes.selectedCoupons.remove(r.customerId, coupon.code());
    }
    quotes.credits.put(r.customerId, quotes.credit(r.customerId) - p.credit);
    String details = serviceName(q.jobType) + (p.added > 0 ? " and " + serviceName(addedType(q)) : "") + " at "
        + job.addressString + " on " + q.scheduledTime;
    return Reply.ok(obj("jobId", job.id, "id", job.id, "orderDetails", details, "price", p.total));
  }

  // ---- coupons and gift codes ----

  /** GET /api/v1/coupons?jobId (a v1 or v5 quote's or a job's id): the coupons the customer may still use on its service. */
  Reply coupons(Req r) {
    String id = r.query("jobId");
    Quote q = id == null ? null : quotes.quotes.get(id);
    Job job = id == null ? null : store.job(id);
    String jobType = q != null ? q.jobType : job != null ? job.jobType : jobs.jobType(id);
    JsonArray a = new JsonArray();
    for (Coupon c : quotes.coupons.values()) {
      if ((c.jobType() == null || jobType == null || c.jobType().equals(jobType)) && !quotes.used(r.customerId, c.code())) {
        a.add(obj("id", c.id(), "displayText", c.displayText(), "expirationDate", c.expirationDate(),
            "couponCode", c.code(), "jobType", c.jobType()));
      }
    }
    return Reply.ok(a);
  }

  /** POST /api/v1/coupons/{id}: the customer picks this coupon for the next summary that auto-applies one. */
  Reply selectCoupon(Req r) {
    Coupon c = quotes.couponById(r.param(0));
    if (c == null) {
      throw new ApiException(404, 4040, "Coupon not found");
    }
    quotes.selectedCoupons.put(r.customerId, c.code());
    return Reply.empty();
  }

  /** POST /api/v1/credits/redeem {code}: a gift code becomes credit once. */
  Reply redeem(Req r) {
    String code = str(r.body(), "code");
    Double amount = code == null ? null : quotes.giftCodes.remove(code.trim().toUpperCase());
    if (amount == null) {
      throw new ApiException(400, 4075, "This gift code is not valid or was already used");
    }
    quotes.credits.put(r.customerId, quotes.credit(r.customerId) + amount);
    return Reply.ok(obj("message", String.format(Locale.US, "$%.2f was added to your account", amount)));
  }

  // ---- order photos ----

  /** POST /api/v1/images/upload (headers job-id, upload-type; multipart parts "images"): kept with the job. */
  Reply uploadImages(Req r) {
    Job job = store.job(String.valueOf(r.header("job-id")));
    if (job == null || !r.customerId.equals(job.customerId)) {
      throw new ApiException(404, 4040, "Job not found");
    }
    String type = String.valueOf(r.header("Content-Type"));
    int at = type.indexOf("boundary=");
    String[] parts = at < 0 ? new String[0] : r.rawBody.split("--" + type.substring(at + 9).replace("\"", ""));
    String host = r.header("Host") == null ? "127.0.0.1" : r.header("Host");
    int count = 0;
    for (String part : parts) {
      if (part.contains("name=\"images\"")) {
        String id = store.newId();
        store.uploads.put(id, part);
        job.propertyImages.add("http://" + host + "/uploads/" + id + ".jpg");
        count++;
      }
    }
    if (count == 0) {
      throw new ApiException(400, 4000, "No image was sent");
    }
    return Reply.empty();
  }

  // ---- the price rule ----

  private record Price(double service, double added, double subtotal, double discount, double credit, double total) {}

  private Price price(Quote q, Coupon coupon) {
    JsonObject a = store.addresses.get(q.addressId).fields;
    Double width = Http.num(a, "width");
    Double length = Http.num(a, "size");
    double spaces = width == null || length == null || width <= 0 || length <= 0 ? 2 : width * length;
    double factor = q.snowDepth == null ? 1 : new double[] {1, 1.5, 2}[q.snowDepth - 1];
    double service = MowingApi.LAWN.contains(q.jobType) ? MowingApi.service(store, q)
        : cents("leavz".equals(q.jobType) ? LeavzApi.service(a, q) : (25 + 5 * spaces) * factor);
    double added = cents("leavz".equals(q.jobType) ? MowingApi.added(store, q) : LeavzApi.service(a, q, q.addedPlanId));
    double subtotal = service + added;
    for (int id : q.addonIds) {
      subtotal += addonPrice(q, quotes.addons.get(id));
    }
    double discount = coupon == null ? 0
        : Math.min(subtotal, coupon.percentOff() != null ? subtotal * coupon.percentOff() / 100 : coupon.amountOff());
    double credit = Math.min(quotes.credit(q.customerId), subtotal - discount);
    return new Price(service, added, cents(subtotal), cents(discount), cents(credit), cents(subtotal - discount - credit));
  }

  private static double addonPrice(Quote q, Addon a) {
    return a.perCar() ? a.price() * Math.max(1, q.whiteGloveCarCount) : a.price() * q.addonQuantities.getOrDefault(a.id(), 1);
  }

  private static double cents(double v) {
    return Math.round(v * 100) / 100.0;
  }

  // ---- helpers ----

  /** A typed coupon code, or the refusal the app shows. */
  private Coupon valid(Quote q, String code) {
    Coupon c = quotes.coupons.get(code.trim().toUpperCase());
    if (c == null) {
      throw new ApiException(400, 4071, "The coupon code " + code.trim() + " is not valid");
    }
    if (c.jobType() != null && !c.jobType().equals(q.jobType)) {
      throw new ApiException(400, 4072, "The coupon code " + c.code() + " is not valid for " + serviceName(q.jobType));
    }
    if (quotes.used(q.customerId, c.code())) {
      throw new ApiException(400, 4073, "You have already used the coupon code " + c.code());
    }
    if (LocalDate.parse(c.expirationDate()).isBefore(LocalDate.now())) {
      throw new ApiException(400, 4074, "The coupon code " + c.code() + " has expired");
    }
    return c;
  }

  /** The coupon when it still applies to this quote, else null. */
  private Coupon usable(Quote q, String code) {
    try {
      return valid(q, code);
    } catch (ApiException e) {
      return null;
    }
  }

  private void addAddon(Quote q, int id) {
    Addon a = quotes.addons.get(id);
    if (a == null || !a.jobTypes().contains(q.jobType)) {
      throw new ApiException(400, 4000, "This add-on is not offered for " + serviceName(q.jobType));
    }
    if (!q.addonIds.contains(id)) {
      q.addonIds.add(id);
    }
  }

  private JsonObject json(Quote q) {
    Address a = store.addresses.get(q.addressId);
    JsonArray ids = new JsonArray();
    q.addonIds.forEach(ids::add);
    return obj("id", q.id, "quoteId", q.id, "customerId", q.customerId, "addressId", q.addressId, "jobType", q.jobType,
        // isCustomDepth: the customer gave the snow depth (the snow order then offers the add-ons).
        "price", price(q, null).subtotal, "snowDepth", q.snowDepth, "isCustomDepth", q.snowDepth != null,
        "addonIds", ids, "scheduledTime", q.scheduledTime, "notes", q.notes, "customJob", MowingApi.custom(store, q),
        "items", MowingApi.LAWN.contains(q.jobType) ? MowingApi.addonPages(store, q) : LeavzApi.addOnPages(q),
        "confirmed", Http.num(a.fields, "width") != null && Http.num(a.fields, "size") != null,
        "serviceDetails", str(a.fields, "driveway_type"));
  }

  private Quote own(Req r, String id) {
    Quote q = quotes.quotes.get(id);
    if (q == null || !q.customerId.equals(r.customerId)) {
      throw new ApiException(404, 4040, "Quote not found");
    }
    return q;
  }

  /** The customer's quote that is not ordered yet. */
  private Quote open(Req r, String id) {
    Quote q = own(r, id);
    if (q.jobId != null) {
      throw new ApiException(400, 4070, "This order was already placed");
    }
    return q;
  }

  /** The job type's apiName; the older flows send the service's name ("TorvoDor", "MelnoTix"). */
  private static String jobType(String sent) {
    if (sent == null || sent.isBlank()) {
      return null;
    }
    String t = sent.trim().toLowerCase(Locale.US);
    return t.equals("melnotix") ? "shoveling" : t;
  }

  private String serviceName(String jobType) {
    return store.serviceName(jobType);
  }

  /** The type of the service a mowing or clean-up order may add: the other one of the two. */
  private static String addedType(Quote q) {
    return "leavz".equals(q.jobType) ? "mowz" : "leavz";
  }

  /** What the order summary tells of the added service. */
  private String addedText(Quote q) {
    return "leavz".equals(q.jobType) ? MowingApi.text(store, q)
        : LeavzApi.serviceText(store.addresses.get(q.addressId).fields, q);
  }

  private String serviceText(Quote q) {
    if (MowingApi.LAWN.contains(q.jobType)) {
      return MowingApi.text(store, q);
    }
    JsonObject a = store.addresses.get(q.addressId).fields;
    if ("leavz".equals(q.jobType)) {
      return LeavzApi.serviceText(a, q);
    }
    String size = Http.num(a, "width") == null || Http.num(a, "size") == null ? "driveway size not given"
        : String.format(Locale.US, "driveway %.0f x %.0f cars", Http.num(a, "width"), Http.num(a, "size"));
    String[] depths = {"0-6 inches", "6-12 inches", "more than 12 inches"};
    return q.snowDepth == null ? size : size + ", " + depths[q.snowDepth - 1] + " of snow";
  }

  private static JsonElement first(JsonObject o, String... keys) {
    for (String k : keys) {
      JsonElement e = o.get(k);
      if (e != null && !e.isJsonNull()) {
        return e;
      }
    }
    return null;
  }

  /** The first non-blank text among the keys. */
  private static String text(JsonObject o, String... keys) {
    for (String k : keys) {
      String s = str(o, k);
      if (s != null && !s.isBlank()) {
        return s;
      }
    }
    return null;
  }
}
