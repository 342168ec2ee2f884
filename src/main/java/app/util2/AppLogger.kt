/*
 * Routes debug and error logs to New Relic log instrumentation behind a switch checked on each
 * call.
 */
package app.util2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

class AppLogger {

  @Instrumented
  companion object {

    /**
     * Private, and nothing in this class changes it, so both methods always log.
     */
    private var debugEnabled = true

    val isLoggable: Boolean
      get() = debugEnabled

    fun debug(tag: String, msg: String?, t: Throwable? = null) {

      // A null msg is logged as the text "null" here, whereas error passes it through as null.
      if (isLoggable) {
        LogInstrumentation.d(tag, msg.toString(), t)
      }
    }

    fun error(tag: String, msg: String?, t: Throwable? = null) {
      if (isLoggable) {
        LogInstrumentation.e(tag, msg, t)
      }
    }
  }
}
