/*
 * Stand-in for the app's own backend, which can't be had: the server's state, held in memory only
 * (lost when the process ends). Used by tests and by the start command through BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Customers, one-time codes, sign-up (onboard) tokens, refresh and session tokens, jobs, banners,
 * the service catalogue, the weather and the app configuration. Every handler runs while holding
 * this object's lock, so tests may read it the same way ({@code synchronized (store) {...}}).
 */
public final class Store {

  /** A customer account. Written only by the server; public for tests to read. */
  public static final class Customer {
    public String id;
    public String firstName;
    public String lastName;
    /** Digits only, without "+". */
    public String countryCode;
    /** Digits only. */
    public String phone;
    public String email;
    public String photoUrl;
    public String referralCode;
    public String referredBy;
    public Double referralAmount;
    public String pushToken;
    public long createdAt;
    String passwordSalt;
    String passwordHash;

    public String name() {
      String last = lastName == null || lastName.isEmpty() ? "" : " " + lastName;
      return ((firstName == null ? "" : firstName) + last).trim();
    }

    public boolean hasPassword() {
      return passwordHash != null;
    }
  }

  /** A session token, valid until {@link #expiresAt} (epoch millis). */
  public static final class Session {
    public String token;
    public String customerId;
    public String refreshToken;
    public long expiresAt;
  }

  /** A job as far as the dashboard reads it (pending reviews, pending custom quote). */
  public static final class Job {
    public String id;
    public String shortId;
    public String customerId;
    /** JobType apiName, e.g. "mowz", "customquote". */
    public String jobType;
    /** Job state label: created, requested, assigned, declined, cancelled, finished, processing. */
    public String state = "created";
    public String price;
    public String addressString;
    public List<String> propertyImages = new ArrayList<>();
    /** Epoch seconds of completion, for finished jobs. */
    public Long completedEpochTime;
    /** Epoch seconds of when the job was placed (set when it is stored). */
    public Long createdEpochTime;
    /** Requested date as the app shows it (custom quotes). */
    public String requestedDate;
    public Integer rating;
    public String reviewComments;
    /** The notes the customer left for the provider (a v5 quote's job_notes). */
    public String notes;
  }

  /** A customer's address: its fields as the app sends and reads them (AddressResponse keys). */
  public static final class Address {
    public String id;
    public String customerId;
    public JsonObject fields = new JsonObject();
    public boolean isDefault;
  }

  /** A saved payment card; the card number itself never reaches the backend, only what the token tells. */
  public static final class Card {
    public String id;
    public String customerId;
    public String brand;
    public String last4;
    public String expMonth;
    public String expYear;
    public boolean primary;
  }

  /** A banner shown at one app location, optionally for one job type only. */
  public static final class Banner {
    public String id;
    /** address, schedule, first_price, order_summary or dashboard. */
    public String location;
    /** When set, shown only for this job type. */
    public String jobType;
    public String text;
    public String icon;
    public String textColor = "#ffffff";
    public String backgroundColor = "#f4f4f4";
    public String borderColor = "#ff0000";
    public final List<Action> actions = new ArrayList<>();
    /** customer id -> chosen action id. An answered banner is not shown to that customer again. */
    public final Map<String, Integer> answers = new HashMap<>();
  }

  /** One button of a banner; link is http(s)://, coupon://CODE, exampleapp://path or api://. */
  public record Action(int id, String title, String titleColor, String link) {}

  /** One entry of the service catalogue (GET /api/v5/job_types). */
  public record Service(int id, String name, String value, String url, String image, boolean active) {}

  record Otp(String code, long expiresAt, int attempts) {}

  record Onboard(String countryCode, String phone, long expiresAt) {}

  private final SecureRandom random = new SecureRandom();
  private long nextId = 1000;

