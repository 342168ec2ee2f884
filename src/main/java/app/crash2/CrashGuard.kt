/*
 * Records errors once enable has been called; before that, report returns at once. Each report
 * adds the reporter to a weakly held set, logs the error and saves an AddressMapper report when
 * f_2.i() returns true, then passes the error to postToMainThread. A runnable posted there reports
 * under its own identity and checks isReported on itself first, so a runnable that has already
 * reported does nothing on a later run.
 */
package app.crash2

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.facebook.f_2
import crashlog.AddressMapper
import crashlog.CrashLogger
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {

    /**
     * Set only by enable and never reset.
     */
    private var enabled: Boolean = false

    // Objects that already failed once; held weakly so they can still be collected.
    private val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun report(e: Throwable, reporter: Any) {
        if (!enabled) {
            return
        }

        reportedObjects.add(reporter)

        if (f_2.i()) {
            CrashLogger.log(e)
            AddressMapper.Reporter.create(e, AddressMapper.Source.CrashShield).save()
        }
        postToMainThread(e)
    }

    @JvmStatic
    @VisibleForTesting
    fun isCrashReportingEnabled(): Boolean = false

    @JvmStatic
    @VisibleForTesting
    fun postToMainThread(throwable: Throwable) {
        if (isCrashReportingEnabled()) {
            Handler(Looper.getMainLooper()).post(
                object : Runnable {
                    override fun run() {
                        if (isReported(this)) {
                            return
                        }

                        try {
                            throw RuntimeException(throwable)
                        } catch (e: Throwable) {
                            report(e, this)
                        }
                    }
                })
        }
    }

    @JvmStatic
    fun isReported(reporter: Any): Boolean {
        return reportedObjects.contains(reporter)
    }
}
