/*
 * Stand-in for the app's own backend, which can't be had: the custom quote requests (haul-away,
 * custom quote) that the app sends as a new job, kept as pending custom quotes, for tests and the
 * start command.
 *
 * Pricing: none. A custom quote is priced later by the provider, so the request is kept as a job of
 * type "customquote" in state "requested" with no price (HomeApi.pendingQuote shows it to the customer
 * once a price is set); the job type the app asked for and its project details are kept beside it
 * (Store.quoteRequests).
 *
 * Request: the custom quote screen builds a v5 quote of type "customquote" (JobApi) with the
 * services asked for (job_types), a window (start_date, end_date) and the project details
 * (job_notes); placing it (POST v5 jobs) keeps it as a pending custom quote, unpriced, as above. Its
 * schedule offers the next seven days written out in full ("EEEE MMMM d, yyyy"), as that screen reads
 * them.
 *
 * Review: the priced quote is shown as it is kept (its price, address, requested date and the
 * request's details, its services by the names the app shows); its order summary is one line at that
 * price, the total that price, less a coupon typed there (checked as the older review's, below).
 * Accepting it (POST v5 jobs with the quote's id and that coupon) pays it with one of the customer's
 * cards: the quote becomes a job to do (state "created") at its price less the coupon, the coupon then
 * used. Cancelling it is MyJobsApi.cancel's, as for any open job.
 *
 * Older review (VelreRoActivityLegacy): a priced haul-away request is listed under its own type
 * (haulaway), for which the app opens its older screen; that screen reads the quote on the v4 details
 * call (the same data as above), its checkout line on the v4 quote call (one line at the quote's price)
 * and accepts it on the v4 jobs call with the quote's id (job_id): paid as above. A coupon typed there
 * (coupon_code) is one of Quotes' coupons for the quote's type, not yet used, or refused (4071, 4073);
 * it takes its percent or amount off: the checkout adds a line at the price less it, and the quote is
 * accepted at that price, the coupon then used.
 */
package backend;

import static backend.Http.obj;
import static backend.Http.str;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Quotes.Coupon;
import backend.Store.Address;
import backend.Store.Job;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Handlers of the custom quote requests (see notes/api.md). */
final class CustomQuoteApi {
  static final String JOB_TYPE = "customquote";
  static final String HAULAWAY = "haulaway";

  private final Store store;

  CustomQuoteApi(Store store) {
    this.store = store;
  }

  /**
   * POST /api/v4/jobs (MulchQuoteRequest: customer_id, address_id, job_type, job_notes, scheduled_time):
   * a haul-away or custom quote request becomes a pending custom quote; {job_id} answers it, the id
   * the app then sends its photos with (POST /api/v3/jobs/update_images).
   */
  Reply createJob(Req r) {
    JsonObject b = r.body();
    String type = str(b, "job_type");
    if (isQuote(store, str(b, "job_id"))) return accept(store, r, str(b, "job_id"), str(b, "coupon_code"));
    if (DrivewayApi.JOB_TYPE.equals(type)) return new DrivewayApi(store).createJob(r);
    if (!HAULAWAY.equals(type) && !JOB_TYPE.equals(type)) {
      throw new ApiException(400, 4000, "Only custom quotes are requested here");
    }
    String addressId = str(b, "address_id");
    Address address = addressId == null ? null : store.addresses.get(addressId);
    if (address == null || !address.customerId.equals(r.customerId)) {
      throw new ApiException(400, 4000, "Please choose one of your addresses");
    }
    Job job = new Job();
    job.customerId = r.customerId;
    job.jobType = JOB_TYPE;
    job.state = "requested";
    job.addressString = str(address.fields, "address_string");
    job.requestedDate = str(b, "scheduled_time");
    Store.QuoteRequest request = new Store.QuoteRequest();
    request.requestedType = type;
    request.details = job.notes = str(b, "job_notes");
    synchronized (store) {
      store.addJob(job);
      store.quoteRequests.put(job.id, request);
    }
    return Reply.ok(obj("job_id", job.id));
  }

  /** Whether id is a custom quote job (what the review screens send where the order screens send a quote id). */
  static boolean isQuote(Store store, String id) {
    Job j = id == null ? null : store.jobs.get(id);
    return j != null && JOB_TYPE.equals(j.jobType);
  }

  /** The customer's custom quote with that id or short id; 404 otherwise. */
  private static Job own(Store store, Req r, String id) {
    Job j = id == null ? null : store.job(id);
    if (j == null || !j.customerId.equals(r.customerId) || !JOB_TYPE.equals(j.jobType)) {
      throw new ApiException(404, 4040, "Quote not found");
    }
    return j;
  }

  /** The customer's address whose line the quote shows, or null. */
  private static Address address(Store store, Job j) {
    for (Address a : store.addresses.values()) {
      if (a.customerId.equals(j.customerId) && str(a.fields, "address_string") != null
          && str(a.fields, "address_string").equals(j.addressString)) {
        return a;
      }
    }
    return null;
  }

