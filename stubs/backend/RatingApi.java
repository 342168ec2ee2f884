/*
 * Stand-in for the app's own backend, which can't be had: the review of a completed job
 * (JobService.submitReview, POST /api/v2/jobs/{id}/review) and the customer's feedback on the app
 * (UserService.postRating, POST /api/v4/customers/{id}/rating), answered from the in-memory Store, for
 * tests and the start command. (The completed job the rating screen loads by id, for the sollaRix deep
 * link, is MyJobsApi's.)
 *
 * One plain rule: only the customer's own finished job that has no review yet can be reviewed, with
 * 1 to 5 stars in half-star steps; the job keeps its stars (whole stars rounded up in Job.rating)
 * and comment, and leaves the pending reviews. App feedback must not be blank; it is kept in order.
 */
package backend;

import static backend.Http.str;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Job;
import com.google.gson.JsonObject;

/** Handlers of the job review and app rating endpoints (see notes/api.md). */
final class RatingApi {
  private final Store store;

  RatingApi(Store store) {
    this.store = store;
  }

  /** POST /api/v2/jobs/{id}/review {id, customer_id, comments, rating}: the path id is the job's id or short id. */
  Reply review(Req r) {
    JsonObject b = r.body();
    Job j = store.job(r.param(0));
    if (j == null || !r.customerId.equals(j.customerId)) {
      throw new ApiException(404, 4040, "Job not found");
    }
    if (!"finished".equals(j.state)) {
      throw new ApiException(400, 4070, "Only a completed job can be rated");
    }
    if (j.rating != null) {
      throw new ApiException(400, 4071, "This job has already been rated");
    }
    float stars = b.has("rating") && !b.get("rating").isJsonNull() ? b.get("rating").getAsFloat() : 0f;
    if (stars < 1f || stars > 5f || stars * 2 != Math.round(stars * 2)) {
      throw new ApiException(400, 4072, "Please rate from 1 to 5 stars");
    }
    synchronized (store) {
      store.jobStars.put(j.id, stars);
      j.rating = (int) Math.ceil(stars);
      j.reviewComments = str(b, "comments");
    }
    return Reply.empty();
  }

  /** POST /api/v4/customers/{id}/rating {feedback}: the customer's feedback on the app. */
  Reply appRating(Req r) {
    r.requireSelf(r.param(0));
    String feedback = str(r.body(), "feedback");
    if (feedback == null || feedback.isBlank()) {
      throw new ApiException(400, 4073, "Please tell us what we can do better");
    }
    store.addAppFeedback(r.customerId, feedback.trim());
    return Reply.empty();
  }

}
