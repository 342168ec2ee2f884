/*
 * Stand-in for Branch's link server (api2.branch.io), which Branch's served SDK (io.branch.sdk.android:library)
 * calls for its sessions and short links: a referral service that can't be reached here, and without it the SDK
 * never creates a referral link, so no invite can be sent (ReferralSharer fails). A test hands it to the SDK
 * (Branch.setBranchRemoteInterface, as ReferralTest does; on a device the SDK reaches Branch's server); it answers
 * as that server would:
 * - v1/install and v1/open: a session for this install (no referring link: the app was not opened from one);
 * - v1/url: the short link for the link data sent, https://acme.app.link/ + its canonical identifier
 *   ("refer/<referral code>" for a referral link), or + its alias when there is no identifier;
 * - any other call (events, close, logout): accepted, nothing kept.
 */
package branchserver;

import io.branch.referral.network.BranchRemoteInterface;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public final class BranchServer extends BranchRemoteInterface {

  private static final String LINK_HOST = "https://acme.app.link/";

  private final String bundleToken = UUID.randomUUID().toString().replace("-", "");
  private boolean installed;

  @Override
  public BranchResponse doRestfulGet(String url) {
    return new BranchResponse("{}", 200);
  }

  @Override
  public synchronized BranchResponse doRestfulPost(String url, JSONObject payload) throws BranchRemoteException {
    String path = url.replaceFirst("\\?.*$", "");
    try {
      if (path.endsWith("v1/install") || path.endsWith("v1/open")) {
        boolean first = !installed;
        installed = true;
        JSONObject data = new JSONObject().put("+clicked_branch_link", false).put("+is_first_session", first);
        JSONObject session = new JSONObject()
            .put("session_id", UUID.randomUUID().toString().replace("-", ""))
            .put("randomized_bundle_token", bundleToken)
            .put("randomized_device_token", bundleToken)
            .put("link", LINK_HOST + "?%24randomized_bundle_token=" + bundleToken)
            .put("data", data.toString());
        return new BranchResponse(session.toString(), 200);
      }
      if (path.endsWith("v1/url")) {
        JSONObject data = linkData(payload);
        String id = data.optString("$canonical_identifier", "");
        String alias = payload.optString("alias", "");
        String tail = !id.isEmpty() ? id : alias;
        return new BranchResponse(new JSONObject().put("url", LINK_HOST + tail).toString(), 200);
      }
      return new BranchResponse("{}", 200);
    } catch (JSONException e) {
      throw new BranchRemoteException(-113);
    }
  }

  /** The link's data, which the SDK sends as an object or as its JSON text. */
  private static JSONObject linkData(JSONObject payload) throws JSONException {
    Object data = payload.opt("data");
    if (data instanceof JSONObject) {
      return (JSONObject) data;
    }
    if (data instanceof String && !((String) data).isEmpty()) {
      return new JSONObject((String) data);
    }
    return new JSONObject();
  }
}
