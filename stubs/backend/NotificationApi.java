/*
 * Stand-in for the app's own backend, which can't be had: the notifications inbox
 * (NotificationService.getNotification, GET /api/v4/customers/{id}/notifications), answered from the
 * in-memory Store, for tests and the start command.
 *
 * One plain rule: the customer's notifications, newest first (by last update); a notification about a
 * job carries that job's details (id, short id, type, requested date) as the Store holds them now.
 */
package backend;

import static backend.Http.obj;

import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Job;
import backend.Store.Notification;
import com.google.gson.JsonArray;
import java.util.Comparator;
import java.util.List;

/** Handler of the notifications endpoint (see notes/api.md). */
final class NotificationApi {
  private final Store store;

  NotificationApi(Store store) {
    this.store = store;
  }

  /** GET /api/v4/customers/{id}/notifications: the customer's notifications, newest first. */
  Reply notifications(Req r) {
    r.requireSelf(r.param(0));
    List<Notification> mine = store.notificationsOf(r.customerId);
    mine.sort(Comparator.comparingLong((Notification n) -> n.updatedAt).reversed());
    JsonArray a = new JsonArray();
    for (Notification n : mine) {
      JsonArray status = new JsonArray();
      for (int i = 0; i < n.steps.size(); i++) {
        status.add(obj("title", n.steps.get(i), "isAchived", i < n.stepsReached));
      }
      Job job = n.jobId == null ? null : store.job(n.jobId);
      a.add(obj("notification_heading", n.heading, "last_updated_time_stamp", n.updatedAt,
          "title", n.title, "description", n.description, "action_button_text", n.actionText,
          "action_for_button", n.action, "action_url", n.url, "status", status,
          "job_details", job == null ? null : obj("id", job.id, "job_id", job.id, "short_id", job.shortId,
              "job_type", job.jobType, "requested_date", job.requestedDate)));
    }
    return Reply.ok(a);
  }
}
