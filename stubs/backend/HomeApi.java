/*
 * Stand-in for the app's own backend, which can't be had: what the home dashboard asks for on start
 * (configuration, service catalogue, banners, pending reviews and quotes, weather), answered from the
 * in-memory Store, for tests and the start command.
 */
package backend;

import static backend.Http.obj;
import static backend.Http.str;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Action;
import backend.Store.Banner;
import backend.Store.Job;
import backend.Store.Service;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Handlers of the dashboard's endpoints (see notes/api.md). */
final class HomeApi {
  private final Store store;

  HomeApi(Store store) {
    this.store = store;
  }

  /** GET /api/v3/jobs/configurations?customer_id. */
  Reply configuration(Req r) {
    return Reply.ok(store.configuration.deepCopy());
  }

  /** GET /api/v5/job_types: the active services of the catalogue. */
  Reply jobTypes(Req r) {
    JsonArray a = new JsonArray();
    for (Service s : store.services) {
      if (s.active()) {
        a.add(obj("id", s.id(), "name", s.name(), "isActive", true, "url", s.url(), "value", s.value(),
            "image", s.image()));
      }
    }
    return Reply.ok(a);
  }

  /** GET /api/v5/weather. */
  Reply weather(Req r) {
    return Reply.ok(obj("type", store.weatherType, "temperature", store.temperature));
  }

  /** GET /api/v2/customers/{id}/pending_reviews: finished jobs not rated yet, newest first. */
  Reply pendingReviews(Req r) {
    r.requireSelf(r.param(0));
    List<Job> list = new ArrayList<>();
    for (Job j : store.jobs.values()) {
      if (r.customerId.equals(j.customerId) && "finished".equals(j.state) && j.rating == null) {
        list.add(j);
      }
    }
    list.sort(Comparator.comparing((Job j) -> j.completedEpochTime == null ? 0L : j.completedEpochTime).reversed());
    JsonArray a = new JsonArray();
    for (Job j : list) {
      JsonArray images = new JsonArray();
      j.propertyImages.forEach(images::add);
      a.add(obj("id", j.id, "job_type", j.jobType, "property_images", images, "address_string", j.addressString,
          "price", j.price, "completed_epoch_time", j.completedEpochTime));
    }
    return Reply.ok(a);
  }

  /**
   * GET /api/v4/customers/{id}/pending_quote: the oldest custom quote that has been priced and awaits
   * the customer (state requested, price set); 204 when there is none, as the app then shows nothing.
   */
  Reply pendingQuote(Req r) {
    r.requireSelf(r.param(0));
    for (Job j : store.jobs.values()) {
      if (r.customerId.equals(j.customerId) && "customquote".equals(j.jobType) && "requested".equals(j.state)
          && j.price != null) {
        return Reply.ok(obj("job_type", j.jobType, "job_id", j.id, "short_id", j.shortId,
            "requested_date", j.requestedDate));
      }
    }
    return Reply.none();
  }

  /**
   * GET /api/v5/banners?location&address_id&job_type: the first banner for that location (and job
   * type, when the banner names one) that this customer has not answered; 204 when there is none.
   */
  Reply banner(Req r) {
    String location = r.query("location");
    String jobType = r.query("job_type");
    for (Banner b : store.banners.values()) {
      if (b.location != null && b.location.equals(location)
          && (b.jobType == null || b.jobType.equals(jobType))
          && !b.answers.containsKey(r.customerId)) {
        JsonArray actions = new JsonArray();
        for (Action a : b.actions) {
          actions.add(obj("id", a.id(), "title", a.title(), "title_color", a.titleColor(), "link", a.link()));
        }
        return Reply.ok(obj("id", b.id, "text", b.text, "icon", b.icon,
            "style", obj("text_color", b.textColor, "background_color", b.backgroundColor,
                "border_color", b.borderColor),
            "actions", actions));
      }
    }
    return Reply.none();
  }

  /** PUT /api/v5/banners/{id} {action_id}: records the customer's answer. */
  Reply answerBanner(Req r) {
    Banner b = store.banners.get(r.param(0));
    if (b == null) {
      throw new ApiException(404, 4040, "Banner not found");
    }
    String actionId = str(r.body(), "action_id");
    for (Action a : b.actions) {
      if (actionId != null && Integer.toString(a.id()).equals(actionId.replaceAll("\\.0$", ""))) {
        b.answers.put(r.customerId, a.id());
        return Reply.empty();
      }
    }
    throw new ApiException(400, 4000, "Unknown banner action");
  }
}
