package com.valbenex.app.applicaiton

import app.data2.DeviceIdentifier
import app.di.component.BaseConsumerApplication
import com.valbenex.app.R
import dagger.hilt.android.HiltAndroidApp
import events.AnalyticsTracker
import io.branch.referral.Branch
import branchserver.BranchServer
import io.intercom.android.sdk.Intercom
import javax.inject.Inject

/**
 * The application and the root of the injection graph: Hilt generates the component tree from it,
 * and BaseConsumerApplication builds that tree and injects these fields before onCreate runs.
 */
@HiltAndroidApp
class ConsumerApplication : BaseConsumerApplication() {

  @Inject
  lateinit var analyticsHelper: AnalyticsTracker

  @Inject
  lateinit var anonymousId: DeviceIdentifier

  override fun onCreate() {
    super.onCreate()
    // Support chat and the sign-in screens call Intercom.client(), which needs this first
    Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id))
    // Referral links (splash) and logout use Branch's instance; its link server is played by the stand-in
    Branch.getAutoInstance(this).setBranchRemoteInterface(BranchServer())
  }
}
