/*
 * Stand-in for the app's own backend, which can't be had: the price of the gutter clean-up quotes
 * that its order (GutterActivity) keeps on the v5 quote calls of JobApi, computed from the answers
 * its stories and square feet steps send, for tests and the start command.
 *
 * Pricing, one plain rule: a gutter clean-up costs $90 for a one-story house in the smallest area
 * bracket, plus $30 for each story above the first ("house_stories", the option's index 0-3: 1, 2,
 * 3, over 3 stories) and $20 for each area bracket above the smallest ("area_size", the option's
 * index 0-3: up to 1,500, 1,501-2,000, 2,000-2,500, over 2,500 sq ft); an answer not sent yet
 * counts as the first.
 *
 * Custom quote, one plain rule: a house of the largest stories option (index 3, over 3 stories)
 * gets no instant price; every quote update of such a quote answers error 4059, and the job created
 * from it (no card) is kept as a pending custom quote (type customquote, state requested, no price
 * until the Pros set one).
 */
package backend;

import static backend.Http.obj;

import com.google.gson.JsonObject;

/** The gutter clean-up part of the v5 quotes (see notes/api.md): its price and order summary line. */
final class GutterApi {
  static final String JOB_TYPE = "gutter";
  static final int BASE = 90;
  static final int PER_STORY = 30;
  static final int PER_AREA = 20;

  private GutterApi() {}

  /** The option index sent under [key] (0-3), 0 while none is. */
  static int index(JobApi.Quote q, String key) {
    Double v = Http.num(q.fields, key);
    return v == null || v < 0 || v > 3 ? 0 : v.intValue();
  }

  /** The stories option that gets a custom quote instead of an instant price: over 3 stories. */
  static final int CUSTOM_STORIES = 3;

  /** True when a gutter quote is for a house of the largest stories option. */
  static boolean custom(JobApi.Quote q) {
    return JOB_TYPE.equals(q.jobType) && index(q, "house_stories") == CUSTOM_STORIES;
  }

  /** Refuses an instant price (error 4059) to a quote for a house of over 3 stories. */
  static void refuseInstantPrice(JobApi.Quote q) {
    if (custom(q)) {
      throw new Http.ApiException(400, 4059, "Houses over 3 stories get a custom quote from our Pros.");
    }
  }

  /** POST /api/v5/jobs of a custom quote: kept as a pending custom quote, no card needed. */
  static Http.Reply requestCustomQuote(Store store, JobApi.Quote q) {
    return CustomQuoteApi.request(store, q, "Gutter clean-up, over 3 stories: custom quote requested");
  }

  /** The price of a gutter quote before coupon and credit; 0 for other quotes. */
  static int price(JobApi.Quote q) {
    return JOB_TYPE.equals(q.jobType)
        ? BASE + PER_STORY * index(q, "house_stories") + PER_AREA * index(q, "area_size") : 0;
  }

  /** The order summary's line of a gutter quote, or null for other quotes. */
  static JsonObject item(JobApi.Quote q) {
    int stories = index(q, "house_stories") + 1;
    return JOB_TYPE.equals(q.jobType)
        ? obj("name", "Gutter clean-up, " + (stories > 3 ? "over 3 stories" : stories + (stories == 1 ? " story" : " stories")),
            "price", price(q)) : null;
  }
}
