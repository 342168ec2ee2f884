/*
 * Stand-in for the app's own backend, which can't be had: the price of the gardening quotes
 * (melrorix) that its order (MelrorixActivity) keeps on the v5 quote calls of JobApi, computed from
 * the quote's answers, and the lawn size its lawn size step saves on the address (PATCH
 * /api/{address id}/lawn-size of CreditService), for tests and the start command.
 *
 * Pricing, one plain rule: an hour of gardening costs $40; the quote costs one hour times the hours
 * of service chosen ("hours_of_service", 1 while none is chosen), whatever the interval of a
 * recurring service (each visit is charged alike).
 */
package backend;

import static backend.Http.obj;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Address;
import com.google.gson.JsonObject;

/** The gardening part of the v5 quotes (see notes/api.md): its price and order summary line; the lawn size answer. */
final class GardeningApi {
  static final String JOB_TYPE = "melrorix";
  static final int HOUR_PRICE = 40;

  private final Store store;

  GardeningApi(Store store) {
    this.store = store;
  }

  /** PATCH /api/{address id}/lawn-size {selected: lawn size id 1-5}: kept as the address's "duration_mow". */
  Reply updateLawnSize(Req r) {
    Address a = store.ownAddress(r.customerId, r.param(0));
    Double selected = Http.num(r.body(), "selected");
    if (selected == null || selected < 1 || selected > MowingApi.SIZES.length) {
      throw new ApiException(400, 4000, "Please select lawn size to proceed!");
    }
    a.fields.addProperty("duration_mow", selected.intValue());
    return Reply.empty();
  }

  /** The hours of service chosen, 1 while none is. */
  static int hours(JobApi.Quote q) {
    Double hours = Http.num(q.fields, "hours_of_service");
    return hours == null || hours < 1 ? 1 : hours.intValue();
  }

  /** The price of a gardening quote before coupon and credit; 0 for other quotes. */
  static int price(JobApi.Quote q) {
    return JOB_TYPE.equals(q.jobType) ? HOUR_PRICE * hours(q) : 0;
  }

  /** The order summary's line of a gardening quote, or null for other quotes. */
  static JsonObject item(JobApi.Quote q) {
    int n = hours(q);
    return JOB_TYPE.equals(q.jobType)
        ? obj("name", "Gardening, " + n + (n == 1 ? " hour" : " hours"), "price", price(q)) : null;
  }
}
