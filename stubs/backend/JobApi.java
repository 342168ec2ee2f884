/*
 * Stand-in for the app's own backend, which can't be had: the v5 quote-then-job calls of the step
 * flows (JobService: create, update and read a quote, its plans, add-ons and salting temperatures,
 * the order summary with a coupon, removing an order item, creating the job, the job's images), the
 * job schedule and an address's property details, answered from the in-memory Store, for tests and
 * the start command.
 *
 * Pricing, one plain rule: a quote costs its plan's price (per walkway for walkway plans, the
 * "walkways" sent, at least one; a mulch or Taltenor quote by MulchApi's rule, a fertilizing quote by
 * FertilizingApi's, and so on by each service's own Api class: TrimmingApi, FirewoodApi, GutterApi,
 * PetWasteApi, SprinklerApi, AerialApi, GardeningApi, PowerWashingApi), plus $10 when ice or snow is
 * expected, plus $5 for each temperature band below the first, plus each chosen add-on's price; a
 * coupon (the coupons of Quotes) takes its percent or its amount off that price, then the
 * customer's gift credit (Quotes) pays what it can; never below $0.
 */
package backend;

import static backend.Http.obj;
import static backend.Http.str;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Quotes.Coupon;
import backend.Store.Address;
import backend.Store.Card;
import backend.Store.Job;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Handlers of the v5 quote and job endpoints (see notes/api.md). */
final class JobApi {
  /** A plan of a job type: id, name, price, and whether the price counts per walkway. */
  record Plan(int id, String name, int price, boolean perWalkway) {}

  /** An add-on a quote may carry. */
  record AddOn(int id, String name, int price, String description) {}

  /** The plans each job type offers (GET .../plans). */
  static final Map<String, List<Plan>> PLANS = Map.of("salting", List.of(
      new Plan(3331, "Driveway", 40, false),
      new Plan(3332, "Walkways", 15, true),
      new Plan(3333, "Driveway and walkways", 55, true)), TrimmingApi.JOB_TYPE, TrimmingApi.PLANS,
      SprinklerApi.JOB_TYPE, SprinklerApi.PLANS);

  /** The add-ons each job type offers (GET .../add_ons). */
  static final Map<String, List<AddOn>> ADD_ONS = Map.of("salting", List.of(
      new AddOn(501, "Front steps", 10, "Salt on the steps to your door"),
      new AddOn(502, "Mailbox path", 5, "Salt on the path to your mailbox")));

  /** The temperature bands a salting quote offers, warmest first. */
  static final List<String> TEMPERATURES = List.of("Above 25°F", "15°F to 25°F", "Below 15°F");

  /** A quote: its customer, job type and the answers sent so far (snake_case keys, merged). */
  static final class Quote {
    String id;
    String customerId;
    String jobType;
    JsonObject fields = new JsonObject();
    /** The coupon the last order summary applied, or null. */
    Coupon coupon;
    /** The address the quote is for (its lawn size prices a fertilizing quote). */
    Address address;
  }

  private final Store store;
  private final Map<String, Quote> quotes = new LinkedHashMap<>();

  JobApi(Store store) {
    this.store = store;
  }

  /** POST /api/v5/quotes {address_id, job_type, ...}. */
  Reply createQuote(Req r) {
    JsonObject b = r.body();
    String jobType = str(b, "job_type");
    if (jobType == null || jobType.isBlank()) {
      throw new ApiException(400, 4000, "Please choose a service");
    }
    Quote q = new Quote();
    q.id = "Q" + store.newId();
    q.customerId = r.customerId;
    q.jobType = jobType;
    merge(q, b);
    q.address = ownAddress(r, str(q.fields, "address_id"));
    quotes.put(q.id, q);
    return Reply.ok(json(q));
  }

