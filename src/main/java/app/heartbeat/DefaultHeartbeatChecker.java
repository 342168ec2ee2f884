/*
 * Decides which heartbeat scope to report for a tag by asking a HeartbeatStore, for one shared
 * timestamp, whether an SDK heartbeat and a global heartbeat are due. The component container
 * builds it through heartbeatComponent, supplying a Context and the set of HeartbeatPublisher
 * bindings. The store is created lazily on the first getStatus call. The instance also holds the
 * publishers and a background executor of at most one thread.
 */
package app.heartbeat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import inject.Provider;

import components.ComponentContainer;
import components.ComponentDefinition;
import components.Dependency;
import components.LazyProvider;

/**
 * Default implementation of HeartbeatChecker backed by the heartbeat store.
 */
public class DefaultHeartbeatChecker implements HeartbeatChecker {
  /**
   * Every thread this factory makes is named "heartbeat-information-executor" by newThread.
   */
  private static final ThreadFactory threadFactory = r -> newThread(r);
  private Provider<HeartbeatStore> store;
  private final Set<HeartbeatPublisher> publishers;
  private final Executor executor;

  private DefaultHeartbeatChecker(
          final Context applicationContext, Set<HeartbeatPublisher> publishers) {
    // Core size 0, maximum 1 and an unbounded queue mean tasks are queued and run by at most one
    // worker. That worker is started on demand and ends after 30 idle seconds. The LazyProvider
    // defers createStore until store.get() is first called.
    this(
            new LazyProvider<HeartbeatStore>(() -> createStore(applicationContext)),
            publishers,
            new ThreadPoolExecutor(
                    0 /* corePoolSize */,
                    1 /* maximumPoolSize */,
                    /* keepAliveTime= */ 30L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    threadFactory));
  }

  @NonNull
  public static ComponentDefinition<HeartbeatChecker> heartbeatComponent() {
    // The container must supply a Context. setOf collects every HeartbeatPublisher binding, which
    // may be none, and the factory hands both to create.
    return ComponentDefinition.builder(HeartbeatChecker.class)
            .add(Dependency.required(Context.class))
            .add(Dependency.setOf(HeartbeatPublisher.class))
            .factory(container -> create(container))
            .build();
  }

  private static HeartbeatChecker create(ComponentContainer container) {
    return new DefaultHeartbeatChecker(
            container.get(Context.class),
            container.setOf(HeartbeatPublisher.class));
  }

  @NonNull
  @Override
  public HeartbeatChecker.HeartbeatScope getStatus(@NonNull String sdkName) {
    // One timestamp feeds both store checks, so they judge the same instant.
    long now = System.currentTimeMillis();
    // The first store.get() here runs createStore; later calls reuse the same provider.
    boolean shouldSendSdkHeartbeat = store.get().shouldSendSdkHeartbeat(sdkName, now);
    boolean shouldSendGlobalHeartbeat = store.get().shouldSendGlobalHeartbeat(now);

    // Both due gives COMBINED (value 3), only global gives GLOBAL (2), only SDK gives SDK (1), and
    // neither gives NONE (0).
    if (shouldSendSdkHeartbeat && shouldSendGlobalHeartbeat) {
      return HeartbeatScope.COMBINED;
    }
    if (shouldSendGlobalHeartbeat) {
      return HeartbeatScope.GLOBAL;
    }
    if (shouldSendSdkHeartbeat) {
      return HeartbeatScope.SDK;
    }

    return HeartbeatScope.NONE;
  }

  /**
   * Lets tests pass in their own store provider and executor instead of the lazy store and the
   * one-thread pool.
   */
  @VisibleForTesting
  DefaultHeartbeatChecker(
          Provider<HeartbeatStore> storeProvider,
          Set<HeartbeatPublisher> publishers,
          Executor backgroundExecutor) {
    this.store = storeProvider;
    this.publishers = publishers;
    this.executor = backgroundExecutor;
  }

  private static HeartbeatStore createStore(Context context) {
    // Builds the store from the application context captured by the private constructor's lambda.
    return HeartbeatStore.getInstance(context);
  }

  private static Thread newThread(Runnable r) {
    return new Thread(r, "heartbeat-information-executor");
  }
}
