/*
 * Sends one HTTPS GET request and returns its status code and body. execute appends params as a
 * query string to url, opens the connection with 10-second timeouts and the headers collected by
 * addHeader, then reads the whole body as UTF-8. Headers must therefore be added before execute;
 * keys and values go into the URL as given.
 */
package http;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

@Instrumented
public class HttpGetRequest {

  private final String url;
  /**
   * Must not be null: buildQuery iterates it on every execute.
   */
  private final Map<String, String> params;
  private final Map<String, String> headers;

  public HttpGetRequest(String url, Map<String, String> params) {

    this.url = url;
    this.params = params;
    headers = new HashMap<>();
  }

  /**
   * builds the query string from the given parameters
   */
  private String buildQuery(Map<String, String> params) {
    StringBuilder query = new StringBuilder();

    Iterator<Map.Entry<String, String>> paramsIterator = params.entrySet().iterator();
    // no parameters give an empty query
    if (!paramsIterator.hasNext()) {
      return "";
    }
    // With entries a=1 and b=null the query is "a=1&b="; pairs follow the map's iteration order.
    Map.Entry<String, String> param = paramsIterator.next();
    query.append(param.getKey()).append("=")
        .append(param.getValue() != null ? param.getValue() : "");

    while (paramsIterator.hasNext()) {
      param = paramsIterator.next();
      query.append("&").append(param.getKey()).append("=")
          .append(param.getValue() != null ? param.getValue() : "");
    }

    return query.toString();
  }

  /**
   * appends the url params to the complete request url
   */
  private String appendQuery(String url, Map<String, String> params) {

    String query = buildQuery(params);

    if (query.isEmpty()) {
      return url;
    }

    // For query a=1: "x" becomes "x?a=1", "x?k=v" becomes "x?k=v&a=1", and "x?k=v&" becomes
    // "x?k=v&a=1".
    if (url.contains("?")) {
      return url + (!url.endsWith("&") ? "&" + query : query);
    }

    return url + "?" + query;
  }

  /**
   * converts a raw {@link InputStream} into {@link String}
   */
  private String readStream(InputStream stream) throws IOException {

    Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
    // Reads 8192-char chunks until read returns -1; the caller's finally block closes the
    // underlying stream.
    char[] buffer = new char[8192];
    StringBuilder builder = new StringBuilder();

    int charRead;
    while ((charRead = reader.read(buffer)) != -1) {
      builder.append(buffer, 0, charRead);
    }

    return builder.toString();
  }

  /**
   * executes the network request
   *
   * @return {@link HttpResponse} representing response from the network request
   * @throws IOException in case of any network error
   */
  public HttpResponse execute() throws IOException {

    int responseCode = 0;
    String responseBody = null;
    InputStream inputStream = null;
    HttpsURLConnection urlConnection = null;

    try {

      String apiUrl = appendQuery(url, params);
      v6.b_2.f().i("GET Request URL: " + apiUrl);
      URL urlObject = new URL(apiUrl);

      // The URL must use https, since any other connection type fails this cast with
      // ClassCastException.
      urlConnection = (HttpsURLConnection) URLConnectionInstrumentation
          .openConnection(urlObject.openConnection());

      // Both limits are 10000 ms; exceeding either throws SocketTimeoutException, which is an
      // IOException.
      urlConnection.setReadTimeout(10000);
      urlConnection.setConnectTimeout(10000);
      urlConnection.setRequestMethod("GET");

      for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
        urlConnection.addRequestProperty(headerEntry.getKey(), headerEntry.getValue());
      }

      urlConnection.connect();

      responseCode = urlConnection.getResponseCode();

      // For error status codes getInputStream throws IOException, so those responses never reach
      // HttpResponse.
      inputStream = urlConnection.getInputStream();

      if (inputStream != null) {
        responseBody = readStream(inputStream);
      }

    } finally {

      // Runs on success and failure alike, releasing the stream and then the connection.
      if (inputStream != null) {
        inputStream.close();
      }

      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }

    return new HttpResponse(responseCode, responseBody);
  }

  /**
   * adds a header to the complete network request
   *
   * @param key header key
   * @param value header value
   * @return self
   */
  public HttpGetRequest addHeader(String key, String value) {

    // A repeated key replaces the earlier value, so each header name is sent once.
    headers.put(key, value);

    return this;
  }
}
