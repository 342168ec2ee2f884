/*
 * Stand-in for the app's own backend, which can't be had: the state of the v1 quote calls (quotes,
 * the add-on catalogue, coupons, gift codes and each customer's credit), held in memory only, for
 * tests and the start command. The handlers and the price rule are in QuoteApi.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Quotes and what prices them. Handlers run holding the Store's lock; the public accessors take it too. */
public final class Quotes {

  /** A quote: what the order steps sent so far; jobId is set once it is ordered. */
  public static final class Quote {
    public String id;
    public String customerId;
    /** JobType apiName, e.g. "valbenex", "torvodor", "shoveling". */
    public String jobType;
    public String addressId;
    public String scheduledTime;
    /** 1: 0-6 inches, 2: 6-12 inches, 3: more than 12 inches; null until chosen. */
    public Integer snowDepth;
    public final List<Integer> addonIds = new ArrayList<>();
    public int whiteGloveCarCount;
    public String whiteGloveCarNotes;
    public String notes;
    public Integer planId;
    /** Lawn jobs: 1 under 5 in., 2 5-10 in., 3 over 10 in.; null until chosen. */
    public Integer grassLength;
    /** Add-on id -> quantity, for add-ons chosen with one (the lawn add-on pages); others count once. */
    public final Map<Integer, Integer> addonQuantities = new HashMap<>();
    /** Yard clean-up: "light" or "heavy" leaves; null until chosen. */
    public String leafAccumulation;
    /** The plan of the other service added to the order: a mowing order's clean-up plan, a clean-up's mowing plan. */
    public Integer addedPlanId;
    public String jobId;
    /** What the order was placed for (total after coupon and credit), once ordered. */
    public Double orderedPrice;
    public String orderedCardId;
    /** The coupon the last summary showed (the order gets it unless another is typed); once ordered, the one used. */
    public String couponCode;
  }

  /** An add-on of the catalogue; perCar prices it for each car (the car count sheet). */
  public record Addon(int id, String name, String description, double price, boolean perCar, Set<String> jobTypes) {}

  /** A coupon: percent off or a fixed amount; for one job type or (null) any. */
  public record Coupon(String id, String code, String displayText, Double percentOff, Double amountOff,
      String jobType, String expirationDate) {}

  private final Store store;
  final Map<String, Quote> quotes = new LinkedHashMap<>();
  final Map<Integer, Addon> addons = new LinkedHashMap<>();
  /** code (upper case) -> coupon. */
  final Map<String, Coupon> coupons = new LinkedHashMap<>();
  /** customer id -> codes the customer has used on an order. */
  final Map<String, Set<String>> usedCoupons = new HashMap<>();
  /** customer id -> coupon code chosen in the coupon list (applied when the app asks to auto-apply). */
  final Map<String, String> selectedCoupons = new HashMap<>();
  /** gift code (upper case) -> amount; a redeemed code is removed. */
  final Map<String, Double> giftCodes = new LinkedHashMap<>();
  /** customer id -> gift credit left. */
  final Map<String, Double> credits = new HashMap<>();

  Quotes(Store store) {
    this.store = store;
    Set<String> snow = Set.of("valbenex", "torvodor", "shoveling");
    addAddon(new Addon(30001, "White glove car brushing", "We brush the snow off your cars", 10, true, snow));
    addAddon(new Addon(30002, "Salt the driveway", "Ice melt spread after clearing", 15, false, snow));
    addAddon(new Addon(30003, "Clear the walkway", "Front walkway and steps", 12, false, snow));
    addCoupon(new Coupon("c1", "SNOW10", "$10 off snow removal", null, 10.0, "valbenex", "2099-12-31"));
    addCoupon(new Coupon("c2", "WELCOME15", "15% off any service", 15.0, null, null, "2099-12-31"));
    giftCodes.put("GIFT25", 25.0);
  }

  // ---- accessors for tests ----

  public Quote quote(String id) {
    synchronized (store) {
      return quotes.get(id);
    }
  }

  /** The customer's quotes, in the order they were made. */
  public List<Quote> quotesOf(String customerId) {
    synchronized (store) {
      List<Quote> list = new ArrayList<>();
      for (Quote q : quotes.values()) {
        if (q.customerId.equals(customerId)) {
          list.add(q);
        }
      }
      return list;
    }
  }

  public void addAddon(Addon addon) {
    synchronized (store) {
      addons.put(addon.id(), addon);
    }
  }

  public void addCoupon(Coupon coupon) {
    synchronized (store) {
      coupons.put(coupon.code().toUpperCase(), coupon);
    }
  }

  public void addGiftCode(String code, double amount) {
    synchronized (store) {
      giftCodes.put(code.toUpperCase(), amount);
    }
  }

  /** The coupon code the customer chose from the coupon list, or null. */
  public String selectedCoupon(String customerId) {
    synchronized (store) {
      return selectedCoupons.get(customerId);
    }
  }

  /** The customer's gift credit left. */
  public double credit(String customerId) {
    synchronized (store) {
      return credits.getOrDefault(customerId, 0.0);
    }
  }

  // ---- helpers used by QuoteApi ----

  Coupon couponById(String id) {
    for (Coupon c : coupons.values()) {
      if (c.id().equals(id)) {
        return c;
      }
    }
    return null;
  }

  /**
   * The coupon [code] the customer typed for a quote of [jobType], or its refusal: 4071 when it is unknown or for
   * another type (the code, then [refusal]), 4073 when the customer has used it.
   */
  Coupon typed(String customerId, String jobType, String code, String refusal) {
    Coupon c = coupons.get(code.trim().toUpperCase(Locale.ROOT));
    if (c == null || c.jobType() != null && !c.jobType().equals(jobType)) {
      throw new Http.ApiException(400, 4071, "The coupon code " + code.trim() + refusal);
    }
    if (used(customerId, c.code())) {
      throw new Http.ApiException(400, 4073, "You have already used the coupon code " + c.code());
    }
    return c;
  }

  boolean used(String customerId, String code) {
    return usedCoupons.getOrDefault(customerId, new HashSet<>()).contains(code.toUpperCase());
  }

  // ---- the order success rating sheet ----

  /** Marks [code] as used by the customer, as an earlier order that took it leaves it: the coupon list no longer offers it. */
  public void useCoupon(String customerId, String code) {
    synchronized (store) {
      usedCoupons.computeIfAbsent(customerId, k -> new HashSet<>()).add(code.toUpperCase());
    }
  }
}
