/*
 * Stand-in for the app's own backend, which can't be had: the driveway sealing order
 * (DriveWaySealingActivity) priced on the v4 plan and quote calls and placed on the v4 jobs call, with
 * the answers it was placed with, for tests and the start command.
 *
 * Pricing, one plain rule: sealing costs by the square foot of the driveway, by the size of its cracks
 * ("road_condition": 0 thin, 1 medium, 2 wide) 20, 25 or 30 cents a sq. ft., plus 5 cents a sq. ft.
 * for a driveway never sealed before ("is_sealed_before" false). The area is the "sqft" sent, else
 * the upper bounds of the two size brackets the app sends instead: "width" 0-4 (less than 20 feet, then
 * 20 ft steps: 20, 40, 60, 80, 100 ft) times "length" 0-5 (less than 10 feet, then 5 ft steps: 10, 15,
 * 20, 25, 30, 35 ft). Coupons are not taken on it.
 */
package backend;

import static backend.Http.obj;
import static backend.Http.str;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Address;
import backend.Store.Card;
import backend.Store.Job;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Locale;

/** Handlers of the driveway sealing order (see notes/api.md, JobService2 and MulchService). */
final class DrivewayApi {
  static final String JOB_TYPE = "drivewaysealing";

  private final Store store;

  DrivewayApi(Store store) {
    this.store = store;
  }

  /** The driveway's area in sq. ft., by the rule at the top of this file. */
  static double sqft(JsonObject b) {
    Double sqft = Http.num(b, "sqft");
    if (sqft != null && sqft > 0) {
      return sqft;
    }
    Double width = Http.num(b, "width");
    Double length = Http.num(b, "length");
    int w = width == null ? 0 : Math.max(0, Math.min(4, width.intValue()));
    int l = length == null ? 0 : Math.max(0, Math.min(5, length.intValue()));
    return 20.0 * (w + 1) * (10 + 5 * l);
  }

  /** Cents a sq. ft., by the cracks' size and whether it was sealed before. */
  static int centsPerSqft(JsonObject b) {
    Double condition = Http.num(b, "road_condition");
    if (condition == null || condition < 0 || condition > 2) {
      throw new ApiException(400, 4000, "Please select the size of the cracks");
    }
    String sealed = str(b, "is_sealed_before");
    if (sealed == null) {
      throw new ApiException(400, 4000, "Please tell whether the driveway was sealed before");
    }
    return 20 + 5 * condition.intValue() + (Boolean.parseBoolean(sealed) ? 0 : 5);
  }

  /** The price in dollars, rounded to the cent. */
  static double price(JsonObject b) {
    return Math.round(sqft(b) * centsPerSqft(b)) / 100.0;
  }

  private Address ownAddress(Req r, JsonObject b) {
    String id = str(b, "address_id");
    Address a = id == null ? null : store.addresses.get(id);
    if (a == null || !a.customerId.equals(r.customerId)) {
      throw new ApiException(400, 4000, "Please choose one of your addresses");
    }
    return a;
  }

  private static void onlyDriveway(Req r) {
    if (!JOB_TYPE.equals(r.query("job_type"))) {
      throw new ApiException(400, 4000, "Only driveway sealing is priced here");
    }
  }

  /**
   * POST /api/v4/jobs/plan?job_type=drivewaysealing {address_id, road_condition, is_sealed_before,
   * crackft, sqft | width, length}: the one sealing plan at its price.
   */
  Reply plan(Req r) {
    onlyDriveway(r);
    JsonObject b = r.body();
    ownAddress(r, b);
    JsonArray plans = new JsonArray();
    plans.add(obj("id", 1, "name", "Driveway sealing", "price", price(b),
        "description", Math.round(sqft(b)) + " sq. ft."));
    return Reply.ok(plans);
  }

  /**
   * POST /api/v4/jobs/quote?job_type=drivewaysealing (the same answers, scheduled_time, coupon_code):
   * the order summary, one line at the plan's price.
   */
  Reply quote(Req r) {
    if (CustomQuoteApi.isQuote(store, str(r.body(), "job_id"))) return CustomQuoteApi.summaryV4(store, r);
    onlyDriveway(r);
    JsonObject b = r.body();
    ownAddress(r, b);
    String coupon = str(b, "coupon_code");
    if (coupon != null && !coupon.isBlank()) {
      throw new ApiException(400, 4000, "Coupons are not taken on driveway sealing");
    }
    JsonArray summary = new JsonArray();
    summary.add(obj("service_name", "Driveway sealing, " + Math.round(sqft(b)) + " sq. ft.",
        "service_price", price(b), "additional_services", new JsonArray()));
    return Reply.ok(summary);
  }

  /**
   * POST /api/v4/jobs {job_type: drivewaysealing, the answers, scheduled_time, card_id}: the job at the
   * plan's price, its answers kept beside it (Store.drivewayAnswers); {job_id, price} answers it.
   */
  Reply createJob(Req r) {
    JsonObject b = r.body();
    Address address = ownAddress(r, b);
    Card card = store.cards.get(str(b, "card_id"));
    if (card == null || !card.customerId.equals(r.customerId)) {
      throw new ApiException(400, 4060, "Please add a card to place the order");
    }
    double price = price(b);
    Job job = new Job();
    job.customerId = r.customerId;
    job.jobType = JOB_TYPE;
    job.state = "requested";
    job.price = String.format(Locale.US, "%.2f", price);
    job.addressString = str(address.fields, "address_string");
    job.requestedDate = str(b, "scheduled_time");
    JsonObject answers = b.deepCopy();
    answers.remove("card_id");
    store.addJob(job);
    store.drivewayAnswers.put(job.id, answers);
    return Reply.ok(obj("job_id", job.id, "id", job.id, "price", price));
  }
}
