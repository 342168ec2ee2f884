/*
 * Turns the start of a Branch session for an activity into an RxJava Observable of BranchData.
 * Subscribing starts a session with the launching intent's data. The session callback parses the
 * JSON result with Gson and publishes an install or reopen analytics event when web attribution is
 * present. It then emits the parsed data once and completes, or it signals an error.
 */
package app.sharing2

import android.app.Activity
import android.os.Bundle
import com.google.gson.Gson
import com.valbenex.app.error.PMException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.prefs.LifetimePrefs
import app.prefs.UserPrefs
import io.branch.referral.Branch
import io.branch.referral.BranchError
import events.EventBus
import org.json.JSONObject
import app.analytics3.CustomEvent
import app.analytics3.EventName
import timber.log.Timber
import app.branch.BranchData
import javax.inject.Inject

class BranchLinkResolver @Inject constructor(
        private val gson: Gson,
        private val lifeTimePreferences: LifetimePrefs,
        private val valbenexPreferences: UserPrefs) {

    /**
     * Runs once per subscription, so each subscriber starts its own Branch session. The callback
     * captures the emitter and receives the session result.
     */
    private fun initBranch(activity: Activity, subscriber: ObservableEmitter<BranchData>) {
        Branch.sessionBuilder(activity)
                .withCallback({ jsonObject: JSONObject?, error: BranchError? ->
                    handleBranchResponse(subscriber, jsonObject, error)
                })
                .withData(activity.intent.data)
                .init()
    }

    private fun handleBranchResponse(subscriber: ObservableEmitter<BranchData>, jsonObject: JSONObject?, error: BranchError?) {
        Timber.d("ACME_APP branch %s", jsonObject.toString())
        // The JSON object is parsed through its string form. A null object becomes the text null,
        // which Gson parses to null.
        val branchData: BranchData? = gson.fromJson<BranchData>(jsonObject.toString(), BranchData::class.java)
        if (branchData != null && branchData.isFirstSession == true && branchData.appLink != null) {
            Timber.d("ACME_APP app %s", jsonObject.toString())
        }
        // Events are sent only when at least one attribution field exists. isFirstSession must be
        // exactly true for an install, so false or null count as a reopen, and each bundle
        // contains only the non-null fields.
        if (branchData != null && (branchData.webAnonymousId != null || branchData.httpReferrer != null)) {
            if (branchData.isFirstSession == true) {
                Timber.d("ACME_APP EVENT_BRANCH_APP_INSTALL%s", jsonObject.toString())
                val bundle: Bundle = Bundle().also {
                    branchData.webAnonymousId?.apply { it.putString("web_anonymous_id", this) }
                    branchData.httpReferrer?.apply { it.putString("http_referrer", this) }
                }
                EventBus.publish(CustomEvent(EventName.EVENT_BRANCH_APP_INSTALL, bundle))
            } else {
                Timber.d("ACME_APP EVENT_BRANCH_APP_REOPEN%s", jsonObject.toString())
                val bundle: Bundle = Bundle().also {
                    branchData.webAnonymousId?.apply { it.putString("web_anonymous_id", this) }
                    branchData.httpReferrer?.apply { it.putString("http_referrer", this) }
                }
                EventBus.publish(CustomEvent(EventName.EVENT_BRANCH_APP_REOPEN, bundle))
            }
        }
        if (error == null) {
            subscriber.onNext(branchData!!)
            subscriber.onComplete()
        } else {
            Timber.d("ACME_APP Error %s", error)
            // Branch errors are wrapped with code -1, and a missing message is replaced by a fixed
            // fallback text.
            subscriber.onError(PMException(-1, error.message ?: "Unknown error"))
        }
    }

    fun observeBranchData(activity: Activity): Observable<BranchData> =
            Observable.create { subscriber: ObservableEmitter<BranchData> ->
                initBranch(activity, subscriber)
            }

}
