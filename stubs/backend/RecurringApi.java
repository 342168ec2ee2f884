/*
 * Stand-in for the app's own backend, which can't be had: the customer's recurring services as the
 * manage-recurring screens read and change them: a visit's price with the changes asked for
 * (NodeJobService.getRecurringPrice), the edit, pause and resume (JobService.editMowzJob, PUT
 * /api/v5/recurrings/{id}) and the leaf clean-up plans that can be added (JobService.getLeavzPlan),
 * answered from the in-memory Store, for tests and the start command.
 *
 * Plain rules: only the customer's own service can be read or changed. Pausing (is_paused true, no
 * date) needs a running service; resuming needs a paused one: with a date (is_paused true plus
 * scheduled_time, the day the pause ends) the service keeps the day and the grass or weed length
 * told (1-3, required for mowing), without one (is_paused false) it runs again at once. A visit
 * costs the base price (mowing) or hours x the hourly price (gardening), plus $10 for each length
 * step above 1, plus the add-ons: a leaf clean-up plan (ids 301-303) costs what GET jobs/plan
 * answers for its accumulation. A leaf clean-up visit costs $40 plus $10 for each lawn size bracket
 * above the smallest (the address's "duration_mow", 1-5), heavy leaves half as much again; plan
 * 301/302/303 is 1/2/3 visits. A mowing service without a leaf clean-up plan lists the add-on (301)
 * as not added, for the customer to pick a plan. The jobs tab's recurrings (MyJobsApi) are these
 * same records.
 */
package backend;

import static backend.Http.obj;
import static backend.Http.str;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Recurring;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Handlers of the recurring service endpoints (see notes/api.md). */
public final class RecurringApi {
  static final int LENGTH_STEP = 10;
  static final int LEAF_VISIT = 40;
  static final int PER_BRACKET = 10;

  private final Store store;

  RecurringApi(Store store) {
    this.store = store;
  }

  /** The service as the app reads it (RecurringJobResponse). */
  public static JsonObject json(Store store, Recurring r) {
    JsonArray addons = new JsonArray();
    boolean leafPlan = false;
    for (int id : r.addonIds) {
      leafPlan |= id >= 301 && id <= 303;
      addons.add(obj("id", id, "isActive", true, "name", id >= 301 && id <= 303 ? "Leaf clean-up" : "Add-on " + id));
    }
    if ("mowz".equals(r.jobType) && !leafPlan) {
      addons.add(obj("id", 301, "isActive", false, "name", "Leaf clean-up"));
    }
    return obj("id", r.id, "isActive", !r.paused, "jobName", "mowz".equals(r.jobType) ? "Lawn Mowing" : "Gardening",
        "jobType", r.jobType, "nextServiceEpochTime", r.paused ? null : r.nextServiceEpochTime, "jobNotes", r.notes,
        "hours", r.hours, "basePrice", r.basePrice, "recurringDuration", r.recurringDuration,
        "addressDetails", obj("id", r.addressId, "timeZone", r.timeZone, "completeAddress", r.addressString),
        "price", obj("amount", String.format(Locale.US, "%.2f", visitPrice(store, r, r.addonIds, r.grassLength, r.hours, r.leafAccumulation))),
        "propertyImages", new JsonArray(), "addOnDetails", addons);
  }

  /** GET /api/v1/recurrings/{id}/price ?addonIDs, grassLength, hoursOfService, leafAccumulation. */
  Reply price(Req r) {
    Recurring s = own(r, r.param(0));
    List<Integer> addons = new ArrayList<>();
    String ids = r.query("addonIDs");
    if (ids != null && !ids.isBlank()) {
      for (String id : ids.split(",")) {
        addons.add(Integer.valueOf(id.trim()));
      }
    }
    Integer length = r.query("grassLength") == null ? s.grassLength : Integer.valueOf(r.query("grassLength"));
    Integer hours = r.query("hoursOfService") == null ? s.hours : Integer.valueOf(r.query("hoursOfService"));
    String leaves = r.query("leafAccumulation") == null ? s.leafAccumulation : r.query("leafAccumulation");
    double price = visitPrice(store, s, addons, length, hours, leaves);
    return Reply.ok(obj("price", obj("amount", String.format(Locale.US, "%.2f", price)),
        "disclaimerText", "Each visit is charged alike."));
  }

