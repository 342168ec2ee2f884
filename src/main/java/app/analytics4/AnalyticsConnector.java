/*
 * Connects breadcrumb listeners and event logging to an analytics API that may only become
 * available later. Until the deferred provider reports the API, listeners go to the initial
 * BreadcrumbTracker and events go to the initial EventBatcher. When the API arrives,
 * onAnalyticsAvailable registers an AnalyticsMessageListener. It then copies the remembered
 * listeners into a ListenerBroadcaster and swaps both volatile fields under this object's lock.
 * The lambdas returned by createEventLogger and createEventListener read those fields on every
 * call, so they follow the swap.
 */
package app.analytics4;

import android.os.Bundle;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.inject.AvailableProvider;
import app.inject.DeferredProvider;

import app.breadcrumb.BreadcrumbHandler;
import app.breadcrumb.BreadcrumbListener;
import app.breadcrumb.BreadcrumbTracker;
import app.connector.AnalyticsConnectorApi;
import app.events.AnalyticsForwarder;
import app.events.DefaultEventBatcher;
import app.events.EventBatcher;
import app.events.ListenerBroadcaster;
import app.events.TimedEventBatcher;
import app.logging.AnalyticsLogger;

/**
 * Registers a listener with analytics once it becomes available and then routes breadcrumb
 * listeners and logged events to it.
 */
public class AnalyticsConnector {

    private final DeferredProvider<AnalyticsConnectorApi> analyticsProvider;

    /**
     * Replaced once analytics registration succeeds; volatile so every thread sees the new
     * receiver.
     */
    private volatile BreadcrumbTracker eventReceiver;

    /** If analytics isn't fully loaded yet, keep track of pending listeners to register at a later time **/
    @GuardedBy("this")
    private final List<BreadcrumbListener> pendingListeners;

    /**
     * Read without the lock in forwardEvent, so volatile is what makes the swap to the timed
     * batcher visible to other threads.
     */
    private volatile EventBatcher eventBatcher;

    public AnalyticsConnector(final DeferredProvider<AnalyticsConnectorApi> provider) {
        this(provider, new BreadcrumbHandler(), new DefaultEventBatcher());
    }

    public AnalyticsConnector(
            final DeferredProvider<AnalyticsConnectorApi> provider, @NonNull final BreadcrumbTracker receiver, @NonNull final EventBatcher batcher) {
        this.analyticsProvider = provider;
        this.eventReceiver = receiver;
        this.pendingListeners = new ArrayList<>();
        this.eventBatcher = batcher;
        // Subscribing comes last, after every field is assigned, because the callback reads
        // pendingListeners and replaces both fields.
        this.registerAnalyticsListener();
    }

    private void registerAnalyticsListener() {
        analyticsProvider.subscribe(this::onAnalyticsAvailable);
    }

    private void forwardEvent(String name, Bundle details) {
        eventBatcher.logEvent(name, details);
    }

    private void addPendingListener(BreadcrumbListener listener) {
        synchronized (this) {
            // A listener is remembered only while the receiver is a BreadcrumbHandler, for the
            // later copy into the broadcaster; with any other receiver it is just added directly.
            if (eventReceiver instanceof BreadcrumbHandler) {
                pendingListeners.add(listener);
            }
            // The listener is added to the current receiver in both cases, so it receives
            // breadcrumbs even before analytics is available.
            eventReceiver.addListener(listener);
        }
    }

    private void onAnalyticsAvailable(AvailableProvider<AnalyticsConnectorApi> analyticsProvider) {
        final AnalyticsConnectorApi analytics = analyticsProvider.get();

        final AnalyticsForwarder eventLogger = new AnalyticsForwarder(analytics);
        AnalyticsMessageListener listener = new AnalyticsMessageListener();
        // A null registration means both the "clx" and "crash" origins refused the listener.
        AnalyticsConnectorApi.ListenerRegistration registration = registerWithAnalytics(analytics, listener);

        if (registration != null) {
            AnalyticsLogger.getInstance()
                    .debug("Registered Firebase Analytics listener.");
            ListenerBroadcaster receivers = new ListenerBroadcaster();
            TimedEventBatcher sender =
                    new TimedEventBatcher(eventLogger, 500, TimeUnit.MILLISECONDS);
            // Copying the pending listeners and swapping the fields in one locked block stops
            // addPendingListener from adding a listener between the copy and the swap, where the
            // broadcaster would never get it.
            synchronized (this) {
                for (BreadcrumbListener pendingListener : pendingListeners) {
                    receivers.addListener(pendingListener);
                }
                // Events without the "clx" origin go to the broadcaster, and "clx" events go to
                // the batcher.
                listener.setDefaultListener(receivers);
                listener.setCrashlyticsListener(sender);
                this.eventReceiver = receivers;
                this.eventBatcher = sender;
            }
        } else {
            AnalyticsLogger.getInstance()
                    .warn(
                            "Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    /**
     * Attempts to register with an {@code AnalyticsConnectorApi} instance, first with the "clx"
     * origin and then with the "crash" origin. Returns null if neither registration succeeded.
     */
    private static AnalyticsConnectorApi.ListenerRegistration registerWithAnalytics(
            @NonNull AnalyticsConnectorApi analytics, @NonNull AnalyticsMessageListener crashListener) {
        // The "crash" origin is only tried when "clx" returns null; the result of the second
        // attempt is returned as is.
        AnalyticsConnectorApi.ListenerRegistration registration =
                analytics.registerListener("clx", crashListener);
        if (registration == null) {
            AnalyticsLogger.getInstance()
                    .debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            registration = analytics.registerListener("crash", crashListener);
            if (registration != null) {
                AnalyticsLogger.getInstance()
                        .warn(
                                "A new version of the Google Analytics for Firebase SDK is now available."
                                        + " For improved performance and compatibility with Crashlytics, please"
                                        + " update to the latest version.");
            }
        }

        return registration;
    }

    public EventBatcher createEventLogger() {
        // The method reference reads eventBatcher at each call rather than capturing it, so
        // callers keep one logger across the swap.
        return this::forwardEvent;
    }

    public BreadcrumbTracker createEventListener() {
        // Likewise reads eventReceiver per call, so listeners added after the swap reach the
        // broadcaster.
        return this::addPendingListener;
    }

}
