/*
 * Stand-in for the app's own backend, which can't be had: the customer's jobs as My jobs reads
 * and changes them (NodeJobService.getJobs, getJobDetailsById, getCytaVex, resendEmail;
 * JobService.cancelJob, rescheduleValbenexJob; CompletedJobService.getJobDetails, sendReceipt),
 * answered from the jobs in the in-memory Store (those the order flows make and those a test puts
 * there), for tests and the start command.
 *
 * One plain rule: the lists hold the customer's own jobs by state (no state asked = the open ones:
 * created, requested, assigned), oldest first, from offset `start`, at most `end` of them; the
 * recurrings are RecurringApi's records. Only an open job can be cancelled (it becomes cancelled)
 * or rescheduled, to one of the bookable days (JobApi.schedule's next seven days) other than its
 * own and with a reason; only a finished job sends a receipt or has one to download (served by WebPages).
 * Reasons and receipts are kept per job.
 * A job tells when it was placed (the time it was stored) and the day it is scheduled for (its
 * requested date, as the schedule offered it; a date without its year is the one nearest the day it
 * was placed).
 */
package backend;

import static backend.Http.obj;
import static backend.Http.str;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Job;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Month;
import java.time.MonthDay;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Handlers of the my-jobs endpoints (see notes/api.md). */
final class MyJobsApi {
  /** The states of a job still to be done. */
  static final Set<String> OPEN = Set.of("created", "requested", "assigned");

  private final Store store;

  MyJobsApi(Store store) {
    this.store = store;
  }

  /** GET /api/v1/jobs?jobState=a,b&start=&end=: the jobs in those states (open ones without), grouped by state. */
  Reply jobs(Req r) {
    String states = r.query("jobState");
    List<String> wanted = states == null ? List.copyOf(OPEN) : List.of(states.split(","));
    List<Job> all = new ArrayList<>();
    for (Job j : store.jobsOf(r.customerId)) {
      if (wanted.contains(j.state)) {
        all.add(j);
      }
    }
    int start = Math.max(0, number(r.query("start"), 0));
    int count = Math.max(0, number(r.query("end"), 20));
    Map<String, JsonArray> groups = new LinkedHashMap<>();
    for (Job j : all.subList(Math.min(start, all.size()), Math.min(all.size(), start + count))) {
      groups.computeIfAbsent(j.state, k -> new JsonArray()).add(job(j));
    }
    JsonObject data = new JsonObject();
    groups.forEach(data::add);
    return Reply.ok(obj("jobsCount", all.size(), "data", data));
  }

  /** GET /api/v1/jobs/{id}: one of the customer's jobs (id or short id). */
  Reply job(Req r) {
    return Reply.ok(job(own(r, r.param(0))));
  }

  /** GET /api/v1/recurrings: the customer's recurring services, as the manage-recurring screens read them. */
  Reply recurrings(Req r) {
    JsonArray a = new JsonArray();
    for (Store.Recurring s : store.recurringsOf(r.customerId)) {
      a.add(RecurringApi.json(store, s));
    }
    return Reply.ok(obj("totalCytaVex", a.size(), "data", a));
  }

  /** POST /api/v3/jobs/cancel_job {job_id, customer_id, cancel_reason?}: an open job is cancelled. */
  Reply cancel(Req r) {
    JsonObject b = r.body();
    Job j = own(r, str(b, "job_id"));
    synchronized (store) {
      if (!OPEN.contains(j.state)) {
        throw new ApiException(400, 4080, "This job can no longer be cancelled");
      }
      j.state = "cancelled";
      j.completedEpochTime = System.currentTimeMillis() / 1000;
      String reason = str(b, "cancel_reason");
      if (reason != null && !reason.isBlank()) {
        store.jobReasons.computeIfAbsent(j.id, k -> new ArrayList<>()).add(reason.trim());
      }
    }
    return Reply.empty();
  }

