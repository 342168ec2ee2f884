/*
 * Stand-in for the app's own backend, which can't be had: the packages an aerial photography quote
 * offers (AerialPhotographyActivity's price step asks the v5 quote's plans) and the price of that
 * quote on the v5 quote calls of JobApi, computed from the packages the quote's "plan_ids" name,
 * for tests and the start command.
 *
 * Pricing, one plain rule: a package of photos costs $5 a photo plus $49 for the flight, a video
 * package $199; the quote costs the sum of the packages chosen ("plan_ids", several may be), $0
 * while none is.
 */
package backend;

import static backend.Http.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** The aerial photography part of the v5 quotes (see notes/api.md): its packages, price and order summary lines. */
final class AerialApi {
  static final String JOB_TYPE = "photography";
  static final int FLIGHT = 49;
  static final int PER_PHOTO = 5;

  /** A package: id, name, photos taken (0 for the video), price. */
  record Package(int id, String name, int photos, int price) {}

  static final List<Package> PACKAGES = List.of(
      new Package(6101, "10 aerial photos", 10, FLIGHT + 10 * PER_PHOTO),
      new Package(6102, "25 aerial photos", 25, FLIGHT + 25 * PER_PHOTO),
      new Package(6103, "2 minute aerial video", 0, 199));

  /** GET /api/v5/quotes/{id}/plans of an aerial quote: the packages. */
  static JsonArray plans() {
    JsonArray a = new JsonArray();
    for (Package p : PACKAGES) {
      a.add(obj("id", p.id(), "name", p.name(), "price", p.price(), "description",
          p.photos() > 0 ? p.photos() + " photos at $" + PER_PHOTO + " plus the $" + FLIGHT + " flight" : "One flight"));
    }
    return a;
  }

  /** The packages the quote's "plan_ids" name. */
  static List<Package> chosen(JobApi.Quote q) {
    List<Package> chosen = new ArrayList<>();
    JsonElement ids = q.fields.get("plan_ids");
    if (JOB_TYPE.equals(q.jobType) && ids != null && ids.isJsonArray()) {
      for (JsonElement id : ids.getAsJsonArray()) {
        for (Package p : PACKAGES) {
          if (!id.isJsonNull() && id.getAsDouble() == p.id()) {
            chosen.add(p);
          }
        }
      }
    }
    return chosen;
  }

  /** The price of an aerial quote before coupon and credit; 0 for other quotes. */
  static int price(JobApi.Quote q) {
    int total = 0;
    for (Package p : chosen(q)) {
      total += p.price();
    }
    return total;
  }

  /** The order summary's lines of an aerial quote, one a package; none for other quotes. */
  static List<JsonObject> items(JobApi.Quote q) {
    List<JsonObject> items = new ArrayList<>();
    for (Package p : chosen(q)) {
      items.add(obj("name", p.name(), "price", p.price()));
    }
    return items;
  }
}
