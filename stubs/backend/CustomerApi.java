/*
 * Stand-in for the app's own backend, which can't be had: sign-up, login, tokens and the customer
 * profile, answered from the in-memory Store, for tests and the start command.
 */
package backend;

import static backend.Http.num;
import static backend.Http.obj;
import static backend.Http.str;

import backend.Http.ApiException;
import backend.Http.Reply;
import backend.Http.Req;
import backend.Store.Customer;
import backend.Store.Job;
import backend.Store.Onboard;
import backend.Store.Otp;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

/** Handlers of the OTP, customer, login, auth-token and profile endpoints (see notes/api.md). */
final class CustomerApi {
  private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  private static final int MAX_OTP_ATTEMPTS = 5;

  private final Store store;

  CustomerApi(Store store) {
    this.store = store;
  }

  /** POST /api/v5/otp/generate {country_code, phone_number}: no SMS can be sent, so the code is logged. */
  Reply generateOtp(Req r) {
    JsonObject b = r.body();
    String cc = Store.digits(str(b, "country_code"));
    String phone = Store.digits(str(b, "phone_number"));
    if (cc.isEmpty() || phone.length() < 4 || phone.length() > 15) {
      throw new ApiException(400, 4000, "Please enter a valid phone number");
    }
    String key = Store.phoneKey(cc, phone);
    String code = store.newOtpCode();
    store.otps.put(key, new Otp(code, System.currentTimeMillis() + store.otpSeconds * 1000L, 0));
    store.lastOtps.put(key, code);
    System.out.println("backend: OTP for " + key + " is " + code);
    return Reply.empty();
  }

  /** GET /api/v5/otp/verify: only the last code sent is taken; then {onboard_token} or {id, refresh_token}. */
  Reply verifyOtp(Req r) {
    String cc = Store.digits(r.query("country_code"));
    String phone = Store.digits(r.query("phone_number"));
    String entered = r.query("otp") == null ? "" : r.query("otp").trim();
    String key = Store.phoneKey(cc, phone);
    Otp otp = store.otps.get(key);
    if (otp == null || otp.expiresAt() <= System.currentTimeMillis()) {
      store.otps.remove(key);
      throw new ApiException(400, 4002, "This code has expired. Please request a new one");
    }
    if (!otp.code().equals(entered)) {
      if (otp.attempts() + 1 >= MAX_OTP_ATTEMPTS) {
        store.otps.remove(key);
        throw new ApiException(400, 4002, "Too many wrong codes. Please request a new one");
      }
      store.otps.put(key, new Otp(otp.code(), otp.expiresAt(), otp.attempts() + 1));
      throw new ApiException(400, 4001, "The code you entered is not correct");
    }
    store.otps.remove(key);
    Customer c = store.customerByPhone(cc, phone);
    if (c != null) {
      return Reply.ok(obj("id", c.id, "refresh_token", store.issueRefreshToken(c.id)));
    }
    String onboard = store.newToken();
    store.onboardTokens.put(onboard,
        new Onboard(cc, phone, System.currentTimeMillis() + store.onboardSeconds * 1000L));
    return Reply.ok(obj("onboard_token", onboard));
  }

  /** POST /api/v5/customers {onboard_token, first_name, last_name, referral_amount?, referral_code?}. */
  Reply createCustomer(Req r) {
    JsonObject b = r.body();
    String token = str(b, "onboard_token");
    Onboard ob = token == null ? null : store.onboardTokens.get(token);
    if (ob == null || ob.expiresAt() <= System.currentTimeMillis()) {
      throw new ApiException(400, 4003, "Your sign-up has expired. Please verify your phone number again");
    }
    String first = str(b, "first_name");
    if (first == null || first.isBlank()) {
      throw new ApiException(400, 4000, "Please enter your first name");
    }
    if (store.customerByPhone(ob.countryCode(), ob.phone()) != null) {
      throw new ApiException(409, 4008, "An account with this phone number already exists");
    }
    store.onboardTokens.remove(token);
    Customer c = new Customer();
    c.id = store.newId();
    c.firstName = first.trim();
    String last = str(b, "last_name");
    c.lastName = last == null ? "" : last.trim();
    c.countryCode = ob.countryCode();
    c.phone = ob.phone();
    c.referralCode = (c.firstName.replaceAll("[^A-Za-z]", "").toUpperCase() + "XXXX").substring(0, 4) + c.id;
    String referral = str(b, "referral_code");
    if (referral != null && !referral.isBlank()) {
      c.referredBy = referral.trim();
      c.referralAmount = num(b, "referral_amount");
    }
    c.createdAt = System.currentTimeMillis();
    store.customers.put(c.id, c);
    System.out.println("backend: customer " + c.id + " created for " + Store.phoneKey(c.countryCode, c.phone));
    return Reply.ok(obj("id", c.id, "refresh_token", store.issueRefreshToken(c.id)));
  }