  /** PUT /api/v5/quotes/{id}: merges the answers sent. */
  Reply updateQuote(Req r) {
    Quote q = own(r);
    merge(q, r.body());
    q.address = ownAddress(r, str(q.fields, "address_id"));
    PetWasteApi.refuseInstantPrice(q);
    GutterApi.refuseInstantPrice(q);
    TrimmingApi.refuseInstantPrice(q);
    return Reply.ok(json(q));
  }

  /** GET /api/v5/quotes/{id}: a quote that gets no instant price is refused as its update is (4059), unpriced. */
  Reply quote(Req r) {
    PetWasteApi.refuseInstantPrice(own(r));
    GutterApi.refuseInstantPrice(own(r));
    TrimmingApi.refuseInstantPrice(own(r));
    return Reply.ok(json(own(r)));
  }

  /** GET /api/v5/quotes/{id}/plans?type (a v1 quote's: the plans of the type asked for, else of its own). */
  Reply plans(Req r) {
    Quotes.Quote v1 = v1(r);
    if (v1 != null) {
      if ("leavz".equals(r.query("type") == null ? v1.jobType : r.query("type"))) {
        return LeavzApi.plans(store.addresses.get(v1.addressId).fields, v1); // the yard clean-up's plans
      }
      // The mowing order's plan list (PlanListLoader) asks here for its v1 quote.
      return Reply.ok(MowingApi.plans(store, v1));
    }
    if (FirewoodApi.is(own(r))) return Reply.ok(FirewoodApi.plans());
    if (PetWasteApi.is(own(r))) return Reply.ok(PetWasteApi.plans(own(r)));
    if (AerialApi.JOB_TYPE.equals(own(r).jobType)) {
      return Reply.ok(AerialApi.plans()); // the aerial photography packages
    }
    JsonArray a = new JsonArray();
    for (Plan p : PLANS.getOrDefault(own(r).jobType, List.of())) {
      a.add(obj("id", p.id(), "name", p.name(), "price", p.price(), "description",
          p.perWalkway() ? "$" + p.price() + " a walkway" : null));
    }
    return Reply.ok(a);
  }

  /**
   * GET /api/v5/quotes/{id}/add_ons. The snow flows ask it for their v1 quotes too (QuotePlanOptions):
   * those get the v1 add-on catalogue of their job type.
   */
  Reply addOns(Req r) {
    JsonArray a = new JsonArray();
    Quotes.Quote v1 = v1(r);
    if (v1 != null) {
      for (Quotes.Addon o : store.quotes.addons.values()) {
        if (o.jobTypes().contains(v1.jobType)) {
          a.add(obj("id", o.id(), "name", o.name(), "price", o.price(), "description", o.description()));
        }
      }
      return Reply.ok(obj("plans", a));
    }
    if (PetWasteApi.is(own(r))) return Reply.ok(PetWasteApi.addOnList());
    for (AddOn o : ADD_ONS.getOrDefault(own(r).jobType, List.of())) {
      a.add(obj("id", o.id(), "name", o.name(), "price", o.price(), "description", o.description()));
    }
    return Reply.ok(obj("plans", a));
  }

  /** GET /api/v5/quotes/{id}/temperatures. */
  Reply temperatures(Req r) {
    own(r);
    JsonArray a = new JsonArray();
    TEMPERATURES.forEach(a::add);
    return Reply.ok(a);
  }

