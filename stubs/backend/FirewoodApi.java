/*
 * Stand-in for the app's own backend, which can't be had: the amounts of firewood its order
 * (FireWoodActivity) offers on the v5 quote's plans call of JobApi, and the price of a firewood
 * quote, computed from the amount the quote holds ("plan_id", sent by the amount step), for tests
 * and the start command.
 *
 * Pricing, one plain rule: firewood costs $250 a cord, delivered for a flat $50; the cords are the
 * chosen amount's (a half cord, one cord or two cords); while no amount is chosen the quote costs
 * nothing.
 */
package backend;

import static backend.Http.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** The firewood part of the v5 quotes (see notes/api.md): its amounts, price and order summary lines. */
final class FirewoodApi {
  static final String JOB_TYPE = "firewood";
  static final int CORD_PRICE = 250;
  static final int DELIVERY = 50;

  /** An amount of firewood the order offers: its plan id, name and cords. */
  record Amount(int id, String name, double cords) {}

  static final List<Amount> AMOUNTS = List.of(
      new Amount(1601, "Half cord", 0.5),
      new Amount(1602, "One cord", 1),
      new Amount(1603, "Two cords", 2));

  private FirewoodApi() {}

  static boolean is(JobApi.Quote q) {
    return JOB_TYPE.equals(q.jobType);
  }

  /** GET .../plans of a firewood quote: the amounts, each at its price by the rule at the top. */
  static JsonArray plans() {
    JsonArray a = new JsonArray();
    for (Amount m : AMOUNTS) {
      a.add(obj("id", m.id(), "name", m.name(), "price", wood(m) + DELIVERY));
    }
    return a;
  }

  /** The amount the quote holds, or null. */
  static Amount amount(JobApi.Quote q) {
    Double id = Http.num(q.fields, "plan_id");
    for (Amount m : AMOUNTS) {
      if (id != null && id == m.id()) {
        return m;
      }
    }
    return null;
  }

  private static int wood(Amount m) {
    return (int) Math.round(CORD_PRICE * m.cords());
  }

  /** The price of a firewood quote before coupon and credit; 0 for other quotes. */
  static int price(JobApi.Quote q) {
    Amount m = is(q) ? amount(q) : null;
    return m == null ? 0 : wood(m) + DELIVERY;
  }

  /** The order summary's lines of a firewood quote (the wood, the delivery); none for other quotes. */
  static List<JsonObject> items(JobApi.Quote q) {
    List<JsonObject> items = new ArrayList<>();
    Amount m = is(q) ? amount(q) : null;
    if (m != null) {
      items.add(obj("name", "Firewood, " + m.name().toLowerCase(), "price", wood(m)));
      items.add(obj("name", "Delivery", "price", DELIVERY));
    }
    return items;
  }
}