  final Map<String, Customer> customers = new LinkedHashMap<>();
  final Map<String, Otp> otps = new HashMap<>();
  final Map<String, String> lastOtps = new HashMap<>();
  final Map<String, Onboard> onboardTokens = new HashMap<>();
  /** refresh token -> customer id. */
  final Map<String, String> refreshTokens = new HashMap<>();
  final Map<String, Session> sessions = new HashMap<>();
  /** email (lower case) -> last password reset token; no mail can be sent. */
  final Map<String, String> resetTokens = new HashMap<>();
  final Map<String, Job> jobs = new LinkedHashMap<>();
  final Map<String, Banner> banners = new LinkedHashMap<>();
  final Map<String, Address> addresses = new LinkedHashMap<>();
  final Map<String, Card> cards = new LinkedHashMap<>();
  /** upload id -> the uploaded multipart body (kept, not served back). */
  final Map<String, String> uploads = new HashMap<>();
  final List<Service> services = new ArrayList<>();
  final JsonObject configuration = new JsonObject();
  /** The v1 quotes, coupons, gift codes and credit (QuoteApi). */
  public final Quotes quotes = new Quotes(this);
  int weatherType = 0;
  int temperature = 60;

  /** Session token lifetime in seconds; default from system property backend.sessionSeconds. */
  long sessionSeconds = Long.getLong("backend.sessionSeconds", 3600L);
  long otpSeconds = 600;
  long onboardSeconds = 1800;

  Store() {
    String[][] catalogue = {
      {"0", "Snow Removal", "valbenex"}, {"1", "Lawn Mowing", "mowz"}, {"2", "Yard Clean Up", "leavz"},
      {"3", "Mulch", "mulch"}, {"4", "Taltenor", "taltenor"}, {"5", "Driveway Sealing", "drivewaysealing"},
      {"7", "Fertilizing", "fertilizing"}, {"8", "Trimming & Pruning", "trimming"},
      {"10", "Haul Away", "haulaway"}, {"11", "Gutter Clean Up", "gutter"}, {"12", "Power Washing", "daltemex"},
      {"15", "PetWaste Removal", "petwaste"}, {"16", "FireWood Delivery", "firewood"},
      {"17", "Sprinkler Blowout", "sprinkler"}, {"18", "Gardening", "melrorix"},
      {"19", "Aerial Photography", "photography"}, {"20", "Salting", "salting"},
      {"21", "Electric Mowing", "elmow"}, {"22", "Snow Blowing", "torvodor"}, {"23", "Snow Shoveling", "shoveling"}
    };
    for (String[] s : catalogue) {
      services.add(new Service(Integer.parseInt(s[0]), s[1], s[2], null, null, true));
    }
    JsonArray reasons = new JsonArray();
    for (String r : new String[] {"Price too high", "Found someone else", "No longer needed", "Other"}) {
      reasons.add(r);
    }
    configuration.add("custom_quote_declined_reasons", reasons);
    configuration.addProperty("max_upload_photos_count", 5);
    configuration.addProperty("mowz_disclaimer_text", "Prices may change if the lawn is larger than listed.");
    configuration.addProperty("leavz_disclaimer_text", "Prices may change with the amount of leaves found.");
    configuration.addProperty("show_snow_depth_screen", true);
    configuration.addProperty("invite_text",
        "Get $[referralAmount] off your first service with my code [code]: [link]");
  }

  // ---- helpers used by the handlers ----

  String newId() {
    return Long.toString(++nextId);
  }

  String newToken() {
    byte[] b = new byte[24];
    random.nextBytes(b);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
  }

  /** A five-digit code: the app's SMS reader takes the first run of five digits. */
  String newOtpCode() {
    return String.format("%05d", random.nextInt(100000));
  }

  static String phoneKey(String countryCode, String phone) {
    return "+" + countryCode + " " + phone;
  }

  static String digits(String s) {
    return s == null ? "" : s.replaceAll("[^0-9]", "");
  }

  public synchronized void setPassword(Customer c, String password) {
    byte[] salt = new byte[16];
    random.nextBytes(salt);
    c.passwordSalt = Base64.getEncoder().encodeToString(salt);
    c.passwordHash = hash(c.passwordSalt, password);
  }

