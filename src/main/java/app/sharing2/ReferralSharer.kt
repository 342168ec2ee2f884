/*
 * Creates a shareable Branch short link for the current user's referral code and delivers it as an
 * RxJava Observable. shareReferral captures the profile id, and createReferral describes the
 * referral content and the redirect target for each platform. The asynchronous link callback
 * passes its result to handleReferralLinkResult, which either emits the link once or fails.
 */
package app.sharing2

import javax.inject.Inject
import android.app.Application
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.prefs.UserPrefs
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

class ReferralSharer @Inject constructor(
        private val application: Application,
        private val userPrefs: UserPrefs
) {

    fun shareReferral(sharingChannel: String, feature: String): Observable<String> {
        // Read when shareReferral is called, not at subscription, so a later subscription still
        // uses the id from call time.
        val userProfileId = userPrefs.profileIdentifier
        return Observable.create<String> { subscriber ->
            createReferral(
                    userProfileId, sharingChannel, feature, subscriber
            )
        }
    }

    private fun createReferral(
            referralCode: String,
            sharingChannel: String,
            feature: String,
            subscriber: ObservableEmitter<String>
    ) {
        // The profile id serves as the referral code: it forms the canonical identifier, appears
        // in the title and is stored as custom metadata "code". It sits beside a referralAmount of
        // 10, which matches the amount in the description text.
        val linkProperties = BranchUniversalObject()
                .setCanonicalIdentifier("refer/$referralCode")
                .setTitle("Acme App (Coupon code - $referralCode)")
                .setContentDescription("Share your link with friends and neighbors. When they use it for their first order, they get $10 off and you get a $10 credit for your next order! The credits will automatically show up in your profile once their order has been completed.")
                .setContentImageUrl("http://cdn.example/development/branch-app-icon/icon.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(
                        ContentMetadata()
                                .addCustomMetadata("code", referralCode)
                                .addCustomMetadata("referralAmount", "10")
                )
        // Channel and feature tag the link with how it was shared, and the control parameters set
        // where the link opens on desktop, iOS and Android.
        val shareOptions = LinkProperties()
                .setChannel(sharingChannel)
                .setFeature(feature)
                .addControlParameter("\$desktop_url", "https://order.acme-app.example/")
                .addControlParameter("\$ios_url", "https://ios-store.example/app/acme-app")
                .addControlParameter("\$android_url", "https://android-store.example/app/acme-app")
        linkProperties.generateShortUrl(application.applicationContext, shareOptions) { url: String?, error: BranchError? ->
            handleReferralLinkResult(
                    subscriber, url, error
            )
        }
    }

    private fun handleReferralLinkResult(
            subscriber: ObservableEmitter<String>,
            url: String?,
            error: BranchError?
    ) {
        if (error == null) {
            // A successful call with no URL still emits an empty string, so the success path emits
            // exactly one value before completing.
            subscriber.onNext(url ?: "")
            subscriber.onComplete()
        } else {
            subscriber.onError(Throwable("${error.message} (code ${error.errorCode})"))
        }
    }
}
