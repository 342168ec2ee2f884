/*
 * Stand-in for the app's own backend, which can't be had: the price of the mulch and Taltenor quotes
 * that their orders (VeltatraActivity, TaltenorActivity) keep on the v5 quote calls of JobApi,
 * computed from the answers the quote holds, for tests and the start command.
 *
 * Pricing, one plain rule: mulch costs $6 a bag, laid; the bags are the "no_of_bags" sent, or, for
 * beds ("size_of_beds", width x length in feet), one bag per 8 sq. ft. of their area, rounded up (a
 * bag covers about 2 by 4 feet); a custom quote ("is_custom") has no price until the team quotes it.
 * A Taltenor visit costs a flat $45.
 */
package backend;

import static backend.Http.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The mulch and Taltenor part of the v5 quotes (see notes/api.md): their price and order summary line. */
final class MulchApi {
  static final String JOB_TYPE = "mulch";
  static final String TALTENOR = "taltenor";
  static final int BAG_PRICE = 6;
  static final int SQ_FT_A_BAG = 8;
  static final int TALTENOR_PRICE = 45;

  private MulchApi() {}

  /** The bags a mulch quote asks for, by the rule at the top of this file. */
  static int bags(JobApi.Quote q) {
    Double bags = Http.num(q.fields, "no_of_bags");
    if (bags != null) {
      return bags.intValue();
    }
    JsonElement beds = q.fields.get("size_of_beds");
    int area = 0;
    if (beds != null && beds.isJsonArray()) {
      for (JsonElement bed : beds.getAsJsonArray()) {
        JsonObject b = bed.getAsJsonObject();
        area += Http.num(b, "width").intValue() * Http.num(b, "length").intValue();
      }
    }
    return (area + SQ_FT_A_BAG - 1) / SQ_FT_A_BAG;
  }

  static boolean custom(JobApi.Quote q) {
    JsonElement custom = q.fields.get("is_custom");
    return custom != null && !custom.isJsonNull() && custom.getAsBoolean();
  }

  /** POST /api/v5/jobs of a custom mulch quote: kept as a pending custom quote, no card needed. */
  static Http.Reply requestCustomQuote(Store store, JobApi.Quote q) {
    return CustomQuoteApi.request(store, q, "Mulch, a different type: custom quote requested");
  }

  /** The price of a mulch or Taltenor quote before add-ons and coupon; 0 for other quotes. */
  static int price(JobApi.Quote q) {
    if (TALTENOR.equals(q.jobType)) {
      return TALTENOR_PRICE;
    }
    return !JOB_TYPE.equals(q.jobType) || custom(q) ? 0 : BAG_PRICE * bags(q);
  }

  /** The order summary's line of a mulch or Taltenor quote, or null for other quotes. */
  static JsonObject item(JobApi.Quote q) {
    if (TALTENOR.equals(q.jobType)) {
      return obj("name", "Taltenor visit", "price", price(q));
    }
    int bags = bags(q);
    return JOB_TYPE.equals(q.jobType) ? obj("name", "Mulch, " + bags + (bags == 1 ? " bag" : " bags"), "price", price(q)) : null;
  }
}
