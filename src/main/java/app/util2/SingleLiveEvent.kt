package app.util2

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 * ```
 * class SingleLiveEvent<T> {
 *   private
 *   val event: MutableLiveData<T> = SingleLiveEvent()
 * }
 * ```
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
@Instrumented
class SingleLiveEvent<T>() : MutableLiveData<T>() {
  /**
   * Set by setValue and consumed by the first wrapper that sees it. Each value therefore reaches
   * only one observer.
   */
  private val pending = AtomicBoolean(false)

  companion object

  @MainThread
  override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
    // This only warns. The extra observer is still registered and competes for the same pending
    // flag.
    if (hasActiveObservers()) {
      LogInstrumentation.w("SingleLiveEvent",
        "Multiple observers registered but only one will be notified of changes.")
    }
    // Observe the internal MutableLiveData
    super.observe(owner, Observer { t ->
      if (pending.compareAndSet(true, false)) {
        // compareAndSet lets exactly one delivery through per setValue. It also blocks redelivery
        // of the stored value on resubscribe, such as after rotation.
        observer.onChanged(t)
      }
    })
  }

  @MainThread
  override fun setValue(t: T?) {
    // The flag must be set before super.setValue, which dispatches synchronously to active
    // observers.
    pending.set(true)
    super.setValue(t)
  }
}
