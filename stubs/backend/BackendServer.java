/*
 * Stand-in for the app's own backend, which can't be had: a small working replacement server,
 * in memory (state is lost when it stops), for tests and the start command. Runs on 127.0.0.1 with
 * the JDK's HTTP server and Gson; endpoints as the app's Retrofit interfaces call them
 * (see /work/shared/notes/api.md).
 */
package backend;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Session;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server. {@link #start(int)} binds 127.0.0.1 (port 0 picks a free port); {@link #store()} gives
 * tests the state (customers, last OTP, configuration, session lifetime, jobs, banners, weather).
 * Calls other than sign-up, login, OTP, reset and auth-token need "Authorization: Bearer &lt;session
 * token&gt;"; an unknown or expired one gets 401, which makes the app refresh it through auth-token.
 */
public final class BackendServer {

  private record Route(String method, Pattern pattern, boolean bearer, Function<Req, Reply> handler) {}

  private final Store store = new Store();
  private final List<Route> routes = new ArrayList<>();
  private final HttpServer server;
  private final ExecutorService executor;

  private BackendServer(int port) throws IOException {
    CustomerApi customers = new CustomerApi(store);
    HomeApi home = new HomeApi(store);
    AccountApi account = new AccountApi(store);
    // Open calls (no session yet).
    route("POST", "/api/v5/otp/generate", false, customers::generateOtp);
    route("GET", "/api/v5/otp/verify", false, customers::verifyOtp);
    route("POST", "/api/v5/customers", false, customers::createCustomer);
    route("POST", "/api/v2/customers/login", false, customers::login);
    route("POST", "/api/v5/customers/reset_password", false, customers::resetPassword);
    route("POST", "/api/customer/auth-token", false, customers::authToken);
    // Signed-in calls.
    route("GET", "/api/v2/customers/{}", true, customers::getCustomer);
    route("PUT", "/api/v2/customers/{}", true, customers::updateCustomer);
    route("POST", "/api/v2/customers/{}/logout", true, customers::logout);
    route("POST", "/api/v2/customers/{}/update_tokens", true, customers::updateTokens);
    route("GET", "/api/v5/user_attributes", true, customers::userAttributes);
    route("GET", "/api/v3/jobs/configurations", true, home::configuration);
    route("GET", "/api/v5/job_types", true, home::jobTypes);
    route("GET", "/api/v5/weather", true, home::weather);
    route("GET", "/api/v2/customers/{}/pending_reviews", true, home::pendingReviews);
    route("GET", "/api/v4/customers/{}/pending_quote", true, home::pendingQuote);
    route("GET", "/api/v5/banners", true, home::banner);
    route("PUT", "/api/v5/banners/{}", true, home::answerBanner);
    route("GET", "/api/v5/addresses", true, account::addresses);
    route("POST", "/api/v5/addresses", true, account::createAddress);
    route("GET", "/api/v5/addresses/{}", true, account::address);
    route("DELETE", "/api/v5/addresses/{}", true, account::deleteAddress);
    route("POST", "/api/v2/customers/{}/addresses/{}", true, account::setDefaultAddress);
    route("PUT", "/api/v2/customers/{}/addresses/{}", true, account::updateAddress);
    route("GET", "/api/v2/addresses/lawn-size", true, account::lawnSize);
    route("POST", "/api/v2/upload_image", true, account::uploadImage);
    route("GET", "/api/v5/customers/{}/token", true, account::webToken);
    route("GET", "/api/v5/cards", true, account::cards);
    route("POST", "/api/v5/cards", true, account::createCard);
    route("PUT", "/api/v5/cards/{}", true, account::makePrimary);
    route("DELETE", "/api/v5/cards/{}", true, account::deleteCard);
    // v1 quotes (QuoteService, RubyQuoteService), coupons, gift codes, order photos.
    JobApi jobs = new JobApi(store);
    QuoteApi quote = new QuoteApi(store, jobs);
    route("POST", "/api/v1/quotes", true, quote::create);
    route("GET", "/api/v1/quotes/{}", true, quote::get);
    route("PUT", "/api/v1/quotes/{}", true, quote::update);
    route("GET", "/api/v1/quotes/{}/addons", true, quote::addons);
    route("DELETE", "/api/v1/quotes/{}/addon", true, quote::deleteAddon);
    route("GET", "/api/v1/schedules", true, quote::schedules);
    route("GET", "/api/v1/quotes/{}/summary", true, quote::summary);
    route("POST", "/api/v1/quotes/{}/order", true, quote::order);
    route("GET", "/api/v1/coupons", true, quote::coupons);
    route("POST", "/api/v1/coupons/{}", true, quote::selectCoupon);
    route("POST", "/api/v1/credits/redeem", true, quote::redeem);
    route("POST", "/api/v1/images/upload", true, quote::uploadImages);
    // v5 quotes and the jobs made from them (step-flow orders: salting, ...), the job schedule, property details.
    route("POST", "/api/v5/quotes", true, jobs::createQuote);
    route("GET", "/api/v5/quotes/{}", true, jobs::quote);
    route("PUT", "/api/v5/quotes/{}", true, jobs::updateQuote);
    route("GET", "/api/v5/quotes/{}/plans", true, jobs::plans);
    route("GET", "/api/v5/quotes/{}/add_ons", true, jobs::addOns);
    route("GET", "/api/v5/quotes/{}/temperatures", true, jobs::temperatures);
    route("GET", "/api/v5/quotes/{}/order_summary", true, jobs::orderSummary);
    route("DELETE", "/api/v5/quotes/{}/order_item/{}", true, jobs::deleteOrderItem);
    route("POST", "/api/v5/jobs", true, jobs::createJob);
    route("POST", "/api/v3/jobs/update_images", true, jobs::updateImages);
    route("POST", "/api/v4/jobs/schedule", true, jobs::schedule);
    route("GET", "/api/v5/addresses/{}/property_details", true, jobs::propertyDetails);
    // Lawn mowing orders (mowz, elmow): an address's lawn size brackets, a quote's mowing plans.
    MowingApi mowing = new MowingApi(store);
    route("GET", "/api/{}/lawn-size", true, mowing::lawnSizes);
    route("GET", "/api/v1/quotes/{}/plans", true, mowing::plans);
    // Yard clean-up (leavz): its plans and add-ons join the quote calls above.
    new LeavzApi(store);
    // Fertilizing and yard clean-up orders: the lawn size the customer picked against the measured one (vision host).
    FertilizingApi fertilizing = new FertilizingApi(store);
    route("POST", "/address/area", true, fertilizing::area);
    // Rating: a completed job's review, the customer's feedback on the app, the completed job the rating screen loads.
    RatingApi rating = new RatingApi(store);
    route("POST", "/api/v2/jobs/{}/review", true, rating::review);
    route("POST", "/api/v4/customers/{}/rating", true, rating::appRating);
    // Gardening (melrorix): its quotes' price joins JobApi's; the lawn size its lawn size step saves.
    GardeningApi gardening = new GardeningApi(store);
    route("PATCH", "/api/{}/lawn-size", true, gardening::updateLawnSize);
    // Custom quotes (haul-away, custom quote): the request kept as a pending custom quote, unpriced.
    CustomQuoteApi customQuotes = new CustomQuoteApi(store);
    route("POST", "/api/v4/jobs", true, customQuotes::createJob);
    // Power washing (daltemex): the areas and purposes it offers; its quotes' price and job join JobApi's.
    PowerWashingApi powerWashing = new PowerWashingApi(store);
    route("GET", "/api/v4/jobs/power_washing_services", true, powerWashing::services);
    // Driveway sealing: its plan price and order summary (v4); its order joins POST /api/v4/jobs through CustomQuoteApi.
    DrivewayApi driveway = new DrivewayApi(store);
    route("POST", "/api/v4/jobs/plan", true, driveway::plan);
    route("POST", "/api/v4/jobs/quote", true, driveway::quote);
    // Recurring services: a visit's price with changes, the edit, pause and resume, the leaf clean-up plans.
    RecurringApi recurring = new RecurringApi(store);
    route("GET", "/api/v1/recurrings/{}/price", true, recurring::price);
    route("PUT", "/api/v5/recurrings/{}", true, recurring::edit);
    route("GET", "/api/v5/jobs/plan", true, recurring::leafPlans);
    // Refer friends: inviting contacts (gift codes: QuoteApi.redeem); notifications inbox.
    ReferralApi referral = new ReferralApi(store);
    route("POST", "/api/v5/invite", true, referral::invite);
    NotificationApi notifications = new NotificationApi(store);
    route("GET", "/api/v4/customers/{}/notifications", true, notifications::notifications);
    // Review: a priced custom quote shown, accepted (JobApi's order summary and jobs call into CustomQuoteApi) or
    // cancelled (MyJobsApi.cancel, below).
    route("GET", "/api/v5/custom_quote/details/{}", true, customQuotes::quoteV5);
    // Older review (haul-away): the v4 details; its checkout line and acceptance join DrivewayApi.quote and POST /api/v4/jobs.
    route("GET", "/api/v4/custom_quote/details/{}", true, customQuotes::quoteV4);
    // My jobs: the job lists, a job's details, cancel, reschedule, resend and receipts.
    MyJobsApi myJobs = new MyJobsApi(store);
    route("GET", "/api/v1/jobs", true, myJobs::jobs);
    route("GET", "/api/v1/jobs/{}", true, myJobs::job);
    route("GET", "/api/v1/recurrings", true, myJobs::recurrings);
    route("POST", "/api/v1/jobs/{}/request-resend", true, myJobs::resendEmail);
    route("POST", "/api/v3/jobs/cancel_job", true, myJobs::cancel);
    route("POST", "/api/v3/jobs/reschedule_job", true, myJobs::reschedule);
    route("GET", "/api/v5/customers/{}/jobs/{}/details", true, myJobs::completedDetails);
    route("POST", "/api/v5/jobs/{}/send_receipt", true, myJobs::sendReceipt);

    executor = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "backend-http");
      t.setDaemon(true);
      return t;
    });
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.setExecutor(executor);
    server.createContext("/", this::handle);
    // The app's web pages (privacy policy, terms, FAQ) the profile opens, and the finished jobs' receipts.
    WebPages.serve(server, myJobs::receipt);
  }

  private void route(String method, String path, boolean bearer, Function<Req, Reply> handler) {
    Pattern p = Pattern.compile(Pattern.quote(path).replace("{}", "\\E([^/]+)\\Q"));
    routes.add(new Route(method, p, bearer, handler));
  }

  /** Starts a server on 127.0.0.1:port (0 = any free port). */
  public static BackendServer start(int port) {
    try {
      BackendServer s = new BackendServer(port);
      s.server.start();
      System.out.println("backend: listening on http://127.0.0.1:" + s.port() + "/");
      return s;
    } catch (IOException e) {
      throw new IllegalStateException("backend: cannot listen on port " + port, e);
    }
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The base URL the app's base_url_* strings should name. */
  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/api/";
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  /** The server's state, for tests to read and set up. */
  public Store store() {
    return store;
  }

  /** Runs the server on its own: port from the first argument, else 8080. */
  public static void main(String[] args) throws InterruptedException {
    BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    new CountDownLatch(1).await();
  }

  private void handle(HttpExchange ex) throws IOException {
    String method = ex.getRequestMethod();
    String path = ex.getRequestURI().getPath();
    int status;
    JsonElement body;
    try {
      String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      Reply reply;
      synchronized (store) {
        reply = dispatch(method, path, ex, raw);
      }
      status = reply.status();
      body = reply.body();
    } catch (ApiException e) {
      status = e.status;
      body = Http.errorBody(e.code, e.getMessage());
    } catch (RuntimeException e) {
      e.printStackTrace();
      status = 500;
      body = Http.errorBody(5100, "Server error: " + e);
    }
    System.out.println("backend: " + method + " " + ex.getRequestURI() + " -> " + status);
    if (body == null) {
      ex.sendResponseHeaders(status, -1);
    } else {
      byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      ex.sendResponseHeaders(status, bytes.length);
      try (OutputStream out = ex.getResponseBody()) {
        out.write(bytes);
      }
    }
    ex.close();
  }

  private Reply dispatch(String method, String path, HttpExchange ex, String raw) {
    // Relative "v1/..." paths resolve without "/api" against the hard-coded base URL; a trailing
    // slash (GET /api/v1/jobs/) means the same resource.
    if (path.startsWith("/v1/")) {
      path = "/api" + path;
    }
    if (path.length() > 1 && path.endsWith("/")) {
      path = path.substring(0, path.length() - 1);
    }
    boolean pathKnown = false;
    for (Route route : routes) {
      Matcher m = route.pattern().matcher(path);
      if (!m.matches()) {
        continue;
      }
      pathKnown = true;
      if (!route.method().equals(method)) {
        continue;
      }
      List<String> params = new ArrayList<>();
      for (int i = 1; i <= m.groupCount(); i++) {
        params.add(m.group(i));
      }
      Req req = new Req(method, path, params, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), raw);
      if (route.bearer()) {
        req.customerId = authenticate(req);
      }
      return route.handler().apply(req);
    }
    if (pathKnown) {
      throw new ApiException(405, 4050, method + " is not allowed on " + path);
    }
    throw new ApiException(404, 4040, "No such endpoint: " + method + " " + path);
  }

  /** The customer of the Bearer session token; 401 when it is missing, unknown or expired. */
  private String authenticate(Req req) {
    String auth = req.header("Authorization");
    String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
    Session s = store.liveSession(token);
    if (s == null || store.customers.get(s.customerId) == null) {
      throw new ApiException(401, 4010, "Your session has expired");
    }
    return s.customerId;
  }
}
