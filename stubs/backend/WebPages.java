/*
 * Stand-in for the app's web pages (privacy policy, terms of service, FAQ), which its maker publishes
 * and which can't be had here: one plain HTML page each, a title and a line saying what it stands
 * for, under /pages/ on the backend stand-in's host. The profile's rows open them in the web view
 * through the strings privacy_policy_url, terms_url and url_faq. A finished job's receipt (MyJobsApi.receipt)
 * is one too, under /receipts/{job id}.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Function;

/** The web pages' handler, beside the API's on the same server. */
final class WebPages {
  private static final Map<String, String[]> PAGES = Map.of(
      "/pages/privacy", new String[] {"Privacy policy", "This page stands in for the app's privacy policy."},
      "/pages/terms", new String[] {"Terms of service", "This page stands in for the app's terms of service."},
      "/pages/faq", new String[] {"FAQ", "This page stands in for the app's frequently asked questions."});

  private WebPages() {}

  /** Serves the pages under /pages/ and the [receipts] under /receipts/ on [server]. */
  static void serve(HttpServer server, Function<String, String[]> receipts) {
    server.createContext("/pages/", ex -> handle(ex, PAGES.get(ex.getRequestURI().getPath())));
    server.createContext("/receipts/", ex -> handle(ex, receipts.apply(ex.getRequestURI().getPath().substring(10))));
  }

  private static void handle(HttpExchange ex, String[] page) throws IOException {
    int status = page == null ? 404 : 200;
    if (page == null) {
      page = new String[] {"Not found", "No such page."};
    }
    byte[] bytes = ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head>\n"
        + "<body><h1>" + page[0] + "</h1>\n<p>" + page[1].replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>\n").getBytes(StandardCharsets.UTF_8);
    System.out.println("backend: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
    ex.close();
  }
}
