/*
 * Stand-in for the app's own backend, which can't be had: request/response plumbing of the
 * in-memory server (BackendServer), for tests and the start command.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Request view, the error the handlers throw, and small JSON helpers. */
final class Http {
  private Http() {}

  /** A failed call: HTTP status plus the app-level code and message of the error body. */
  static final class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;
    final int code;

    ApiException(int status, int code, String message) {
      super(message);
      this.status = status;
      this.code = code;
    }
  }

  /** A handler's answer: status and JSON body; a null body sends none (204). */
  record Reply(int status, JsonElement body) {
    static Reply ok(JsonElement body) {
      return new Reply(200, body);
    }

    /** 200 with {} — what Response&lt;Unit&gt; callers need. */
    static Reply empty() {
      return new Reply(200, new JsonObject());
    }

    static Reply none() {
      return new Reply(204, null);
    }
  }

  /** One request: method, path parameters, query, headers, raw body; customerId once authenticated. */
  static final class Req {
    final String method;
    final String path;
    final List<String> params;
    final Map<String, String> query;
    final Map<String, List<String>> headers;
    final String rawBody;
    String customerId;
    private JsonElement parsed;

    Req(String method, String path, List<String> params, String rawQuery,
        Map<String, List<String>> headers, String rawBody) {
      this.method = method;
      this.path = path;
      this.params = params;
      this.query = parseQuery(rawQuery);
      this.headers = headers;
      this.rawBody = rawBody;
    }

    String param(int i) {
      return params.get(i);
    }

    String query(String name) {
      return query.get(name);
    }

    /** First value of a header (names are matched case-insensitively by the JDK server). */
    String header(String name) {
      List<String> v = headers.get(name);
      return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The JSON object body; an empty body is {}; anything else is refused with 400. */
    JsonObject body() {
      if (parsed == null) {
        try {
          parsed = rawBody == null || rawBody.isBlank() ? new JsonObject() : JsonParser.parseString(rawBody);
        } catch (JsonSyntaxException e) {
          throw new ApiException(400, 4000, "The request body is not valid JSON");
        }
      }
      if (!parsed.isJsonObject()) {
        throw new ApiException(400, 4000, "The request body must be a JSON object");
      }
      return parsed.getAsJsonObject();
    }

    /** The path's customer id must be the signed-in customer's. */
    void requireSelf(String id) {
      if (!id.equals(customerId)) {
        throw new ApiException(403, 4030, "You can only access your own account");
      }
    }

    private static Map<String, String> parseQuery(String raw) {
      Map<String, String> m = new HashMap<>();
      if (raw == null || raw.isEmpty()) {
        return m;
      }
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        String k = eq < 0 ? pair : pair.substring(0, eq);
        String v = eq < 0 ? "" : pair.substring(eq + 1);
        m.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
      }
      return m;
    }
  }

  /** The error body both app parsers read: status_code (Rx) and statusCode (suspend). */
  static JsonObject errorBody(int code, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("status_code", code);
    o.addProperty("statusCode", code);
    o.addProperty("message", message);
    return o;
  }

  /** A string field; missing or null gives null, numbers and booleans give their text. */
  static String str(JsonObject o, String key) {
    JsonElement e = o.get(key);
    if (e == null || e.isJsonNull()) {
      return null;
    }
    if (e.isJsonPrimitive()) {
      return e.getAsString();
    }
    throw new ApiException(400, 4000, "Field " + key + " must be a string");
  }

  static Double num(JsonObject o, String key) {
    String s = str(o, key);
    try {
      return s == null ? null : Double.valueOf(s);
    } catch (NumberFormatException e) {
      throw new ApiException(400, 4000, "Field " + key + " must be a number");
    }
  }

  /** A JSON object from key/value pairs; null values are left out, as the app's Gson does. */
  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      Object v = kv[i + 1];
      if (v == null) {
        continue;
      }
      String k = (String) kv[i];
      if (v instanceof JsonElement j) {
        o.add(k, j);
      } else if (v instanceof Number n) {
        o.add(k, new JsonPrimitive(n));
      } else if (v instanceof Boolean b) {
        o.add(k, new JsonPrimitive(b));
      } else {
        o.add(k, new JsonPrimitive(v.toString()));
      }
    }
    return o;
  }
}