  /** PUT /api/v5/recurrings/{id} EditJobBody: pause, resume, or edit the service. */
  Reply edit(Req r) {
    JsonObject b = r.body();
    synchronized (store) {
      Recurring s = own(r, r.param(0));
      String type = str(b, "job_type");
      if (type != null && !type.equals(s.jobType)) {
        throw new ApiException(400, 4080, "This is not a " + type + " service");
      }
      String paused = str(b, "is_paused");
      String day = str(b, "scheduled_time");
      if ("true".equals(paused) && day == null) {
        if (s.paused) {
          throw new ApiException(400, 4081, "This service is already paused");
        }
        s.paused = true;
        s.resumeOn = null;
        return Reply.empty();
      }
      if (paused != null) {
        if (!s.paused) {
          throw new ApiException(400, 4082, "Only a paused service can be resumed");
        }
        if ("true".equals(paused)) {
          Integer length = length(b);
          if ("mowz".equals(s.jobType) && length == null) {
            throw new ApiException(400, 4083, "Please tell us how long the grass will be");
          }
          s.resumeOn = day;
          s.grassLength = length;
        } else {
          s.paused = false;
          s.resumeOn = null;
        }
        return Reply.empty();
      }
      // An edit of a running service: notes, hours, length, add-ons and the leaf clean-up plan.
      if (s.paused) {
        throw new ApiException(400, 4084, "Resume this service before changing it");
      }
      if (b.has("job_notes")) {
        s.notes = str(b, "job_notes");
      }
      if (b.has("hours_of_service") && !b.get("hours_of_service").isJsonNull()) {
        s.hours = b.get("hours_of_service").getAsInt();
      }
      Integer length = length(b);
      if (length != null) {
        s.grassLength = length;
      }
      if (b.has("addon_ids") && b.get("addon_ids").isJsonArray()) {
        s.addonIds.clear();
        for (JsonElement e : b.getAsJsonArray("addon_ids")) {
          s.addonIds.add(e.getAsInt());
        }
      }
      if (b.has("leavz_info") && b.get("leavz_info").isJsonObject()) {
        JsonObject l = b.getAsJsonObject("leavz_info");
        s.leafAccumulation = accumulation(str(l, "accumulation"));
        s.leafPlan = l.has("plan") && !l.get("plan").isJsonNull() ? l.get("plan").getAsInt() : null;
      }
      return Reply.empty();
    }
  }

  /** GET /api/v5/jobs/plan ?address_id, leaf_accumulation, job_type=leavz: the leaf clean-up plans of an address. */
  Reply leafPlans(Req r) {
    store.ownAddress(r.customerId, r.query("address_id"));
    String leaves = accumulation(r.query("leaf_accumulation"));
    JsonArray plans = new JsonArray();
    String[] names = {"One clean-up", "Two clean-ups", "Three clean-ups"};
    for (int visits = 1; visits <= 3; visits++) {
      plans.add(obj("id", 300 + visits, "name", names[visits - 1],
          "price", String.format(Locale.US, "%.2f", leafPlanPrice(store, r.query("address_id"), leaves, 300 + visits)),
          "description", visits + " visit" + (visits > 1 ? "s" : "") + ", " + leaves + " leaves", "is_best", visits == 2));
    }
    return Reply.ok(plans);
  }

  private Recurring own(Req r, String id) {
    Recurring s = store.recurring(id);
    if (s == null || !r.customerId.equals(s.customerId)) {
      throw new ApiException(404, 4040, "Recurring service not found");
    }
    return s;
  }

  private static Integer length(JsonObject b) {
    String v = str(b, "grass_length");
    if (v == null && b.has("property_info") && b.get("property_info").isJsonObject()) {
      v = str(b.getAsJsonObject("property_info"), "weedLength");
    }
    if (v == null) {
      return null;
    }
    int length = (int) Double.parseDouble(v);
    if (length < 1 || length > 3) {
      throw new ApiException(400, 4085, "Please pick a length from the list");
    }
    return length;
  }

  private static String accumulation(String v) {
    if (!"light".equals(v) && !"heavy".equals(v)) {
      throw new ApiException(400, 4086, "Leaf accumulation must be light or heavy");
    }
    return v;
  }

  static double visitPrice(Store store, Recurring s, List<Integer> addons, Integer length, Integer hours, String leaves) {
    double price = "melrorix".equals(s.jobType) ? (hours == null ? 1 : hours) * s.basePrice : s.basePrice;
    price += LENGTH_STEP * Math.max(0, (length == null ? 1 : length) - 1);
    for (int id : addons) {
      if (id >= 301 && id <= 303) {
        price += leafPlanPrice(store, s.addressId, leaves == null ? "light" : leaves, id);
      }
    }
    return price;
  }

  static double leafPlanPrice(Store store, String addressId, String leaves, int planId) {
    String bracket = store.addressField(addressId, "duration_mow");
    int b = bracket == null ? 1 : Math.max(1, Math.min(5, (int) Double.parseDouble(bracket)));
    double visit = LEAF_VISIT + PER_BRACKET * (b - 1);
    if ("heavy".equals(leaves)) {
      visit *= 1.5;
    }
    return visit * (planId - 300);
  }
}
