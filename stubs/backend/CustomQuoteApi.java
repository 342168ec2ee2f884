/*
 * Stand-in for the app's own backend, which can't be had: the custom quote requests (J25 haul-away,
 * J24 custom quote) that the app sends as a new job, kept as pending custom quotes, for tests and the
 * start command.
 *
 * Pricing: none. A custom quote is priced later by the provider, so the request is kept as a job of
 * type "customquote" in state "requested" with no price (HomeApi.pendingQuote shows it to the customer
 * once a price is set); the job type the app asked for and its project details are kept beside it
 * (Store.quoteRequests).
 */
package backend;

import static backend.Http.obj;
import static backend.Http.str;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Address;
import backend.Store.Job;
import com.google.gson.JsonObject;

/** Handlers of the custom quote requests (see notes/api.md). */
final class CustomQuoteApi {
  static final String JOB_TYPE = "customquote";
  static final String HAULAWAY = "haulaway";

  private final Store store;

  CustomQuoteApi(Store store) {
    this.store = store;
  }

  /**
   * POST /api/v4/jobs (MulchQuoteRequest: customer_id, address_id, job_type, job_notes, scheduled_time):
   * a haul-away or custom quote request becomes a pending custom quote; {job_id} answers it, the id
   * the app then sends its photos with (POST /api/v3/jobs/update_images).
   */
  Reply createJob(Req r) {
    JsonObject b = r.body();
    String type = str(b, "job_type");
    if (DrivewayApi.JOB_TYPE.equals(type)) return new DrivewayApi(store).createJob(r);
    if (!HAULAWAY.equals(type) && !JOB_TYPE.equals(type)) {
      throw new ApiException(400, 4000, "Only custom quotes are requested here");
    }
    String addressId = str(b, "address_id");
    Address address = addressId == null ? null : store.addresses.get(addressId);
    if (address == null || !address.customerId.equals(r.customerId)) {
      throw new ApiException(400, 4000, "Please choose one of your addresses");
    }
    Job job = new Job();
    job.customerId = r.customerId;
    job.jobType = JOB_TYPE;
    job.state = "requested";
    job.addressString = str(address.fields, "address_string");
    job.requestedDate = str(b, "scheduled_time");
    Store.QuoteRequest request = new Store.QuoteRequest();
    request.requestedType = type;
    request.details = str(b, "job_notes");
    synchronized (store) {
      store.addJob(job);
      store.quoteRequests.put(job.id, request);
    }
    return Reply.ok(obj("job_id", job.id));
  }

  /**
   * POST /api/v5/jobs of a quote that gets no instant price (error 4059): kept as a pending custom quote,
   * no card needed; {@code details} tells what was asked for.
   */
  static Reply request(Store store, JobApi.Quote q, String details) {
    Job job = new Job();
    job.customerId = q.customerId;
    job.jobType = JOB_TYPE;
    job.state = "requested";
    job.addressString = q.address == null ? null : str(q.address.fields, "address_string");
    job.requestedDate = str(q.fields, "scheduled_time");
    store.addJob(job);
    return Reply.ok(obj("job_id", job.shortId, "id", job.id, "order_details", details));
  }
}
