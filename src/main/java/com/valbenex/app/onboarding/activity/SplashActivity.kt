/*
 * Splash screen that records first-open and notification-click analytics once created, then on
 * every start waits up to 12 seconds for referral link data and stores any signup code. A
 * signed-in user is sent to a resolved deep link if there is one. Otherwise, or on timeout or
 * error, the advertising ID and remote config are fetched, and navigation runs one second later.
 * The disposable set and handler are both cleared in onStop, so nothing navigates after the screen
 * stops.
 */
package com.valbenex.app.onboarding.activity

import app.di.factory.AdvertisingIdRepository
import app.analytics3.BaseEvent
import app.analytics3.CustomEvent
import app.analytics3.EventName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.sharing2.BranchLinkResolver
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.lorvinix.valbenex.ui.onboarding.OnBoardingActivity
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import events.EventBus
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.prefs.LifetimePrefs
import app.prefs.UserPrefs
import app.generated.MixedIds

class SplashActivity : HiltSplashActivityBase() {

  @Inject
  lateinit var valbenexPreference: UserPrefs
  @Inject
  lateinit var lifetimePreference: LifetimePrefs

  @Inject
  lateinit var deepLinkHanlder: DeepLinkNavigator

  @Inject
  lateinit var getBranchInfo: BranchLinkResolver

  @Inject
  lateinit var advertisingClient: AdvertisingIdRepository

  @Inject
  lateinit var fireBaseRemoteConfigHelper: RemoteConfigSource

  private val handler = Handler()

  private val subscriptions = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(MixedIds.activity_splash)
    // The first-open event goes out only while this flag is still false; setting it to true makes
    // later launches skip it.
    if (!lifetimePreference.isFirstOpen) {
      lifetimePreference.isFirstOpen = true
      EventBus.publish(BaseEvent(EventName.EVENT_VALBENEX_FIRST_OPEN))
    }
    if (intent.getBooleanExtra("fromNotificaiton", false)) {
      EventBus.publish(CustomEvent(EventName.EVENT_NOTIFICATION_CLICKED))
    }
  }

  override fun onStart() {
    super.onStart()
    subscriptions.add(getBranchInfo.observeBranchData(this)
      .timeout(12, TimeUnit.SECONDS)
      .subscribe({ branchResult ->
        if (branchResult.signupCode != null) {
          lifetimePreference.signupCode = branchResult.signupCode ?: ""
          // A link carrying a signup code but no amount stores 10.0.
          lifetimePreference.referralAmount =
            branchResult.referralAmount?.toFloat() ?: 10.0f
        }
        if (valbenexPreference.refreshToken.isNullOrBlank()) {
          fetchAdvertisingAndConfig()
        } else if (!deepLinkHanlder.navigateToDeepLink(this, branchResult.deepLinkPath, branchResult.deepLinkId)) {
          fetchAdvertisingAndConfig()
        }
      }, {
        fetchAdvertisingAndConfig()
      }))
  }

  override fun onStop() {
    subscriptions.clear()
    handler.removeCallbacks(navigateRunnable)
    super.onStop()
  }

  private fun fetchAdvertisingAndConfig() {
    subscriptions.add(advertisingClient.fetchAdvertisingId()
      .flatMapCompletable { fireBaseRemoteConfigHelper.getConfigSync() }
      .subscribe({
        // Success and failure both schedule the same navigation, so a failed ad ID or config fetch
        // never keeps the user on the splash screen.
        handler.postDelayed(navigateRunnable, 1000)
      }, { handler.postDelayed(navigateRunnable, 1000) }))
  }


  // Signed-out users go to onboarding, everyone else to the home screen
  private val navigateRunnable = Runnable {
    if (valbenexPreference.refreshToken.isEmpty()) {
      finish()
      startActivity(Intent(this, OnBoardingActivity::class.java))
    } else {
      finish()
      startActivity(Intent(this, HomeScreenActivity::class.java))
    }
  }
}