  /**
   * GET /api/v5/custom_quote/details/{id} (CustomQuoteResponse): the quote's price, address, requested
   * date and address id; details: the service asked for and the project description (type 0 shows the
   * photos).
   */
  Reply quoteV5(Req r) {
    synchronized (store) {
      Job j = own(store, r, r.param(0));
      Store.QuoteRequest request = store.quoteRequest(j.id);
      Address a = address(store, j);
      JsonArray images = new JsonArray();
      j.propertyImages.forEach(images::add);
      JsonArray details = new JsonArray();
      details.add(obj("title", "Service", "description",
          names(store, request == null ? JOB_TYPE : request.requestedType), "type", 1));
      details.add(obj("title", "Project details", "description", request == null ? null : request.details,
          "type", 0));
      return Reply.ok(obj("id", j.id, "price", j.price == null ? null : Double.valueOf(j.price),
          "address", j.addressString, "scheduled_time", j.requestedDate, "address_id", a == null ? null : a.id,
          "job_type", j.jobType, "property_images", images, "details", details));
    }
  }

  /** The type a custom quote is listed as (MyJobsApi): a haul-away request's own type, else customquote. */
  static String listedType(Store store, Job j) {
    Store.QuoteRequest request = JOB_TYPE.equals(j.jobType) ? store.quoteRequest(j.id) : null;
    return request != null && HAULAWAY.equals(request.requestedType) ? HAULAWAY : j.jobType;
  }

  /**
   * GET /api/v4/custom_quote/details/{id}?customer_id= (the app's Job): the quote as quoteV5 shows it,
   * with the request's details as its notes.
   */
  Reply quoteV4(Req r) {
    r.requireSelf(String.valueOf(r.query("customer_id")));
    synchronized (store) {
      Job j = own(store, r, r.param(0));
      Store.QuoteRequest request = store.quoteRequest(j.id);
      Address a = address(store, j);
      JsonArray images = new JsonArray();
      j.propertyImages.forEach(images::add);
      return Reply.ok(obj("id", j.id, "short_id", j.shortId, "address_string", j.addressString,
          "scheduled_time", j.requestedDate, "job_type", listedType(store, j), "price", j.price,
          "address_id", a == null ? null : a.id, "job_notes", request == null ? null : request.details,
          "property_images", images));
    }
  }

  /** POST /api/v4/jobs/quote {job_id} of a custom quote (DrivewayApi.quote): one line at its price. */
  static Reply summaryV4(Store store, Req r) {
    synchronized (store) {
      Job j = own(store, r, str(r.body(), "job_id"));
      if (j.price == null) {
        throw new ApiException(400, 4000, "The quote is not priced yet");
      }
      JsonArray summary = new JsonArray();
      summary.add(obj("service_name", "Custom quote", "service_price", Double.parseDouble(j.price),
          "additional_services", new JsonArray()));
      Coupon coupon = coupon(store, j, str(r.body(), "coupon_code"));
      if (coupon != null) {
        // The last line is the total the checkout shows and charges.
        summary.add(obj("service_name", "With coupon " + coupon.code(), "service_price", price(j, coupon),
            "additional_services", new JsonArray()));
      }
      return Reply.ok(summary);
    }
  }

  /**
   * GET /api/v5/quotes/{id}/order_summary?coupon_code for a custom quote (JobApi.orderSummary): one line at its
   * price; a typed coupon is checked as the v4 checkout's (4071, 4073) and its line (id 3000) takes it off the total.
   */
  static Reply orderSummary(Store store, Req r) {
    synchronized (store) {
      Job j = own(store, r, r.param(0));
      if (j.price == null) {
        throw new ApiException(400, 4000, "The quote is not priced yet");
      }
      double price = Double.parseDouble(j.price);
      Coupon coupon = coupon(store, j, r.query("coupon_code"));
      JsonArray items = new JsonArray();
      items.add(obj("name", "Custom quote", "price", price));
      JsonObject text = null;
      if (coupon != null) {
        items.add(obj("name", "Coupon " + coupon.code(), "price", Math.round((price - price(j, coupon)) * 100) / 100.0,
            "id", 3000));
        JsonArray lines = new JsonArray();
        lines.add(coupon.displayText());
        text = obj("title", "Coupon applied", "coupon_code", coupon.code(), "description", lines);
      }
      return Reply.ok(obj("total_price", obj("name", "Total", "price", coupon == null ? price : price(j, coupon)),
          "additional_info", "You are charged after the service is done.", "coupon_discount_text", text,
          "order_items", items));
    }
  }

  /**
   * POST /api/v5/jobs {id: the quote's id, coupon_code, card_id, job_type customquote} (JobApi.createJob): the
   * priced, still requested quote is accepted and paid by the customer's card, less the coupon; it becomes a job to do.
   */
  static Reply accept(Store store, Req r) {
    return accept(store, r, str(r.body(), "id"), str(r.body(), "coupon_code"));
  }