  /** GET /api/v5/quotes/{id}/order_summary?coupon_code&auto_apply_coupon: 4071 for a coupon it doesn't take. */
  Reply orderSummary(Req r) {
    if (!quotes.containsKey(r.param(0)) && CustomQuoteApi.isQuote(store, r.param(0))) return CustomQuoteApi.orderSummary(store, r);
    Quote q = own(r);
    String code = r.query("coupon_code");
    // A summary asked for with no coupon has none: Remove on the coupon row asks so.
    q.coupon = code != null && !code.isBlank() ? coupon(q, code) : null;
    JsonArray items = new JsonArray();
    Plan plan = plan(q);
    if (plan != null) {
      items.add(obj("name", plan.name(), "price", planPrice(q, plan)));
    }
    if (MulchApi.item(q) != null) {
      items.add(MulchApi.item(q));
    }
    if (FertilizingApi.item(q) != null) {
      items.add(FertilizingApi.item(q));
    }
    items.addAll(TrimmingApi.items(q));
    FirewoodApi.items(q).forEach(items::add);
    if (GutterApi.item(q) != null) {
      items.add(GutterApi.item(q)); // gutter clean-up: GutterApi's rule
    }
    PetWasteApi.items(q).forEach(items::add);
    for (JsonObject item : AerialApi.items(q)) {
      items.add(item);
    }
    if (GardeningApi.item(q) != null) {
      items.add(GardeningApi.item(q));
    }
    if (hasIce(q)) {
      items.add(obj("name", "Ice or snow", "price", 10));
    }
    int band = band(q);
    if (band > 0) {
      items.add(obj("name", TEMPERATURES.get(band), "price", 5 * band));
    }
    for (AddOn o : addOns(q)) {
      items.add(obj("name", o.name(), "price", o.price(), "id", o.id()));
    }
    if (discount(q) > 0) {
      items.add(obj("name", "Coupon " + q.coupon.code(), "price", discount(q), "id", 3000));
    }
    if (credit(q) > 0) {
      items.add(obj("name", "Credits", "price", credit(q)));
    }
    JsonObject coupon = null;
    if (q.coupon != null) {
      JsonArray lines = new JsonArray();
      lines.add(q.coupon.displayText());
      coupon = obj("title", "Coupon applied", "coupon_code", q.coupon.code(), "description", lines);
    }
    return Reply.ok(obj("total_price", obj("name", "Total", "price", total(q)), "additional_info",
        "You are charged after the service is done.", "coupon_discount_text", coupon, "order_items", items));
  }

  /** DELETE /api/v5/quotes/{id}/order_item/{item id}: takes an add-on off the quote (a v1 one too, as the snow flows ask). */
  Reply deleteOrderItem(Req r) {
    Quotes.Quote v1 = v1(r);
    if (v1 != null) {
      v1.addonIds.remove(Integer.valueOf(r.param(1)));
      return Reply.empty();
    }
    Quote q = own(r);
    JsonArray kept = new JsonArray();
    for (AddOn o : addOns(q)) {
      if (!String.valueOf(o.id()).equals(r.param(1))) {
        kept.add(o.id());
      }
    }
    q.fields.add("addon_ids", kept);
    return Reply.empty();
  }

  /** POST /api/v5/jobs {id: quote id, coupon_code, address_id, card_id, job_type}: the job, paid by the card. */
  Reply createJob(Req r) {
    JsonObject b = r.body();
    Quote q = quotes.get(str(b, "id"));
    if (q == null && CustomQuoteApi.isQuote(store, str(b, "id"))) return CustomQuoteApi.accept(store, r);
    if (q == null || !q.customerId.equals(r.customerId)) {
      throw new ApiException(404, 4040, "Quote not found");
    }
    if (PetWasteApi.custom(q)) return PetWasteApi.requestCustomQuote(store, q);
    if (GutterApi.custom(q)) return GutterApi.requestCustomQuote(store, q);
    if (TrimmingApi.custom(q)) return TrimmingApi.requestCustomQuote(store, q);
    if (MulchApi.JOB_TYPE.equals(q.jobType) && MulchApi.custom(q)) return MulchApi.requestCustomQuote(store, q);
    if (PowerWashingApi.is(q)) return PowerWashingApi.createJob(store, q); // a quote request, no card
    if (CustomQuoteApi.custom(q)) return CustomQuoteApi.requestCustomQuote(store, q);
    Card card = store.cards.get(str(b, "card_id"));
    if (card == null || !card.customerId.equals(r.customerId)) {
      throw new ApiException(400, 4060, "Please add a card to place the order");
    }
    String code = str(b, "coupon_code");
    if (code != null && !code.isBlank()) {
      q.coupon = coupon(q, code);
    }
    Address address = ownAddress(r, str(b, "address_id") != null ? str(b, "address_id") : str(q.fields, "address_id"));
    double total = total(q);
    double credit = credit(q);
    Job job = new Job();
    job.customerId = r.customerId;
    job.jobType = q.jobType;
    job.state = "requested";
    job.price = String.format(Locale.US, "%.2f", total);
    job.addressString = str(address.fields, "address_string");
    job.requestedDate = str(q.fields, "scheduled_time");
    job.notes = str(q.fields, "job_notes");
    store.addJob(job);
    String details = store.serviceName(q.jobType) + " at " + job.addressString
        + (job.requestedDate == null ? "" : " on " + job.requestedDate) + String.format(Locale.US, ", $%.2f", total);
    if (q.coupon != null) {
      store.quotes.usedCoupons.computeIfAbsent(r.customerId, k -> new HashSet<>()).add(q.coupon.code());
    }
    store.quotes.credits.put(r.customerId, store.quotes.credit(r.customerId) - credit);
    return Reply.ok(obj("job_id", job.shortId, "id", job.id, "order_details", details, "price", total));
  }

