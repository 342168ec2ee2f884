package app.sharing2

import android.app.Application
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.prefs.UserPrefs
import kp.BranchLinkProperties
import app.oaid.BranchError
import mp.LinkMetadata
import mp.ShareOptions

class ReferralSharer(
        private val application: Application,
        private val userPrefs: UserPrefs
) {

    fun shareReferral(sharingChannel: String, feature: String): Observable<String> {
        // The profile identifier is read when shareReferral is called, not on subscribe, and it
        // serves as the referral code.
        val userProfileId = userPrefs.profileIdentifier
        // Cold: every subscription starts a new share.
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
        // The referral code appears in the canonical identifier, the title and the "code"
        // metadata. referralAmount "10" matches the $10 in the description, so change both
        // together.
        val linkProperties = BranchLinkProperties()
                .setCanonicalIdentifier("refer/$referralCode")
                .setTitle("Acme App (Coupon code - $referralCode)")
                .setDescription("Share your link with friends and neighbors. When they use it for their first order, they get $10 off and you get a $10 credit for your next order! The credits will automatically show up in your profile once their order has been completed.")
                .setImageUrl("http://cdn.example/development/branch-app-icon/icon.png")
                .setLinkType(BranchLinkProperties.LinkType.PUBLIC)
                .setMetadata(
                        LinkMetadata()
                                .addParam("code", referralCode)
                                .addParam("referralAmount", "10")
                )
        // The keys are written with \$ so Kotlin keeps a literal $ instead of treating it as a
        // string template.
        val shareOptions = ShareOptions()
                .setSharingChannel(sharingChannel)
                .setFeature(feature)
                .addParam("\$desktop_url", "https://order.acme-app.example/")
                .addParam("\$ios_url", "https://ios-store.example/app/acme-app")
                .addParam("\$android_url", "https://android-store.example/app/acme-app")
        linkProperties.share(application.applicationContext, shareOptions) { url: String?, error: BranchError? ->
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
        // Emits exactly one value and then completes on success; any error ends the stream with
        // onError.
        if (error == null) {
            subscriber.onNext(url)
            subscriber.onComplete()
        } else {
            subscriber.onError(Throwable())
        }
    }
}