  /** The quote with that id accepted and paid by the body's card_id (the v5 and the v4 jobs call), less the coupon. */
  static Reply accept(Store store, Req r, String id, String couponCode) {
    JsonObject b = r.body();
    synchronized (store) {
      Job j = own(store, r, id);
      if (!"requested".equals(j.state) || j.price == null) {
        throw new ApiException(400, 4000, "This quote can no longer be accepted");
      }
      Store.Card card = store.cards.get(str(b, "card_id"));
      if (card == null || !card.customerId.equals(r.customerId)) {
        throw new ApiException(400, 4060, "Please add a card to place the order");
      }
      Coupon coupon = coupon(store, j, couponCode);
      if (coupon != null) {
        j.price = String.format(Locale.US, "%.2f", price(j, coupon));
        store.quotes.useCoupon(r.customerId, coupon.code());
      }
      j.state = "created";
      store.quoteCards.put(j.id, card.id);
      String details = store.serviceName(listedType(store, j)) + " at " + j.addressString
          + (j.requestedDate == null ? "" : " on " + j.requestedDate) + ", $" + String.format(Locale.US, "%.2f",
          Double.valueOf(j.price));
      return Reply.ok(obj("job_id", j.shortId, "id", j.id, "order_details", details,
          "price", Double.valueOf(j.price)));
    }
  }


  /** The coupon typed for the quote (none when blank), or the refusal the app shows. */
  private static Coupon coupon(Store store, Job j, String code) {
    if (code == null || code.isBlank()) {
      return null;
    }
    return store.quotes.typed(j.customerId, listedType(store, j), code, " is not valid");
  }

  /** The services of a request (its types, comma separated) as the app names them, e.g. "Trimming & Pruning, Gardening". */
  private static String names(Store store, String types) {
    List<String> names = new ArrayList<>();
    for (String t : types.split(",")) {
      names.add(store.serviceName(t));
    }
    return String.join(", ", names);
  }

  /** The quote's price less the coupon, in cents, never below $0. */
  private static double price(Job j, Coupon c) {
    double price = Double.parseDouble(j.price);
    double off = c.percentOff() != null ? price * c.percentOff() / 100 : c.amountOff();
    return Math.round(Math.max(0, price - off) * 100) / 100.0;
  }

  /** Whether a v5 quote is a custom quote request (JobApi.createJob). */
  static boolean custom(JobApi.Quote q) {
    return JOB_TYPE.equals(q.jobType);
  }

  /**
   * POST /api/v5/jobs of a custom quote (JobApi.createJob): kept as a pending custom quote, no card and
   * no price; the services asked for and the project details beside it.
   */
  static Reply requestCustomQuote(Store store, JobApi.Quote q) {
    if (q.address == null) {
      throw new ApiException(400, 4000, "Please choose one of your addresses");
    }
    List<String> types = new ArrayList<>();
    JsonElement asked = q.fields.get("job_types");
    if (asked != null && asked.isJsonArray()) {
      asked.getAsJsonArray().forEach(t -> types.add(t.getAsString()));
    }
    Job job = new Job();
    job.customerId = q.customerId;
    job.jobType = JOB_TYPE;
    job.state = "requested";
    job.addressString = str(q.address.fields, "address_string");
    String start = str(q.fields, "start_date");
    String end = str(q.fields, "end_date");
    job.requestedDate = start == null ? null : end == null || end.equals(start) ? start : start + " - " + end;
    Store.QuoteRequest request = new Store.QuoteRequest();
    request.requestedType = types.isEmpty() ? JOB_TYPE : String.join(",", types);
    request.details = job.notes = str(q.fields, "job_notes");
    synchronized (store) {
      store.addJob(job);
      store.quoteRequests.put(job.id, request);
    }
    return Reply.ok(obj("job_id", job.shortId, "id", job.id, "order_details",
        "Custom quote requested for " + names(store, request.requestedType) + " at " + job.addressString));
  }

  /** POST /api/v4/jobs/schedule of a custom quote (JobApi.schedule): the next seven days, written out in full. */
  static Reply schedule() {
    JsonArray a = new JsonArray();
    DateTimeFormatter f = DateTimeFormatter.ofPattern("EEEE MMMM d, yyyy", Locale.US);
    for (int i = 1; i <= 7; i++) {
      a.add(LocalDate.now().plusDays(i).format(f));
    }
    return Reply.ok(a);
  }

  /**
   * POST /api/v5/jobs of a quote that gets no instant price (error 4059): kept as a pending custom quote,
   * no card needed; {@code details} tells what was asked for.
   */
  static Reply request(Store store, JobApi.Quote q, String details) {
    Job job = new Job();
    job.customerId = q.customerId;
    job.jobType = JOB_TYPE;
    job.state = "requested";
    job.addressString = q.address == null ? null : str(q.address.fields, "address_string");
    job.requestedDate = str(q.fields, "scheduled_time");
    job.notes = str(q.fields, "job_notes");
    store.addJob(job);
    return Reply.ok(obj("job_id", job.shortId, "id", job.id, "order_details", details));
  }
}