  /** POST /api/v2/customers/login with Authorization: Basic base64(email:password). */
  Reply login(Req r) {
    String auth = r.header("Authorization");
    if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6)) {
      throw new ApiException(400, 4004, "Please sign in with your email and password");
    }
    String decoded;
    try {
      decoded = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      throw new ApiException(400, 4004, "Please sign in with your email and password");
    }
    int colon = decoded.indexOf(':');
    String email = colon < 0 ? decoded : decoded.substring(0, colon);
    String password = colon < 0 ? "" : decoded.substring(colon + 1);
    Customer c = store.customerByEmail(email.trim());
    if (c == null || !Store.checkPassword(c, password)) {
      throw new ApiException(400, 4004, "The email or password is not correct");
    }
    return Reply.ok(obj("id", c.id, "refresh_token", store.issueRefreshToken(c.id)));
  }

  /**
   * POST /api/customer/auth-token {id, refreshToken} -> {token}. A bad refresh token gets 403, never
   * 401: this call goes through the app's authenticator itself.
   */
  Reply authToken(Req r) {
    JsonObject b = r.body();
    String id = str(b, "id");
    String refresh = str(b, "refreshToken");
    String owner = refresh == null ? null : store.refreshTokens.get(refresh);
    if (owner == null || !owner.equals(id) || store.customers.get(id) == null) {
      throw new ApiException(403, 4031, "Your session has ended. Please sign in again");
    }
    return Reply.ok(obj("token", store.issueSession(id, refresh).token));
  }

  /** POST /api/v5/customers/reset_password {email}: no mail can be sent, so the reset token is logged. */
  Reply resetPassword(Req r) {
    String email = str(r.body(), "email");
    Customer c = email == null ? null : store.customerByEmail(email.trim());
    if (c == null) {
      throw new ApiException(404, 4041, "No account uses this email");
    }
    String token = store.newToken();
    store.resetTokens.put(c.email.toLowerCase(), token);
    System.out.println("backend: password reset for " + c.email + " (customer " + c.id + "), token " + token);
    return Reply.empty();
  }

  /** GET /api/v2/customers/{id}. */
  Reply getCustomer(Req r) {
    r.requireSelf(r.param(0));
    Customer c = store.customers.get(r.param(0));
    return Reply.ok(obj("id", c.id, "name", c.name(), "first_name", c.firstName, "last_name", c.lastName,
        "email", c.email, "country_code", c.countryCode, "phone_number", c.phone, "photo_url", c.photoUrl,
        "has_password", c.hasPassword(), "referral_code", c.referralCode,
        "default_address", AccountApi.defaultAddress(store, c.id)));
  }

  /** PUT /api/v2/customers/{id} {email?, name?, phone_number?, photo_url?, old_password?, password?}. */
  Reply updateCustomer(Req r) {
    r.requireSelf(r.param(0));
    Customer c = store.customers.get(r.param(0));
    JsonObject b = r.body();
    String email = str(b, "email");
    String name = str(b, "name");
    String phone = str(b, "phone_number");
    String oldPassword = str(b, "old_password");
    String password = str(b, "password");
    // Everything is checked before anything is changed.
    if (email != null) {
      email = email.trim();
      if (!EMAIL.matcher(email).matches()) {
        throw new ApiException(400, 4005, "Please enter a valid email");
      }
      Customer other = store.customerByEmail(email);
      if (other != null && other != c) {
        throw new ApiException(409, 4009, "This email is already used by another account");
      }
    }
    if (name != null && name.isBlank()) {
      throw new ApiException(400, 4000, "Please enter your name");
    }
    if (phone != null) {
      phone = Store.digits(phone);
      if (phone.length() < 4 || phone.length() > 15) {
        throw new ApiException(400, 4000, "Please enter a valid phone number");
      }
      Customer other = store.customerByPhone(c.countryCode, phone);
      if (other != null && other != c) {
        throw new ApiException(409, 4008, "An account with this phone number already exists");
      }
    }
    if (password != null) {
      if (password.length() < 6) {
        throw new ApiException(400, 4006, "The password must have at least 6 characters");
      }
      if (oldPassword != null && c.hasPassword() && !Store.checkPassword(c, oldPassword)) {
        throw new ApiException(400, 4007, "Your current password is not correct");
      }
    }
    if (email != null) {
      c.email = email;
    }
    if (name != null) {
      String[] parts = name.trim().split("\\s+", 2);
      c.firstName = parts[0];
      c.lastName = parts.length > 1 ? parts[1] : "";
    }
    if (phone != null) {
      c.phone = phone;
    }
    if (b.has("photo_url")) {
      c.photoUrl = str(b, "photo_url");
    }
    if (password != null) {
      store.setPassword(c, password);
    }
    return Reply.empty();
  }

  /** POST /api/v2/customers/{id}/logout: ends this device's refresh token and its sessions. */
  Reply logout(Req r) {
    r.requireSelf(r.param(0));
    String bearer = r.header("Authorization").substring(7).trim();
    Store.Session s = store.sessions.get(bearer);
    if (s != null) {
      store.revokeRefreshToken(s.refreshToken);
    }
    return Reply.empty();
  }

  /** POST /api/v2/customers/{id}/update_tokens {google_token}. */
  Reply updateTokens(Req r) {
    r.requireSelf(r.param(0));
    store.customers.get(r.param(0)).pushToken = str(r.body(), "google_token");
    return Reply.empty();
  }

  /** GET /api/v5/user_attributes: string attributes of the signed-in customer (Firebase user properties). */
  Reply userAttributes(Req r) {
    Customer c = store.customers.get(r.customerId);
    long finished = 0;
    long all = 0;
    for (Job j : store.jobs.values()) {
      if (c.id.equals(j.customerId)) {
        all++;
        if ("finished".equals(j.state)) {
          finished++;
        }
      }
    }
    return Reply.ok(obj("customer_id", c.id, "has_email", Boolean.toString(c.email != null),
        "has_password", Boolean.toString(c.hasPassword()), "jobs_count", Long.toString(all),
        "completed_jobs_count", Long.toString(finished)));
  }
}
