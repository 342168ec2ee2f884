package app.remoteconfig;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * Immutable fetch settings. Values are copied from a Builder once, in the constructor, and never
 * change afterwards.
 */
public class RemoteConfigSettings 
{
    public long getMinimumFetchInterval() { return minimumFetchInterval; }
    private final long minimumFetchInterval;

    public long getFetchTimeout() { return fetchTimeout; }
    private final long fetchTimeout;

    private RemoteConfigSettings(Builder builder) 
    {
        minimumFetchInterval = builder.minimumFetchInterval;
        fetchTimeout = builder.fetchTimeout;
    }

    /**
     * Builder class for {@link RemoteConfigSettings} objects
     */
    public static class Builder
    {

        /**
         * Builder defaults: a minimum fetch interval of 60, and the timeout taken from
         * ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS.
         */
        private long minimumFetchInterval = 60L;
        private long fetchTimeout = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

        public Builder() {
        }

        @NonNull
        public RemoteConfigSettings build() 
        {
            return new RemoteConfigSettings(this);
        }
    }
}
