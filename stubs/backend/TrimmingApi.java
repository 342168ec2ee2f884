/*
 * Stand-in for the app's own backend, which can't be had: the plans and the price of the trimming &
 * pruning quotes that its order (TrimmingActivity) keeps on the v5 quote calls of JobApi, computed
 * from the quote's answers, for tests and the start command.
 *
 * Pricing, one plain rule: each plant costs its plan's price, plus $5 for each trim length bracket
 * above the first ("trim_length" 0-2) and $10 for each height bracket above the first
 * ("height_of_branches" 0-2); a plan costs one plant times its "count"; the quote costs its plans
 * (the "plans" sent: plan id -> {shape, count, trim_length, height_of_branches}), plus $20 when
 * branches are more than 1 inch thick ("collar_one_inch" true). Plants over 10 ft (the tallest height
 * bracket, "height_of_branches" 2) get no instant price: each update of such a quote answers error
 * 4059, and its job (POST /api/v5/jobs, no card needed) is kept as a pending custom quote.
 */
package backend;

import static backend.Http.obj;

import backend.JobApi.Plan;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;

/** The trimming part of the v5 quotes (see notes/api.md): its plans, price and order summary lines. */
final class TrimmingApi {
  static final String JOB_TYPE = "trimming";
  static final int PER_TRIM_LENGTH = 5;
  static final int PER_HEIGHT = 10;
  static final int THICK_BRANCHES = 20;
  static final String[] SHAPES = {"pointed", "round", "square"};

  /** The kinds of plants a trimming quote offers (GET .../plans), priced per plant. */
  static final List<Plan> PLANS = List.of(
      new Plan(3401, "Hedges", 15, false),
      new Plan(3402, "Shrubs", 10, false),
      new Plan(3403, "Small trees", 40, false));

  private TrimmingApi() {}

  /** The price of one plan's plants as answered in the sheet. */
  private static int planPrice(Plan p, JsonObject branch) {
    int each = p.price() + PER_TRIM_LENGTH * answer(branch, "trim_length") + PER_HEIGHT * answer(branch, "height_of_branches");
    return each * answer(branch, "count");
  }

  private static int answer(JsonObject branch, String key) {
    Double d = Http.num(branch, key);
    return d == null || d < 0 ? 0 : d.intValue();
  }

  /** The plans sent with the quote, each with its answers, in the catalogue's order. */
  private static Map<Plan, JsonObject> chosen(JobApi.Quote q) {
    Map<Plan, JsonObject> chosen = new java.util.LinkedHashMap<>();
    JsonElement plans = q.fields.get("plans");
    if (JOB_TYPE.equals(q.jobType) && plans != null && plans.isJsonObject()) {
      for (Plan p : PLANS) {
        for (Map.Entry<String, JsonElement> e : plans.getAsJsonObject().entrySet()) {
          if (Double.parseDouble(e.getKey()) == p.id() && e.getValue().isJsonObject()) {
            chosen.put(p, e.getValue().getAsJsonObject());
          }
        }
      }
    }
    return chosen;
  }

  private static boolean thick(JobApi.Quote q) {
    JsonElement c = q.fields.get("collar_one_inch");
    return JOB_TYPE.equals(q.jobType) && c != null && c.isJsonPrimitive() && c.getAsBoolean();
  }

  /** Whether the quote has plants over 10 ft, which get a custom quote. */
  static boolean custom(JobApi.Quote q) {
    return chosen(q).values().stream().anyMatch(branch -> answer(branch, "height_of_branches") >= 2);
  }

  /** Refuses an instant price (error 4059) to a quote with plants over 10 ft. */
  static void refuseInstantPrice(JobApi.Quote q) {
    if (custom(q)) {
      throw new Http.ApiException(400, 4059, "Plants over 10 ft get a custom quote from our Pros.");
    }
  }

  /** POST /api/v5/jobs of a custom quote: kept as a pending custom quote, no card needed. */
  static Http.Reply requestCustomQuote(Store store, JobApi.Quote q) {
    return CustomQuoteApi.request(store, q, "Trimming, plants over 10 ft: custom quote requested");
  }

  /** The price of a trimming quote before coupon and credit; 0 for other quotes. */
  static int price(JobApi.Quote q) {
    int total = thick(q) ? THICK_BRANCHES : 0;
    for (Map.Entry<Plan, JsonObject> e : chosen(q).entrySet()) {
      total += planPrice(e.getKey(), e.getValue());
    }
    return total;
  }

  /** The order summary's lines of a trimming quote ("Shrubs, 3 round"), none for other quotes. */
  static JsonArray items(JobApi.Quote q) {
    JsonArray items = new JsonArray();
    for (Map.Entry<Plan, JsonObject> e : chosen(q).entrySet()) {
      int shape = answer(e.getValue(), "shape");
      items.add(obj("name", e.getKey().name() + ", " + answer(e.getValue(), "count") + " "
          + SHAPES[Math.min(shape, SHAPES.length - 1)], "price", planPrice(e.getKey(), e.getValue())));
    }
    if (thick(q)) {
      items.add(obj("name", "Branches over 1 in.", "price", THICK_BRANCHES));
    }
    return items;
  }
}
