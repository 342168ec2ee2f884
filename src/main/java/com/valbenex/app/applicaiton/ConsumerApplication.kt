package com.valbenex.app.applicaiton

import app.data2.DeviceIdentifier
import app.di.component.BaseConsumerApplication
import dagger.hilt.android.HiltAndroidApp
import events.AnalyticsTracker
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
}
