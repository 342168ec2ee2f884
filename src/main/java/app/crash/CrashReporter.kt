package app.crash

import androidx.annotation.RestrictTo
import com.facebook.f_2
import com.facebook.h_2
import com.facebook.k
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import org.json.JSONArray
import org.json.JSONException
import reporting.CrashLogger
import reporting.CrashReport
import reporting.ReportUploader
import utility.ReportSettings
import kotlin.math.min

/**
 * A handler that intercepts a crash, saves a crash report when the throwable
 * qualifies, and also dispatches it to the handler that was present when it was
 * installed.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CrashReporter private constructor(
        // The 'normal' uncaught exception handler that was present when
        // we installed ours.
        private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Only throwables accepted by ReportUploader.shouldReport are logged and saved; every
        // throwable still reaches the previous handler below.
        if (ReportUploader.shouldReport(e)) {
            CrashLogger.log(e)
            CrashReport.Builder.build(e, CrashReport.Type.CrashReport).save()
        }
        // Chaining keeps the behaviour of whatever handler was installed before ours; nothing is
        // chained when there was none.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private val TAG = CrashReporter::class.java.canonicalName

        // Singleton instance.
        private var instance: CrashReporter? = null

        /**
         * Uploads pending crash reports when f_2 allows it, then installs this handler
         * as the default one unless it is already installed.
         */
        @Synchronized
        fun enable() {
            // Pending reports are uploaded on every call, even when the handler is already
            // installed.
            if (f_2.i()) {
                uploadPendingReports()
            }
            // Repeated calls keep the first instance, so the handler never wraps itself as its own
            // previous handler.
            if (instance != null) {
                LogInstrumentation.w(TAG, "Already enabled!")
                return
            }
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReporter(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun uploadPendingReports() {
            // When restricted, nothing is sent and report files stay on disk.
            if (ReportSettings.isRestricted()) {
                return
            }
            val reportFiles = ReportUploader.listReportFiles()
            val sortedReports = reportFiles
                    .map { CrashReport.Builder.load(it) }
                    .filter { it.isValid() }
                    .sortedWith(ReportAgeComparator)
            // Send only the first five reports at a time.
            val range = 0 until min(sortedReports.size, 5)
            val reportArray = JSONArray()
            for (i in range) {
                reportArray.put(sortedReports[i])
            }
            ReportUploader.sendReports(
                    "crash_reports",
                    reportArray,
                    ReportUploadCallback(range.map { sortedReports[it] }))
        }

        /**
         * Sorting by compareAge decides which five reports go in each batch.
         */
        private val ReportAgeComparator = Comparator<CrashReport> { o1: CrashReport, o2: CrashReport -> o1.compareAge(o2) }

        private class ReportUploadCallback(private val reports: List<CrashReport>) :
                h_2.e_2 {
            override fun b(response: k) {
                try {
                    // Reports are deleted only when g() is null and "success" in h() is true;
                    // otherwise they are kept for a later attempt.
                    if (response.g() == null &&
                            response.h().getBoolean("success")) {
                        for (report in reports) {
                            report.delete()
                        }
                    }
                } catch (e: JSONException) {
                    // A malformed response keeps the reports for the next attempt.
                }
            }
        }
    }
}
