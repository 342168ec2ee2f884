/*
 * Checks under Robolectric that the running application is exactly ConsumerApplication and that
 * its injected members are set.
 */
package com.valbenex.app.applicaiton

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsumerApplicationTest {

  @Test
  fun applicationStartsWithItsInjectedMembers() {
    val app = RuntimeEnvironment.getApplication() as ConsumerApplication
    assertTrue(app::class.java == ConsumerApplication::class.java)
    // The expected text is the well-known SHA-1 digest of "abc" in lowercase hex, so any other
    // hashing or encoding fails.
    assertTrue(app.anonymousId.sha1Hex("abc") == "a9993e364706816aba3e25717850c26c9cd0d89d")
    assertTrue(app.analyticsHelper != null)
  }
}
