/*
 * Stand-in for the app's own backend, which can't be had: the power washing order (job type
 * "daltemex", DalteMexActivity): the areas and purposes it offers, the price of its quotes on the v5
 * quote calls of JobApi, and the job its "SUBMIT FOR QUOTE" creates (no card: the order is a quote
 * request), for tests and the start command.
 *
 * Pricing, one plain rule: each area chosen ("areas_to_be_power_washed", as the app sends the names
 * offered) costs its own price from AREAS; the quote costs the sum of the areas chosen ($0 while none
 * is). The purposes, the spigot and the notes don't change the price; they are kept with the job
 * (Store.powerWashingAnswers). Its quotes carry the message the success screen shows, naming the address.
 */
package backend;

import static backend.Http.obj;

import backend.Http.Reply;
import backend.Http.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** The power washing part of the v5 quotes (see notes/api.md): its services, price and job. */
final class PowerWashingApi {
  static final String JOB_TYPE = "daltemex";

  /** The areas offered, in order, and the price of each. */
  static final Map<String, Integer> AREAS = new LinkedHashMap<>();

  static {
    AREAS.put("Driveway", 80);
    AREAS.put("House Siding", 150);
    AREAS.put("Deck", 70);
    AREAS.put("Patio", 60);
    AREAS.put("Fence", 90);
    AREAS.put("Walkways", 40);
  }

  /** The purposes offered. */
  static final String[] PURPOSES = {"Routine cleaning", "Moving in or out", "Preparing to paint", "Mold or mildew"};

  /** The quote answers kept with the job. */
  static final String[] ANSWERS = {"areas_to_be_power_washed", "washing_purpose", "spigot", "job_notes", "scheduled_time"};

  private final Store store;

  PowerWashingApi(Store store) {
    this.store = store;
  }

  /** GET /api/v4/jobs/power_washing_services?customer_id: the areas and purposes offered. */
  Reply services(Req r) {
    JsonArray areas = new JsonArray();
    AREAS.keySet().forEach(areas::add);
    JsonArray purposes = new JsonArray();
    for (String p : PURPOSES) {
      purposes.add(p);
    }
    return Reply.ok(obj("areas_to_be_power_washed", areas, "washing_purpose", purposes));
  }

  static boolean is(JobApi.Quote q) {
    return JOB_TYPE.equals(q.jobType);
  }

  /** The price of a power washing quote: the sum of its areas' prices; 0 for other quotes. */
  static int price(JobApi.Quote q) {
    int total = 0;
    JsonElement areas = is(q) ? q.fields.get("areas_to_be_power_washed") : null;
    if (areas != null && areas.isJsonArray()) {
      for (JsonElement a : areas.getAsJsonArray()) {
        total += a.isJsonNull() ? 0 : AREAS.getOrDefault(a.getAsString(), 0);
      }
    }
    return total;
  }

  /** The message of a power washing quote (null for other quotes): what happens with the request. */
  static String message(JobApi.Quote q) {
    return !is(q) || q.address == null ? null
        : "We will send you a quote for power washing at " + Http.str(q.address.fields, "address_string") + ".";
  }

  /**
   * POST /api/v5/jobs of a power washing quote: the job, requested at the quote's price, no card
   * needed; its answers are kept beside it. {job_id} is the id the app then sends its photos with
   * (POST /api/v3/jobs/update_images).
   */
  static Reply createJob(Store store, JobApi.Quote q) {
    Store.Job job = new Store.Job();
    job.customerId = q.customerId;
    job.jobType = JOB_TYPE;
    job.state = "requested";
    job.price = String.format(Locale.US, "%.2f", (double) price(q));
    job.addressString = q.address == null ? null : Http.str(q.address.fields, "address_string");
    job.requestedDate = Http.str(q.fields, "scheduled_time");
    store.addJob(job);
    JsonObject answers = new JsonObject();
    for (String key : ANSWERS) {
      if (q.fields.has(key)) {
        answers.add(key, q.fields.get(key));
      }
    }
    store.powerWashingAnswers.put(job.id, answers);
    return Reply.ok(obj("job_id", job.id, "id", job.id, "order_details",
        "Power washing at " + job.addressString + ", $" + job.price, "price", price(q)));
  }
}
