package help

import android.app.Activity
import io.intercom.android.sdk.Intercom

/**
 * Opens Intercom's help center over [activity]; the screens' help menu items share this one helper.
 */
@Suppress("UNUSED_PARAMETER")
fun openHelpCenter(activity: Activity) {
    Intercom.client().displayHelpCenter()
}
