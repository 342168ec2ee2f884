/*
 * Gathers saved error-log files, keeps the valid reports, sorts them with ErrorReport.compareWith
 * and uploads at most 1000 of them as one JSON array under "error_reports". saveCrashReport adds
 * files to that set. sendPendingReports uploads only when f_2.i() returns true, and uploadReports
 * also stops early when ReportSettings says reporting is disabled.
 */
package app.errorreport

import androidx.annotation.RestrictTo
import com.facebook.f_2
import com.facebook.h_2
import com.facebook.k
import org.json.JSONArray
import org.json.JSONException
import reporting.ReportUploader
import settings.ReportSettings
import java.io.File
import java.io.FilenameFilter

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ErrorReporter {

    private object ReportComparator : Comparator<ErrorReport> {

        override fun compare(report1: ErrorReport?, report2: ErrorReport?): Int {
            return report1!!.compareWith(report2!!)
        }

    }

    private object ErrorLogFilter : FilenameFilter {

        override fun accept(dir: File, name: String): Boolean {
            // Accepts names such as error_log_42.json: the prefix, at least one digit, then the
            // extension. error_log_.json is rejected.
            val pattern = String.format("^%s[0-9]+.json$", "error_log_")
            return Regex(pattern).matches(name)
        }

    }

    @JvmStatic
    fun sendPendingReports() {
        if (f_2.i()) {
            uploadReports()
        }
    }

    @JvmStatic
    val reportFiles: Array<File>
        get() {
            val reportDir = ReportUploader.reportDir ?: return arrayOf()
            return reportDir.listFiles(ErrorLogFilter)
        }

    @JvmStatic
    fun saveCrashReport(t: String?) {
        // Any exception while building or saving the report is dropped, so a caller recording a
        // crash never gets a second failure from here.
        try {
            val errorReport = ErrorReport(t)
            errorReport.save()
        } catch (ignore: Exception) {
        }
    }

    @JvmStatic
    fun uploadReports() {
        if (ReportSettings.isReportingDisabled()) {
            return
        }
        val reportFiles = reportFiles
        val reports = mutableListOf<ErrorReport>()
        reportFiles.forEach { file ->
            val report = ErrorReport(file)
            if (report.isValid) {
                reports.add(report)
            }
        }
        reports.sortWith(ReportComparator)

        val errorReports = JSONArray()
        for (i in 0 until Math.min(reports.size, 1000)) {
            errorReports.put(reports[i])
        }

        ReportUploader.upload("error_reports", errorReports, object : h_2.e_2 {

            // Uploaded reports are deleted only after the server confirms success.
            override fun b(response: k) {
                try {
                    // A missing or non-boolean success key throws JSONException, which is caught,
                    // so no file is deleted.
                    if (response.g() == null && response.h().getBoolean("success")) {
                        // Deletes only the reports that went into the array. With 1500 valid
                        // reports, the first 1000 in sorted order are deleted and 500 stay for a
                        // later upload.
                        reports.take(errorReports.length()).forEach { it.delete() }
                    }
                } catch (ignored: JSONException) {
                }
            }

        })
    }

}