  /** POST /api/v3/jobs/reschedule_job {job_id, reschedule_date, reason_for_reschedule, customer_id}. */
  Reply reschedule(Req r) {
    JsonObject b = r.body();
    Job j = own(r, str(b, "job_id"));
    String date = str(b, "reschedule_date");
    String reason = str(b, "reason_for_reschedule");
    if (reason == null || reason.isBlank()) {
      throw new ApiException(400, 4081, "Please enter reason for rescheduling");
    }
    // The bookable days, as JobApi.schedule offers them: the next seven.
    List<String> days = new ArrayList<>();
    for (int i = 1; i <= 7; i++) {
      days.add(LocalDate.now().plusDays(i).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US)));
    }
    synchronized (store) {
      if (!OPEN.contains(j.state)) {
        throw new ApiException(400, 4082, "This job can no longer be rescheduled");
      }
      if (!days.contains(date) || date.equals(j.requestedDate)) {
        throw new ApiException(400, 4083, "Please choose another available day");
      }
      j.requestedDate = date;
      store.jobReasons.computeIfAbsent(j.id, k -> new ArrayList<>()).add(reason.trim());
    }
    return Reply.empty();
  }

  /** POST /api/v1/jobs/{id}/request-resend {email}: the job's e-mail sent again to that address. */
  Reply resendEmail(Req r) {
    Job j = own(r, r.param(0));
    String email = str(r.body(), "email");
    if (email == null || email.isBlank()) {
      throw new ApiException(400, 4084, "Please give an e-mail address");
    }
    store.addReceipt(j.id, "resend:" + email.trim());
    return Reply.empty();
  }

  /** GET /api/v5/customers/{customer}/jobs/{job}/details: a job as the completed-job screen shows it, a finished one with its receipt's address. */
  Reply completedDetails(Req r) {
    r.requireSelf(r.param(0));
    Job j = own(r, r.param(1));
    JsonArray summary = new JsonArray();
    if (j.price != null) {
      summary.add(obj("name", name(j), "price", Double.parseDouble(j.price)));
    }
    JsonObject review = j.rating == null ? null : obj("rating", j.rating, "comments", j.reviewComments);
    String host = r.header("Host") == null ? "127.0.0.1" : r.header("Host");
    return Reply.ok(obj("id", j.id, "short_id", j.shortId, "job_type", j.jobType, "address", j.addressString,
        "job_status", j.state.substring(0, 1).toUpperCase() + j.state.substring(1), "state", code(j.state),
        "order_placed", j.createdEpochTime, "scheduled_time", scheduled(j), "completed_time", j.completedEpochTime,
        "order_summary", summary, "property_images", new JsonArray(), "customer_review", review,
        "receipt_url", "finished".equals(j.state) ? "http://" + host + "/receipts/" + j.id : null));
  }

  /** The receipt page of the finished job [id] (WebPages): its title and its line, as its details list it; null for any other. */
  String[] receipt(String id) {
    synchronized (store) {
      Job j = store.job(id);
      return j == null || !"finished".equals(j.state) ? null : new String[] {"Receipt for job #" + j.shortId, name(j) + " at "
          + j.addressString + (j.price == null ? "" : String.format(Locale.US, ": $%.2f", Double.parseDouble(j.price)))};
    }
  }

  /** POST /api/v5/jobs/{id}/send_receipt {receipt_type: email|phone}: a finished job's receipt. */
  Reply sendReceipt(Req r) {
    Job j = own(r, r.param(0));
    String type = str(r.body(), "receipt_type");
    if (!"finished".equals(j.state)) {
      throw new ApiException(400, 4085, "A receipt is sent once the job is completed");
    }
    if (!"email".equals(type) && !"phone".equals(type)) {
      throw new ApiException(400, 4086, "Receipts go by email or phone");
    }
    store.addReceipt(j.id, type);
    return Reply.empty();
  }

  private Job own(Req r, String id) {
    Job j = id == null ? null : store.job(id);
    if (j == null || !r.customerId.equals(j.customerId)) {
      throw new ApiException(404, 4040, "Job not found");
    }
    return j;
  }

  /** A job as the app's JobResponse reads it. */
  private JsonObject job(Job j) {
    boolean customQuote = "customquote".equals(j.jobType);
    return obj("id", j.id, "shortID", j.shortId, "jobName", name(j), "jobType", CustomQuoteApi.listedType(store, j), "jobState", j.state,
        "scheduledDate", j.requestedDate, "createdOn", placed(j).format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", Locale.US)),
        "epochTime", j.completedEpochTime, "isActive", OPEN.contains(j.state),
        "propertyImages", images(j), "price", price(j),
        "ratingDetails", "finished".equals(j.state) ? obj("rating", j.rating) : null,
        "customQuoteDetails", customQuote ? obj("isQuoteAvailable", j.price != null) : null,
        "addressDetails", address(j));
  }

  /** The job's place; it has no address record of its own here, so it goes by the job's id. */
  private static JsonObject address(Job j) {
    return obj("id", j.id, "completeAddress", j.addressString == null ? "" : j.addressString);
  }

  private static JsonElement price(Job j) {
    return j.price == null ? null : obj("amount", j.price);
  }

  private static JsonArray images(Job j) {
    JsonArray a = new JsonArray();
    j.propertyImages.forEach(a::add);
    return a;
  }

  /** The name the app shows for the job's (listed) type, e.g. "mowz" -> "Lawn Mowing", "customquote" -> "Custom Quote". */
  private String name(Job j) {
    return store.serviceName(CustomQuoteApi.listedType(store, j));
  }

  /** The app's JobStatus code of a state label. */
  private static int code(String state) {
    return switch (state) {
      case "created" -> 0;
      case "requested" -> 1;
      case "assigned" -> 2;
      case "declined" -> 3;
      case "cancelled" -> 4;
      case "finished" -> 5;
      case "processing" -> 8;
      default -> 200;
    };
  }

  /** The day the job was placed. */
  private static LocalDate placed(Job j) {
    return Instant.ofEpochSecond(j.createdEpochTime).atZone(ZoneId.systemDefault()).toLocalDate();
  }

  /** Epoch seconds of the start of the day the job is scheduled for (a range's first day), or null. */
  private static Long scheduled(Job j) {
    Matcher m = Pattern.compile("([A-Z][a-z]{2})[a-z]* (\\d{1,2})(?:, (\\d{4}))?").matcher(String.valueOf(j.requestedDate));
    if (!m.find()) {
      return null;
    }
    MonthDay day = MonthDay.of(Month.from(DateTimeFormatter.ofPattern("MMM", Locale.US).parse(m.group(1))),
        Integer.parseInt(m.group(2)));
    LocalDate placed = placed(j);
    LocalDate date = day.atYear(m.group(3) == null ? placed.getYear() : Integer.parseInt(m.group(3)));
    if (m.group(3) == null && date.isBefore(placed.minusMonths(6))) {
      date = date.plusYears(1);
    } else if (m.group(3) == null && date.isAfter(placed.plusMonths(6))) {
      date = date.minusYears(1);
    }
    return date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
  }

  private static int number(String s, int fallback) {
    try {
      return s == null ? fallback : Integer.parseInt(s);
    } catch (NumberFormatException e) {
      return fallback;
    }
  }
}
