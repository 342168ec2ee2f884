package user;

import com.google.gson.annotations.SerializedName;

/** Answer of {@code POST /api/customer/auth-token}: the new session token. */
public class OtpResponse {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
