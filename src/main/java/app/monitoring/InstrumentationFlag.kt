/*
 * A process-wide singleton flag that starts false and is set to true by enable(), which Java can
 * call as a static method.
 */
package app.monitoring

import androidx.annotation.RestrictTo

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object InstrumentationFlag {
    private val TAG = InstrumentationFlag::class.java
        .canonicalName

    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
