/*
 * Stand-in for the app's own backend, which can't be had: the price of the pet waste removal
 * quotes that its order (PetWasteActivity) keeps on the v5 quote calls of JobApi, computed from the
 * quote's answers ("no_of_pets", and the "mowz" object the grass length, plan and add-on steps send:
 * grass_length, plan_id, addon_ids) and its address's lawn size in the Store, plus the plans and
 * add-ons those steps offer, for tests and the start command.
 *
 * Pricing, one plain rule, per visit: $15 plus $5 a dog (1 while none is sent), plus $5 for each
 * lawn size bracket above the smallest (the address's "duration_mow", 1-5, 1 while unknown), plus
 * $5 for each grass length above the shortest (1-3, 1 while none is sent); the plan adds its extra
 * (Weekly $0, Every two weeks $5, One time $15; Weekly while none is chosen); each chosen add-on
 * adds its price.
 *
 * Custom quote, one plain rule: more than 3 dogs gets no instant price; every quote update of such a
 * quote answers error 4059, and the job created from it (no card) is kept as a pending custom
 * quote (type customquote, state requested, no price until the Pros set one).
 */
package backend;

import static backend.Http.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The pet waste part of the v5 quotes (see notes/api.md): its price, plans, add-ons and order summary lines. */
final class PetWasteApi {
  static final String JOB_TYPE = "petwaste";

  /** A visit plan: id, name, what it adds to the visit. */
  record Plan(int id, String name, int extra) {}

  /** An add-on: id (203 is the one the app picks by default), name, price. */
  record AddOn(int id, String name, int price, String description) {}

  static final List<Plan> PLANS = List.of(
      new Plan(5001, "Weekly", 0), new Plan(5002, "Every two weeks", 5), new Plan(5003, "One time", 15));

  static final List<AddOn> ADD_ONS = List.of(
      new AddOn(203, "Yard deodorizer", 10, "Deodorizing spray where the dogs go"),
      new AddOn(204, "Haul away", 5, "The waste taken away, not left in your bin"));

  private PetWasteApi() {}

  static boolean is(JobApi.Quote q) {
    return JOB_TYPE.equals(q.jobType);
  }

  /** The "mowz" answers the grass length, plan and add-on steps send (empty while none is). */
  private static JsonObject steps(JobApi.Quote q) {
    JsonElement m = q.fields.get("mowz");
    return m != null && m.isJsonObject() ? m.getAsJsonObject() : new JsonObject();
  }

  private static int count(JsonObject o, String key, int max) {
    Double d = Http.num(o, key);
    return d == null || d < 1 || d > max ? 1 : d.intValue();
  }

  static int dogs(JobApi.Quote q) {
    Double d = Http.num(q.fields, "no_of_pets");
    return d == null || d < 1 ? 1 : d.intValue();
  }

  /** More dogs than this get a custom quote instead of an instant price. */
  static final int MAX_DOGS = 3;

  /** True when a pet waste quote has more dogs than MAX_DOGS. */
  static boolean custom(JobApi.Quote q) {
    return is(q) && dogs(q) > MAX_DOGS;
  }

  /** Refuses an instant price (error 4059) to a quote with more dogs than MAX_DOGS. */
  static void refuseInstantPrice(JobApi.Quote q) {
    if (custom(q)) {
      throw new Http.ApiException(400, 4059, "With more than " + MAX_DOGS + " dogs our Pros will send you a custom quote.");
    }
  }

  /** POST /api/v5/jobs of a custom quote: kept as a pending custom quote, no card needed. */
  static Http.Reply requestCustomQuote(Store store, JobApi.Quote q) {
    return CustomQuoteApi.request(store, q, "Pet waste removal, " + dogs(q) + " dogs: custom quote requested");
  }

  /** One visit before the plan and the add-ons. */
  static int visit(JobApi.Quote q) {
    int bracket = q.address == null ? 1 : count(q.address.fields, "duration_mow", 5);
    return 15 + 5 * dogs(q) + 5 * (bracket - 1) + 5 * (count(steps(q), "grass_length", 3) - 1);
  }

  /** The plan chosen, Weekly while none is. */
  static Plan plan(JobApi.Quote q) {
    Double id = Http.num(steps(q), "plan_id");
    for (Plan p : PLANS) {
      if (id != null && id == p.id()) {
        return p;
      }
    }
    return PLANS.get(0);
  }

  static List<AddOn> addOns(JobApi.Quote q) {
    List<AddOn> chosen = new ArrayList<>();
    JsonElement ids = steps(q).get("addon_ids");
    if (ids != null && ids.isJsonArray()) {
      for (JsonElement id : ids.getAsJsonArray()) {
        for (AddOn o : ADD_ONS) {
          if (!id.isJsonNull() && id.getAsDouble() == o.id()) {
            chosen.add(o);
          }
        }
      }
    }
    return chosen;
  }

  /** The price of a pet waste quote before coupon and credit; 0 for other quotes. */
  static int price(JobApi.Quote q) {
    if (!is(q)) {
      return 0;
    }
    int total = visit(q) + plan(q).extra();
    for (AddOn o : addOns(q)) {
      total += o.price();
    }
    return total;
  }

  /** GET .../plans of a pet waste quote: each plan priced for the quote's visit. */
  static JsonArray plans(JobApi.Quote q) {
    JsonArray a = new JsonArray();
    for (Plan p : PLANS) {
      a.add(obj("id", p.id(), "name", p.name(), "price", visit(q) + p.extra(), "is_best", p.id() == 5001));
    }
    return a;
  }

  /** GET .../add_ons of a pet waste quote. */
  static JsonObject addOnList() {
    JsonArray a = new JsonArray();
    for (AddOn o : ADD_ONS) {
      a.add(obj("id", o.id(), "name", o.name(), "price", o.price(), "description", o.description()));
    }
    return obj("plans", a);
  }

  /** The order summary's lines of a pet waste quote (none for other quotes). */
  static List<JsonObject> items(JobApi.Quote q) {
    List<JsonObject> items = new ArrayList<>();
    if (is(q)) {
      int n = dogs(q);
      items.add(obj("name", "Pet waste removal, " + n + (n == 1 ? " dog, " : " dogs, ") + plan(q).name().toLowerCase(Locale.ROOT),
          "price", visit(q) + plan(q).extra()));
      for (AddOn o : addOns(q)) {
        items.add(obj("name", o.name(), "price", o.price()));
      }
    }
    return items;
  }
}