  static boolean checkPassword(Customer c, String password) {
    return c.passwordHash != null && password != null
        && MessageDigest.isEqual(c.passwordHash.getBytes(StandardCharsets.UTF_8),
            hash(c.passwordSalt, password).getBytes(StandardCharsets.UTF_8));
  }

  private static String hash(String salt, String password) {
    try {
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      md.update(salt.getBytes(StandardCharsets.UTF_8));
      return Base64.getEncoder().encodeToString(md.digest(password.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  String issueRefreshToken(String customerId) {
    String t = newToken();
    refreshTokens.put(t, customerId);
    return t;
  }

  Session issueSession(String customerId, String refreshToken) {
    Session s = new Session();
    s.token = newToken();
    s.customerId = customerId;
    s.refreshToken = refreshToken;
    s.expiresAt = System.currentTimeMillis() + sessionSeconds * 1000L;
    sessions.put(s.token, s);
    return s;
  }

  /** The live session for a Bearer token, or null when unknown or expired (expired ones are dropped). */
  Session liveSession(String token) {
    Session s = token == null ? null : sessions.get(token);
    if (s != null && s.expiresAt <= System.currentTimeMillis()) {
      sessions.remove(token);
      return null;
    }
    return s;
  }

  /** Revokes a refresh token and every session made from it. */
  void revokeRefreshToken(String refreshToken) {
    refreshTokens.remove(refreshToken);
    sessions.values().removeIf(s -> refreshToken.equals(s.refreshToken));
  }

  // ---- accessors for tests ----

  public synchronized Customer customer(String id) {
    return customers.get(id);
  }

  /** Country code and phone are compared by their digits ("+1", "(555) 123-4567" work). */
  public synchronized Customer customerByPhone(String countryCode, String phone) {
    String cc = digits(countryCode);
    String p = digits(phone);
    for (Customer c : customers.values()) {
      if (cc.equals(c.countryCode) && p.equals(c.phone)) {
        return c;
      }
    }
    return null;
  }

  public synchronized Customer customerByEmail(String email) {
    for (Customer c : customers.values()) {
      if (c.email != null && c.email.equalsIgnoreCase(email)) {
        return c;
      }
    }
    return null;
  }

  /** The last one-time code made for this phone (also once used), or null. */
  public synchronized String lastOtp(String countryCode, String phone) {
    return lastOtps.get(phoneKey(digits(countryCode), digits(phone)));
  }

  /** The last password reset token made for this email, or null. */
  public synchronized String lastResetToken(String email) {
    return resetTokens.get(email.toLowerCase());
  }

  /** Lifetime of session tokens issued from now on. */
  public synchronized void setSessionSeconds(long seconds) {
    sessionSeconds = seconds;
  }

  /** Ends every current session at once (refresh tokens stay valid). */
  public synchronized void expireSessions() {
    sessions.clear();
  }

  /** The live configuration object (GET /api/v3/jobs/configurations); tests may change it. */
  public synchronized JsonObject configuration() {
    return configuration;
  }

  /** Announces an app update; versionCode above 5517 makes the app show it. */
  public synchronized void setAppUpdate(int versionCode, String title, String description) {
    JsonObject u = new JsonObject();
    u.addProperty("version_code", versionCode);
    u.addProperty("title", title);
    u.addProperty("description", description);
    configuration.add("app_update", u);
  }

  /** Weather type 0 sun, 1 cloud, 2 rain, 3 snow, 4 storm; temperature in degrees. */
  public synchronized void setWeather(int type, int temperature) {
    this.weatherType = type;
    this.temperature = temperature;
  }

  /** Stores a job (ids are given if missing) until the job endpoints exist; returns it. */
  public synchronized Job addJob(Job job) {
    if (job.id == null) {
      job.id = newId();
    }
    if (job.shortId == null) {
      job.shortId = "J" + job.id;
    }
    if (job.createdEpochTime == null) {
      job.createdEpochTime = System.currentTimeMillis() / 1000;
    }
    jobs.put(job.id, job);
    return job;
  }

  public synchronized Job job(String idOrShortId) {
    for (Job j : jobs.values()) {
      if (j.id.equals(idOrShortId) || idOrShortId.equals(j.shortId)) {
        return j;
      }
    }
    return null;
  }

  /** A customer as sign-up leaves one, for a start or a test that begins signed in; see {@link #refreshTokenFor}. */
  public synchronized Customer addCustomer(String countryCode, String phone, String first, String last, String email) {
    Customer c = new Customer();
    c.id = newId();
    c.firstName = first;
    c.lastName = last;
    c.countryCode = digits(countryCode);
    c.phone = digits(phone);
    c.email = email;
    c.referralCode = (first.replaceAll("[^A-Za-z]", "").toUpperCase() + "XXXX").substring(0, 4) + c.id;
    c.createdAt = System.currentTimeMillis();
    customers.put(c.id, c);
    return c;
  }

  /** A new refresh token for the customer, as a sign-in gives the app. */
  public synchronized String refreshTokenFor(String customerId) {
    return issueRefreshToken(customerId);
  }

  /** Stores a banner (id given if missing); returns it. */
  public synchronized Banner addBanner(Banner banner) {
    if (banner.id == null) {
      banner.id = newId();
    }
    banners.put(banner.id, banner);
    return banner;
  }

  /** The customer's own address; another's or an unknown one is not found (404). */
  public synchronized Address ownAddress(String customerId, String id) {
    Address a = addresses.get(id);
    if (a == null || !a.customerId.equals(customerId)) {
      throw new Http.ApiException(404, 4040, "Address not found");
    }
    return a;
  }

  /** An address of the customer as adding it in the app leaves one (the first is the default); returns it. */
  public synchronized Address addAddress(String customerId, String addressString) {
    Address a = new Address();
    a.id = newId();
    a.customerId = customerId;
    // "street, city, ST zip", as the address screens send its parts
    String[] parts = addressString.split(",\\s*");
    a.fields.addProperty("address_string", addressString);
    a.fields.addProperty("address", parts[0]);
    a.fields.addProperty("address_2", "");
    a.fields.addProperty("city", parts.length > 1 ? parts[1] : "");
    a.fields.addProperty("state", parts.length > 2 ? parts[2].split(" ")[0] : "");
    a.fields.addProperty("zip", parts.length > 2 && parts[2].contains(" ") ? parts[2].split(" ")[1] : "");
    a.isDefault = addressesOf(customerId).isEmpty();
    addresses.put(a.id, a);
    return a;
  }

  /** The records of [all] that belong to the customer, in their order (the *Of lists below). */
  private static <T> List<T> ofCustomer(Iterable<T> all, Function<T, String> owner, String customerId) {
    List<T> list = new ArrayList<>();
    for (T t : all) {
      if (owner.apply(t).equals(customerId)) {
        list.add(t);
      }
    }
    return list;
  }

  /** The customer's addresses, in the order they were added. */
  public synchronized List<Address> addressesOf(String customerId) {
    return ofCustomer(addresses.values(), a -> a.customerId, customerId);
  }

  /** The customer's cards, in the order they were added. */
  public synchronized List<Card> cardsOf(String customerId) {
    return ofCustomer(cards.values(), c -> c.customerId, customerId);
  }

  public synchronized Banner banner(String id) {
    return banners.get(id);
  }

  /** The service catalogue; tests may add, remove or replace entries. */
  public synchronized List<Service> services() {
    return services;
  }

  /** The name the app shows for a job type (its dashboard tile, JobType), e.g. "Trimming & Pruning"; else the type. */
  String serviceName(String jobType) {
    for (Service s : services) {
      if (s.value().equals(jobType)) {
        return s.name();
      }
    }
    return CustomQuoteApi.JOB_TYPE.equals(jobType) ? "Custom Quote" : jobType;
  }

  // ---- snow orders: what a test sets up and reads (JobApi) ----

  /** An address of the customer as the address screens leave one, its driveway's width and length (cars) or nulls; returns its id. */
  public synchronized String addAddress(String customerId, String line, Integer width, Integer length) {
    Address a = addAddress(customerId, line);
    a.fields.addProperty("width", width);
    a.fields.addProperty("size", length);
    a.fields.addProperty("driveway_dimensions_updated", width != null && length != null);
    return a.id;
  }

  /** A card of the customer as the card screens leave one (the first is the primary one); returns its id. */
  public synchronized String addCard(String customerId, String brand, String last4) {
    Card c = new Card();
    c.id = "card_" + newId();
    c.customerId = customerId;
    c.brand = brand;
    c.last4 = last4;
    c.expMonth = "12";
    c.expYear = "2030";
    c.primary = cardsOf(customerId).isEmpty();
    cards.put(c.id, c);
    return c.id;
  }

  /** The customer's jobs, in the order they were made. */
  public synchronized List<Job> jobsOf(String customerId) {
    return ofCustomer(jobs.values(), j -> j.customerId, customerId);
  }

  /** The width (cars) and length (cars) of an address's driveway, as the app last saved them, or null. */
  public synchronized String driveway(String addressId) {
    JsonObject f = addresses.get(addressId).fields;
    return f.has("width") && f.has("size") ? f.get("width").getAsInt() + "x" + f.get("size").getAsInt() : null;
  }

  // ---- lawn mowing orders (MowingApi) ----

  /** One field of an address as the app last saved it (e.g. "duration_mow", "pets", "fence_gate_size"), or null. */
  public synchronized String addressField(String addressId, String key) {
    return Http.str(addresses.get(addressId).fields, key);
  }

  // Rating (rate a completed job, rate the app): RatingApi.
  /** Job id -> the stars of its review, as the app sent them (half stars kept). */
  public final Map<String, Float> jobStars = new HashMap<>();
  /** Customer id -> the feedback on the app the customer sent, oldest first. */
  public final Map<String, List<String>> appFeedback = new HashMap<>();

  public synchronized void addAppFeedback(String customerId, String feedback) {
    appFeedback.computeIfAbsent(customerId, k -> new ArrayList<>()).add(feedback);
  }

  /** The customer's feedback on the app, oldest first. */
  public synchronized List<String> appFeedbackOf(String customerId) {
    return new ArrayList<>(appFeedback.getOrDefault(customerId, List.of()));
  }

  // Custom quotes (request a custom quote, request haul-away): CustomQuoteApi.
  /** What the customer asked for with a custom quote, kept beside its job (type "customquote", state requested). */
  public static final class QuoteRequest {
    /** The job type the app requested, e.g. "haulaway" or "customquote". */
    public String requestedType;
    /** The customer's description of the project (job_notes). */
    public String details;
  }

  /** Job id -> the request of that pending custom quote. */
  public final Map<String, QuoteRequest> quoteRequests = new HashMap<>();

  /** The request behind a custom quote job, or null. */
  public synchronized QuoteRequest quoteRequest(String jobId) {
    return quoteRequests.get(jobId);
  }

  // Power washing (daltemex): PowerWashingApi.
  /** Job id -> the answers of the power washing quote the job was made from (areas, purposes, spigot, notes, day). */
  public final Map<String, JsonObject> powerWashingAnswers = new HashMap<>();

  // Driveway sealing: DrivewayApi.
  /** Job id -> the answers its driveway sealing order was placed with, as the app sent them (card left out). */
  public final Map<String, JsonObject> drivewayAnswers = new HashMap<>();

  /** The answers behind a driveway sealing job, or null. */
  public synchronized JsonObject drivewayAnswers(String jobId) {
    return drivewayAnswers.get(jobId);
  }

  // Recurring services (manage a recurring service: edit, pause, resume, leaf clean-up plan): RecurringApi.
  /** A customer's recurring service, as the manage-recurring screens read and change it. */
  public static final class Recurring {
    public String id;
    public String customerId;
    /** JobType apiName: "mowz" or "melrorix". */
    public String jobType = "mowz";
    public String addressId;
    public String addressString;
    public String timeZone = "America/Chicago";
    /** Price of one visit (mowz) or of one hour (melrorix). */
    public double basePrice;
    /** Days between visits. */
    public int recurringDuration = 7;
    /** Hours of each visit (melrorix). */
    public Integer hours;
    public String notes;
    /** Epoch seconds of the next visit while active. */
    public Long nextServiceEpochTime;
    public boolean paused;
    /** The day a paused service resumes (a schedule slot), once the customer picked one. */
    public String resumeOn;
    /** Grass (mowz) or weed (melrorix) length, 1-3, as the customer last told it. */
    public Integer grassLength;
    public List<Integer> addonIds = new ArrayList<>();
    /** The leaf clean-up plan added to the service ("light" or "heavy" accumulation, plan id). */
    public String leafAccumulation;
    public Integer leafPlan;
  }

  public final Map<String, Recurring> recurrings = new LinkedHashMap<>();

  public synchronized Recurring addRecurring(Recurring r) {
    if (r.id == null) {
      r.id = "rec" + (recurrings.size() + 1);
    }
    recurrings.put(r.id, r);
    return r;
  }

  public synchronized Recurring recurring(String id) {
    return recurrings.get(id);
  }

  /** The customer's recurring services, in the order they were added (the jobs tab's recurrings). */
  public synchronized List<Recurring> recurringsOf(String customerId) {
    return ofCustomer(recurrings.values(), r -> r.customerId, customerId);
  }

  // Referral and notifications (refer friends, notifications inbox): ReferralApi, NotificationApi.
  /** An invitation a customer sent to a contact (a phone number, digits only, or a lower-case e-mail). */
  public static final class Invitation {
    public String customerId;
    public String contact;
    public String link;
    public double amount;
  }

  /** Every invitation sent, oldest first. */
  public final List<Invitation> invitations = new ArrayList<>();

  /** The customer's invitation to this contact, or null. */
  public synchronized Invitation invitationTo(String customerId, String contact) {
    for (Invitation i : invitations) {
      if (i.customerId.equals(customerId) && i.contact.equals(contact)) {
        return i;
      }
    }
    return null;
  }

  /** The contacts the customer has invited, oldest first. */
  public synchronized List<String> invitedBy(String customerId) {
    List<String> contacts = new ArrayList<>();
    for (Invitation i : invitations) {
      if (i.customerId.equals(customerId)) {
        contacts.add(i.contact);
      }
    }
    return contacts;
  }

  /**
   * A notification in a customer's inbox. action is what its button does: 0 view the job, 1 review a custom
   * quote, 2 a completed job, 3 order the job's service again, 4 open url.
   */
  public static final class Notification {
    public String customerId;
    public String heading;
    public String title;
    public String description;
    public String actionText;
    public int action;
    public String url;
    /** The job it is about (id or short id), or null. */
    public String jobId;
    /** Epoch seconds of its last update. */
    public long updatedAt;
    /** The titles of the job's steps, and how many of them are reached. */
    public List<String> steps = new ArrayList<>();
    public int stepsReached;
  }

  public final List<Notification> notifications = new ArrayList<>();

  public synchronized Notification addNotification(Notification n) {
    notifications.add(n);
    return n;
  }

  /** The customer's notifications, in the order they were added. */
  public synchronized List<Notification> notificationsOf(String customerId) {
    return ofCustomer(notifications, n -> n.customerId, customerId);
  }

  /** Job id -> the card an accepted custom quote was paid with. */
  public final Map<String, String> quoteCards = new HashMap<>();
  // My jobs (lists, details, cancel, reschedule, receipts): MyJobsApi.
  /** Job id -> the reasons given to cancel or reschedule it, oldest first. */
  public final Map<String, List<String>> jobReasons = new HashMap<>();
  /** Job id -> the receipts sent for it ("email", "phone" or "resend:<address>"), oldest first. */
  public final Map<String, List<String>> receipts = new HashMap<>();

  public synchronized void addReceipt(String jobId, String receipt) {
    receipts.computeIfAbsent(jobId, k -> new ArrayList<>()).add(receipt);
  }

  /** The receipts sent for the job, oldest first. */
  public synchronized List<String> receiptsOf(String jobId) {
    return new ArrayList<>(receipts.getOrDefault(jobId, List.of()));
  }
}
