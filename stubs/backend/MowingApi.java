/*
 * Stand-in for the app's own backend, which can't be had: what the lawn mowing orders (mowz, and
 * electric mowing, elmow) call beside the v1 quote set of QuoteApi: an address's lawn size
 * brackets and a quote's mowing plans, plus the lawn part of the v1 quotes (their add-on pages,
 * custom quote and price), answered from the in-memory Store, for tests and the start command.
 *
 * The price rule for lawn jobs (QuoteApi adds the add-ons, coupon and credit as for every job):
 *   size    = the address's lawn size bracket ("duration_mow", 1-5; 1 while unknown)
 *   plan    = Weekly $30, Every two weeks $35, One time $45 (Weekly while none is chosen)
 *   service = plan + $10 x (size - 1) + $10 x (grass length - 1) (grass length 1-3, 1 while unknown)
 *   add-ons = each chosen add-on's price x its quantity
 *   a lawn of the largest bracket (over 20,000 sq ft) gets a custom quote: no price, the pros quote it
 * The mowing added to a yard clean-up order (its plan sent under "mowz") is priced by the same rule;
 * added on the largest lawn (its grass length sent under "mowz"), the clean-up turns custom: that
 * update is answered with error 4059, and the order is then placed with no card.
 */
package backend;

import static backend.Http.obj;

import backend.Http.Reply;
import backend.Http.Req;
import backend.Quotes.Addon;
import backend.Quotes.Quote;
import backend.Store.Address;
import com.google.gson.JsonArray;
import java.util.List;
import java.util.Set;

/** Handlers of the lawn size and mowing plan endpoints, and the lawn rule QuoteApi prices by (see notes/api.md). */
final class MowingApi {
  /** The job types priced by the lawn rule. */
  static final Set<String> LAWN = Set.of("mowz", "elmow");

  /** A mowing plan: id, name, base price. */
  record Plan(int id, String name, int price) {}

  static final List<Plan> PLANS = List.of(
      new Plan(4001, "Weekly", 30), new Plan(4002, "Every two weeks", 35), new Plan(4003, "One time", 45));

  /** The lawn size brackets, smallest first (LawnSizeResponse ids 1-5): the account's. */
  static final String[] SIZES = AccountApi.LAWN_SIZES;

  /** The gate openings the fence question offers (property details' fence_gate_size options; 1 is "no gate"). */
  static final String[] GATES = {"No gate", "Gate Opening:Under 36 in.", "Gate Opening:36 - 48 in.", "Gate Opening:Over 48 in."};

  private final Store store;

  MowingApi(Store store) {
    this.store = store;
    Set<String> lawn = LAWN;
    store.quotes.addAddon(new Addon(40101, "Edging", "Crisp edges along walks and beds", 15, false, lawn));
    store.quotes.addAddon(new Addon(40102, "Bag the clippings", "Clippings bagged and hauled away", 10, false, lawn));
  }

  /** GET /api/{addressId}/lawn-size: the brackets, the address's own one selected. */
  Reply lawnSizes(Req r) {
    Integer chosen = size(store.ownAddress(r.customerId, r.param(0)));
    JsonArray a = new JsonArray();
    for (int i = 1; i <= SIZES.length; i++) {
      a.add(obj("id", i, "value", SIZES[i - 1], "selected", chosen != null && chosen == i));
    }
    return Reply.ok(a);
  }

  /** GET /api/v1/quotes/{id}/plans?jobType: the mowing plans, each priced for the quote's lawn (leavz: the clean-up's). */
  Reply plans(Req r) {
    Quote q = store.quotes.quotes.get(r.param(0));
    if (q == null || !q.customerId.equals(r.customerId)) {
      throw new Http.ApiException(404, 4040, "Quote not found");
    }
    if ("leavz".equals(r.query("jobType"))) {
      return LeavzApi.plans(store.addresses.get(q.addressId).fields, q);
    }
    return Reply.ok(plans(store, q));
  }

  /** The mowing plans priced for the quote's lawn (also the v5 plans call's answer for a v1 lawn quote). */
  static JsonArray plans(Store store, Quote q) {
    JsonArray a = new JsonArray();
    for (Plan p : PLANS) {
      a.add(obj("id", p.id(), "name", p.name(), "price", service(store, q, p), "isBest", p.id() == 4001,
          "is_best", p.id() == 4001));
    }
    return a;
  }

  // ---- the lawn rule, for QuoteApi ----

  /** The service price of a lawn quote by the rule at the top of this file. */
  static double service(Store store, Quote q) {
    Plan plan = PLANS.get(0);
    for (Plan p : PLANS) {
      if (q.planId != null && q.planId == p.id()) {
        plan = p;
      }
    }
    return service(store, q, plan);
  }

  /** The mowing added to a yard clean-up order (its plan, addedPlanId), by the same rule; 0 without one. */
  static double added(Store store, Quote q) {
    for (Plan p : PLANS) {
      if (q.addedPlanId != null && q.addedPlanId == p.id()) {
        return service(store, q, p);
      }
    }
    return 0;
  }

  private static double service(Store store, Quote q, Plan plan) {
    Integer size = size(store.addresses.get(q.addressId));
    int grass = q.grassLength == null ? 1 : q.grassLength;
    return plan.price() + 10 * ((size == null ? 1 : size) - 1) + 10 * (grass - 1);
  }

  /** A lawn of the largest bracket is quoted by the pros, and so is the mow added to a clean-up there. */
  static boolean custom(Store store, Quote q) {
    Integer size = size(store.addresses.get(q.addressId));
    boolean mowed = LAWN.contains(q.jobType) || "leavz".equals(q.jobType) && q.grassLength != null;
    return mowed && size != null && size == SIZES.length;
  }

  /** The add-on pages of a lawn quote (QuoteResponse items): one page of extras, none for a custom quote. */
  static JsonArray addonPages(Store store, Quote q) {
    if (!LAWN.contains(q.jobType) || custom(store, q)) {
      return null;
    }
    JsonArray a = new JsonArray();
    a.add("extras");
    return a;
  }

  /** What the order summary tells of a lawn quote. */
  static String text(Store store, Quote q) {
    Integer size = size(store.addresses.get(q.addressId));
    String[] grass = {"grass under 5 in.", "grass 5-10 in.", "grass over 10 in."};
    return (size == null ? "lawn size not given" : "lawn " + SIZES[size - 1])
        + (q.grassLength == null ? "" : ", " + grass[q.grassLength - 1]);
  }

  /** The fence_gate_size options of the property details. */
  static JsonArray gateOptions() {
    JsonArray a = new JsonArray();
    for (int i = 0; i < GATES.length; i++) {
      a.add(obj("id", i + 1, "option", GATES[i]));
    }
    return a;
  }

  private static Integer size(Address a) {
    Double d = Http.num(a.fields, "duration_mow");
    return d == null || d < 1 || d > SIZES.length ? null : d.intValue();
  }
}
