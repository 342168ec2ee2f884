/*
 * Adds the stored session token as a bearer Authorization header to each outgoing OkHttp request.
 * UserPrefs is read on every call, so a token saved later applies from the next request onward.
 */
package app.di.factory;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import app.prefs.UserPrefs;

@Instrumented
public class AuthInterceptor implements Interceptor {
    private UserPrefs tokenStore;

    @Inject
    AuthInterceptor(UserPrefs tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // With an empty token, the request goes out without the header.
        if (!tokenStore.getSessionToken().isEmpty()) {
            builder.header("Authorization", "Bearer " + tokenStore.getSessionToken());
        }
        return chain.proceed(OkHttp3Instrumentation.build(builder));
    }
}
