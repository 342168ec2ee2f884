/*
 * Turns each analytics message into an event name and parameter bundle and passes it to one of two
 * EventSinks. onMessage drops messages with no extras or no "name" string, and puts an empty
 * bundle in place of missing "params". routeEvent then chooses the sink by the "_o" origin value.
 * A sink that was never set, or was set to null, silently drops the event.
 */
package app.analytics4;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import app.connector.AnalyticsConnectorApi;
import app.events.EventSink;
import app.logging.AnalyticsLogger;

/**
 * Routes received analytics events: events from the "clx" origin go to the Crashlytics
 * listener, all others to the default listener.
 */
class AnalyticsMessageListener implements AnalyticsConnectorApi.MessageListener {
    private EventSink defaultListener;
    private EventSink crashlyticsListener;

    @Override
    public void onMessage(int p, @Nullable Bundle extras) {
        AnalyticsLogger.getInstance().info(String.format(Locale.US,
                "Analytics listener received message. ID: %d, Extras: %s", p, extras)
        );
        if (extras == null) {
            return;
        }
        String screenName = extras.getString("name");
        if (screenName == null) {
            return;
        }
        // An empty bundle here keeps routeEvent and the sinks from ever receiving a null bundle.
        Bundle parameters = extras.getBundle("params");
        if (parameters == null) {
            parameters = new Bundle();
        }
        routeEvent(screenName, parameters);
    }

    public void setDefaultListener(@Nullable EventSink receiver) {
        this.defaultListener = receiver;
    }

    public void setCrashlyticsListener(@Nullable EventSink receiver) {
        this.crashlyticsListener = receiver;
    }

    private void routeEvent(@NonNull String name, @NonNull Bundle details) {
        String originSource = details.getString("_o");
        // For example, "_o" equal to "clx" selects crashlyticsListener, while a missing or
        // different "_o" selects defaultListener.
        EventSink listener = "clx".equals(originSource)
                ? crashlyticsListener
                : defaultListener;
        dispatchEvent(listener, name, details);
    }

    private static void dispatchEvent(
            @Nullable EventSink listener, @NonNull String name, @NonNull Bundle details) {
        if (listener == null) {
            return;
        }
        listener.receive(name, details);
    }
}
