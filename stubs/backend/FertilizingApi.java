/*
 * Stand-in for the app's own backend, which can't be had: the price of the fertilizing quotes that
 * its order (FertilizingActivity) keeps on the v5 quote calls of JobApi, computed from the quote's
 * answers and its address's lawn size in the Store, and the lawn size the customer picked against
 * the one measured from above (the vision host's address/area, which the lawn size step sends), for
 * tests and the start command.
 *
 * Pricing, one plain rule: one application costs $30 plus $10 for each lawn size bracket above the
 * smallest (the address's "duration_mow", 1-5, 1 while unknown); the quote costs one application
 * times the applications of the program chosen ("application_program_type": 1, 4 or 6; 1 while none
 * is chosen).
 */
package backend;

import static backend.Http.obj;

import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Address;
import com.google.gson.JsonObject;

/** The fertilizing part of the v5 quotes (see notes/api.md): its price and order summary line; the lawn size answer. */
final class FertilizingApi {
  static final String JOB_TYPE = "fertilizing";
  static final int APPLICATION_PRICE = 30;
  static final int PER_BRACKET = 10;

  private final Store store;

  FertilizingApi(Store store) {
    this.store = store;
  }

  /** POST address/area {address_id, predicted, user_selected}: kept on the customer's address. */
  Reply area(Req r) {
    JsonObject b = r.body();
    Address a = store.ownAddress(r.customerId, Http.str(b, "address_id"));
    a.fields.add("area_predicted", b.get("predicted"));
    a.fields.add("area_user_selected", b.get("user_selected"));
    return Reply.empty();
  }

  /** The price of one application on the quote's lawn. */
  static int application(JobApi.Quote q) {
    Double size = q.address == null ? null : Http.num(q.address.fields, "duration_mow");
    int bracket = size == null || size < 1 || size > 5 ? 1 : size.intValue();
    return APPLICATION_PRICE + PER_BRACKET * (bracket - 1);
  }

  /** The applications of the program chosen, 1 while none is. */
  static int applications(JobApi.Quote q) {
    Double program = Http.num(q.fields, "application_program_type");
    return program == null || program < 1 ? 1 : program.intValue();
  }

  /** The price of a fertilizing quote before coupon and credit; 0 for other quotes. */
  static int price(JobApi.Quote q) {
    return JOB_TYPE.equals(q.jobType) ? application(q) * applications(q) : 0;
  }

  /** The order summary's line of a fertilizing quote, or null for other quotes. */
  static JsonObject item(JobApi.Quote q) {
    int n = applications(q);
    return JOB_TYPE.equals(q.jobType)
        ? obj("name", "Fertilizing, " + n + (n == 1 ? " application" : " applications"), "price", price(q)) : null;
  }
}
