/*
 * Shows an untitled dialog for a job notification that cannot be cancelled, with the job type's
 * image when a JobType's apiName matches the notification. Both buttons dismiss the dialog and
 * then invoke onDismiss. When a job id is present, the confirm button also opens a quote screen.
 * "haulaway" and driveway sealing jobs go to the legacy quote activity, and every other type goes
 * to VelreRoActivity. Legacy launches build a back stack under HomeScreenActivity when
 * HomeScreenActivity.isRunning is false, so leaving the quote screen returns to the home screen.
 */
package app.ui.dialog

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.valbenex.app.landscaping.velrero.view.VelreRoActivityLegacy
import com.valbenex.app.landscaping.acceptcustomquotev2.view.VelreRoActivity
import com.valbenex.common.base.JobType
import app.generated.MixedIds
import app.generated.ResourceIds
import notification2.NotificationJobDetails

class NotificationDialog(
        context: Context,
        private val notificationItem: NotificationJobDetails,
        private val onDismiss: () -> Unit
) : AppCompatDialog(context) {

    init {
        // Inflate with the dialog's own (themed) context, not the constructor argument
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating without a parent drops the root's layout params; show() sets the window size
        // instead.
        val view = inflater.inflate(MixedIds.notificationDialog, null)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        // Back presses and outside touches no longer close the dialog, so only the two buttons
        // dismiss it.
        setCancelable(false)

        view.findViewById<View>(ResourceIds.closeButton).setOnClickListener(::onDismissClicked)

        // An unknown or null job type leaves the image as the layout defines it.
        val jobType = JobType.values().find { it.apiName == notificationItem.jobType }
        if (jobType != null) {
            val imageRes = jobType.imageResource
            findViewById<ImageView>(ResourceIds.jobTypeImage)?.setImageResource(imageRes)
        }

        view.findViewById<View>(ResourceIds.viewQuoteButton).setOnClickListener(::onConfirmClicked)
    }

    private fun onDismissClicked(view: View) {
        dismiss()
        onDismiss.invoke()
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        onDismiss.invoke()
        // Without a job id, confirming only closes the dialog.
        notificationItem.jobId?.let {

            // Haulaway is matched by literal string, and it is checked before driveway sealing.
            if (notificationItem.jobType == "haulaway") {
                launchLegacyQuoteAcceptanceByJob(
                        jobid = it,
                        shortId = notificationItem.shortId,
                        requestedDate = notificationItem.requestedDate
                )
                return
            }

            if (notificationItem.jobType == JobType.DRIVEWAYSEALING.apiName) {
                launchLegacyQuoteAcceptance(
                        id = it,
                        shortId = notificationItem.shortId,
                        requestedDate = notificationItem.requestedDate
                )
                return
            }
            // Reached for every job type not caught by the two checks above.
            openCustomQuoteV2(it)
        }
    }

    private fun openCustomQuoteV2(it: String) {
        // Passes an empty string as the fourth argument, and empty strings in place of a null type
        // or short id.
        VelreRoActivity.Companion.start(
                context,
                it,
                notificationItem.jobType.orEmpty(),
                "",
                notificationItem.shortId.orEmpty()
        )
    }

    fun launchLegacyQuoteAcceptance(id: String, shortId: String?, requestedDate: String?) {
        // When the home screen is not running, it is started first with its parent stack, and the
        // quote screen is then pushed on top of it.
        if (!HomeScreenActivity.isRunning) {
            val stackBuilder = TaskStackBuilder.create(context)
                    .addNextIntentWithParentStack(
                            Intent(context, HomeScreenActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )
                    .addNextIntent(
                            VelreRoActivityLegacy.createDriveWaySealingIntent(
                                    context = context,
                                    jobId = id,
                                    shortId = shortId,
                                    jobRequestedDate = requestedDate
                            )
                    )
            // Starts the whole stack at once, so the quote screen is shown and the home screen
            // sits beneath it.
            stackBuilder.startActivities()
        } else {
            // The home screen is already running, so only the quote screen is started on the
            // current task.
            context.startActivity(
                    VelreRoActivityLegacy.createDriveWaySealingIntent(context, id, shortId, requestedDate)
            )
        }
    }

    /**
     * Same flow as launchLegacyQuoteAcceptance, except that it builds the haulaway intent.
     */
    fun launchLegacyQuoteAcceptanceByJob(jobid: String, shortId: String?, requestedDate: String?) {
        if (!HomeScreenActivity.isRunning) {
            val stackBuilder = TaskStackBuilder.create(context)
                    .addNextIntentWithParentStack(
                            Intent(context, HomeScreenActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )
                    .addNextIntent(
                            VelreRoActivityLegacy.createHaulawayIntent(
                                    context = context,
                                    jobId = jobid,
                                    shortId = shortId,
                                    jobRequestedDate = requestedDate
                            )
                    )
            stackBuilder.startActivities()
        } else {
            context.startActivity(
                    VelreRoActivityLegacy.createHaulawayIntent(context, jobid, shortId, requestedDate)
            )
        }
    }

    override fun show() {
        // Makes the window full width and as tall as its content before it is shown.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

}
