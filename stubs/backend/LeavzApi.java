/*
 * Stand-in for the app's own backend, which can't be had: what the yard clean-up order (leavz,
 * LeavzActivity) needs beyond the v1 quote calls that QuoteApi answers for it and the lawn size
 * brackets that MowingApi serves: the clean-up plans of its v1 quote (GET
 * /api/v5/quotes/{id}/plans, which JobApi hands on for v1 quotes), its add-on page (add-ons of the
 * Quotes catalogue) and the price rule below, for tests and the start command.
 *
 * Pricing, one plain rule (QuoteApi prices a leavz quote's service with it):
 *   service = the chosen plan's price x the lawn's size bracket (the address's duration_mow, 1-5, as
 *             the lawn size step saves it; 1 while unknown) x 1.5 when the leaves are heavy;
 *             $0 while no plan is chosen
 *   add-ons, coupon and gift credit then as in QuoteApi.
 * The plans are offered at that price for the quote's lawn and leaves, and the clean-up added to a
 * mowing order (its plan sent under "leavz") is priced by the same rule.
 */
package backend;

import static backend.Http.obj;

import backend.Http.Reply;
import backend.Quotes.Addon;
import backend.Quotes.Quote;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** The yard clean-up plans, add-ons and price rule. */
final class LeavzApi {
  /** A clean-up plan: id, name, base price (for the smallest lawn, light leaves). */
  record Plan(int id, String name, int price, String description) {}

  static final List<Plan> PLANS = List.of(
      new Plan(4101, "One-time clean-up", 99, "Leaves raked, blown and bagged once"),
      new Plan(4102, "Spring and fall clean-ups", 179, "One clean-up in spring, one in fall"));

  LeavzApi(Store store) {
    Set<String> leavz = Set.of("leavz");
    store.quotes.addAddon(new Addon(41001, "Gutter leaf clean-out", "Leaves cleared from the gutters", 45, false, leavz));
    store.quotes.addAddon(new Addon(41002, "Haul away debris", "Bagged leaves and branches taken away", 30, false, leavz));
  }

  /** The clean-up plans of a v1 quote (address: its address fields), each priced by the rule above. */
  static Reply plans(JsonObject address, Quote q) {
    JsonArray a = new JsonArray();
    for (Plan p : PLANS) {
      a.add(obj("id", p.id(), "name", p.name(), "price", service(address, q, p.id()), "description", p.description()));
    }
    return Reply.ok(a);
  }

  /** The add-on pages of a leavz quote (its "items"): one page of the catalogue's leavz add-ons; null for others. */
  static JsonArray addOnPages(Quote q) {
    JsonArray a = new JsonArray();
    if ("leavz".equals(q.jobType)) {
      a.add("yard");
    }
    return a.isEmpty() ? null : a;
  }

  /** The rule at the top of this file; address is the quote's address fields. */
  static double service(JsonObject address, Quote q) {
    return service(address, q, q.planId);
  }

  /** The rule at the top of this file for the plan planId (0 for none). */
  static double service(JsonObject address, Quote q, Integer planId) {
    Plan plan = PLANS.stream().filter(p -> planId != null && p.id() == planId).findFirst().orElse(null);
    return plan == null ? 0 : plan.price() * bracket(address) * ("heavy".equals(q.leafAccumulation) ? 1.5 : 1);
  }

  /** The summary's description of the service. */
  static String serviceText(JsonObject address, Quote q) {
    return String.format(Locale.US, "lawn size %d of 5, %s leaves", bracket(address),
        q.leafAccumulation == null ? "unknown" : q.leafAccumulation);
  }

  private static int bracket(JsonObject address) {
    Double d = Http.num(address, "duration_mow");
    return d == null || d < 1 ? 1 : Math.min(5, d.intValue());
  }
}