  /** POST /api/v3/jobs/update_images {job_id, images: uploaded ids or URLs}: adds the photos to the job. */
  Reply updateImages(Req r) {
    JsonObject b = r.body();
    String id = str(b, "job_id");
    Job job = id == null ? null : store.job(id); // the job's id, or its short id as some orders send it
    if (job == null || !job.customerId.equals(r.customerId)) {
      throw new ApiException(404, 4040, "Job not found");
    }
    JsonElement images = b.get("images");
    if (images != null && images.isJsonArray()) {
      String host = r.header("Host") == null ? "127.0.0.1" : r.header("Host");
      for (JsonElement i : images.getAsJsonArray()) {
        String image = i.isJsonNull() ? null : i.getAsString();
        if (image != null) {
          job.propertyImages.add(store.uploads.containsKey(image) ? "http://" + host + "/uploads/" + image + ".jpg" : image);
        }
      }
    }
    return Reply.empty();
  }

  /** POST /api/v4/jobs/schedule {address_id, customer_id, job_type}: the next seven days. */
  Reply schedule(Req r) {
    if (CustomQuoteApi.JOB_TYPE.equals(str(r.body(), "job_type"))) return CustomQuoteApi.schedule();
    JsonArray a = new JsonArray();
    DateTimeFormatter f = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US);
    for (int i = 1; i <= 7; i++) {
      a.add(LocalDate.now().plusDays(i).format(f));
    }
    return Reply.ok(a);
  }

  /** GET /api/v5/addresses/{id}/property_details: the address's yard answers, one group. */
  Reply propertyDetails(Req r) {
    Address a = ownAddress(r, r.param(0));
    JsonArray details = new JsonArray();
    for (String field : new String[] {"duration_mow", "fence", "fence_gate_size", "pets", "sprinkler"}) {
      details.add(obj("field_type", field, "question", field.replace('_', ' '), "selected_option",
          str(a.fields, field), "options", field.equals("fence_gate_size") ? MowingApi.gateOptions() : new JsonArray(),
          "item_type", 0));
    }
    return Reply.ok(obj("landscaping", details));
  }

  private static void merge(Quote q, JsonObject b) {
    for (Map.Entry<String, JsonElement> e : b.entrySet()) {
      q.fields.add(e.getKey(), e.getValue());
    }
  }

  private static Plan plan(Quote q) {
    String id = str(q.fields, "plan_id");
    for (Plan p : PLANS.getOrDefault(q.jobType, List.of())) {
      if (id != null && Double.parseDouble(id) == p.id()) {
        return p;
      }
    }
    return null;
  }

  private static int planPrice(Quote q, Plan p) {
    Double walkways = Http.num(q.fields, "walkways");
    return p.perWalkway() ? p.price() * Math.max(1, walkways == null ? 1 : walkways.intValue()) : p.price();
  }

  private static boolean hasIce(Quote q) {
    JsonElement ice = q.fields.get("has_ice");
    return ice != null && !ice.isJsonNull() && ice.getAsBoolean();
  }

  private static List<AddOn> addOns(Quote q) {
    List<AddOn> chosen = new ArrayList<>();
    JsonElement ids = q.fields.get("addon_ids");
    if (ids != null && ids.isJsonArray()) {
      for (AddOn o : ADD_ONS.getOrDefault(q.jobType, List.of())) {
        for (JsonElement id : ids.getAsJsonArray()) {
          if (!id.isJsonNull() && id.getAsDouble() == o.id()) {
            chosen.add(o);
          }
        }
      }
    }
    return chosen;
  }

  /** The temperature band sent (0 the warmest), or 0 while none is. */
  private static int band(Quote q) {
    return Math.max(0, TEMPERATURES.indexOf(String.valueOf(str(q.fields, "temperature"))));
  }

  /** The rule at the top of this file, before the coupon. */
  static int price(Quote q) {
    Plan plan = plan(q);
    int total = plan == null ? 0 : planPrice(q, plan);
    total += MulchApi.price(q);
    total += FertilizingApi.price(q);
    total += TrimmingApi.price(q);
    total += FirewoodApi.price(q);
    total += GutterApi.price(q);
    total += PetWasteApi.price(q);
    total += AerialApi.price(q);
    total += GardeningApi.price(q);
    total += PowerWashingApi.price(q);
    total += hasIce(q) ? 10 : 0;
    total += 5 * band(q);
    for (AddOn o : addOns(q)) {
      total += o.price();
    }
    return total;
  }

  /** What the coupon takes off the price, in cents. */
  static double discount(Quote q) {
    Coupon c = q.coupon;
    double off = c == null ? 0 : c.percentOff() != null ? price(q) * c.percentOff() / 100 : c.amountOff();
    return Math.round(Math.min(price(q), off) * 100) / 100.0;
  }

  /** What the customer's gift credit pays of the rest. */
  private double credit(Quote q) {
    return Math.min(store.quotes.credit(q.customerId), price(q) - discount(q));
  }

  /** The price less the coupon and the credit, in cents. */
  private double total(Quote q) {
    return Math.round((price(q) - discount(q) - credit(q)) * 100) / 100.0;
  }

  /** A typed coupon of Quotes' list, or the refusal the app shows. */
  private Coupon coupon(Quote q, String code) {
    return store.quotes.typed(q.customerId, q.jobType, code, " is not valid for this service");
  }

  private JsonObject json(Quote q) {
    return obj("id", q.id, "price", price(q), "currency", "USD", "job_notes",
        str(q.fields, "job_notes") == null ? "" : str(q.fields, "job_notes"),
        "scheduled_time", str(q.fields, "scheduled_time"), "message", PowerWashingApi.message(q));
  }

  /** The job type of the v5 quote [id], or null. */
  String jobType(String id) {
    Quote q = id == null ? null : quotes.get(id);
    return q == null ? null : q.jobType;
  }

  /** The customer's v1 quote (Quotes) of the path, or null. */
  private Quotes.Quote v1(Req r) {
    Quotes.Quote q = store.quotes.quotes.get(r.param(0));
    return q != null && q.customerId.equals(r.customerId) ? q : null;
  }

  private Quote own(Req r) {
    Quote q = quotes.get(r.param(0));
    if (q == null || !q.customerId.equals(r.customerId)) {
      throw new ApiException(404, 4040, "Quote not found");
    }
    return q;
  }

  private Address ownAddress(Req r, String id) {
    Address a = id == null ? null : store.addresses.get(id);
    if (a == null || !a.customerId.equals(r.customerId)) {
      throw new ApiException(400, 4000, "Please choose one of your addresses");
    }
    return a;
  }
}
