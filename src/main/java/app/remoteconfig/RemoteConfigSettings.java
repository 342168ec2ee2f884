/*
 * Holds two fetch settings, a minimum fetch interval and a fetch timeout. Both are fixed at
 * construction and read through getters. Instances come only from Builder.build, because the
 * constructor is private.
 */
package app.remoteconfig;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class RemoteConfigSettings 
{
    public long getMinimumFetchInterval() { return minimumFetchInterval; }
    private final long minimumFetchInterval;

    public long getFetchTimeout() { return fetchTimeout; }
    private final long fetchTimeout;

    /**
     * Both values are copied from the builder, so the settings object does not depend on the
     * builder after construction.
     */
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
         * Builder defaults: a fetch timeout of 60, and the minimum fetch interval taken from
         * ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS.
         */
        private long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        private long fetchTimeout = 60L;

        public Builder() {
        }

        @NonNull
        public RemoteConfigSettings build() 
        {
            // Each call returns a new instance; with no setters on this Builder, every instance
            // carries the defaults.
            return new RemoteConfigSettings(this);
        }
    }
}
