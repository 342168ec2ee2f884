/*
 * Runs the invite screen, which lets the user share a referral message by email, SMS or the system
 * share sheet, pick contacts, and redeem or give gift cards. Every share action goes through
 * loadReferralCode. That method gets a referral link from getbranchLink, stores it in
 * referralCode, fetches the remote configuration and builds the message text. These chains live in
 * shareDisposables until onDestroy. Permission results, the return from app settings and contact
 * counts switch the same four views between a contacts mode and a manual email/SMS mode. A
 * SharedPreferences listener, registered in onViewCreated and removed in onDestroy, refreshes the
 * referral code texts when the "profilev1" key changes.
 */
package com.valbenex.app.invite.view

import app.analytics3.CustomEvent
import app.analytics3.EventName
import android.Manifest
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.valbenex.app.webview.view.WebViewActivity
import configuration.GetConfiguration
import app.invite.ContactRepository
import app.data2.CustomerRepository
import app.binding2.NestedScrollBinding
import events.EventBus
import app.generated.DimenIds
import app.generated.ResourceIds
import app.generated.StyleIds
import giftcard.RedeemGiftCardDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.media2.getSettingsRequestCode
import app.media2.openAppSettings
import permissions.PermissionHelper
import app.prefs.UserPrefs
import app.sharing2.ReferralSharer

 class InviteFragment : InviteFragmentHiltBase(){
     /**
      * Kept in a field so the same instance can be registered in onViewCreated and unregistered in
      * onDestroy. SharedPreferences holds its listeners weakly, so this field is also what keeps
      * the listener alive.
      */
     private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, s -> this.onPreferenceChanged(preferences, s) }

     @Inject
     lateinit var getProfile: CustomerRepository

     @Inject
     lateinit var contactRepo: ContactRepository

     @Inject
     lateinit var getConfig: GetConfiguration

     @Inject
     lateinit var getbranchLink: ReferralSharer

     @Inject
     lateinit var plowzpref: UserPrefs

     private lateinit var binding: NestedScrollBinding

     /**
      * Used in the email subject through toInt, which drops any fraction: 10 gives "$10".
      */
     val giftAmount: Number = 10

     /**
      * Written by loadReferralCode before the configuration fetch and read back when the message
      * is built. It stays null until the first share.
      */
     private var referralCode: String? = null

     /**
      * Collects the share chains started by the click handlers, so that onDestroy can cancel any
      * pending delay or fetch.
      */
     private val shareDisposables = CompositeDisposable()

     /**
      * Registered while the fragment is being constructed, as the Activity Result API requires
      * registration before the fragment is created. Launching it shows the system READ_CONTACTS
      * prompt and passes the answer to onPermissionResult.
      */
     private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionResult)

     /**
      * Reached from the fourth button in manual mode. If the dialog reports yes, the flow
      * continues to the permission request; if no, it falls back to an SMS referral.
      */
     private fun showContactsDialog(view: View) {
         context?.let {
             val dialog = ReferPermissionDialog(it, StyleIds.dialogStyle, { granted ->
                 if (granted) {
                     requestContactsPermission()
                 } else {
                     sendSmsReferral()
                 }
             })
             // Not cancelable, so the only way out is through the dialog callback, which always
             // takes one of the two branches.
             dialog.setCancelable(false)
             dialog.show()
         }
     }

     /**
      * Builds the invite text, waits one second, then opens an email composer. The progress
      * indicator stays up from subscription until the chain ends. onErrorReturn turns any failure
      * of the link or configuration fetch into an empty string, so the composer still opens, with
      * an empty body.
      */
     private fun onEmailClick(view: View) {
         shareDisposables.add(loadReferralCode()
                 .delay(1, TimeUnit.SECONDS)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .doOnSubscribe { showProgress() }
                 .doFinally { hideProgress() }
                 .onErrorReturn { "" }
                 .subscribe({ s ->
                     try {
                         val intent = Intent(Intent.ACTION_SENDTO)
                         // ACTION_SENDTO with a bare mailto: URI limits the matching apps to email
                         // clients.
                         intent.data = Uri.parse("mailto:")
                         intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                         intent.putExtra(Intent.EXTRA_SUBJECT, "Your friend sent you $" + giftAmount.toInt() + " in credits* towards your first Acme Yard & Snow order")
                         intent.putExtra(Intent.EXTRA_TEXT, s)
                         // The launch runs only while the fragment has a context. The catch below
                         // swallows launch failures such as no matching app, and in that case the
                         // invite-sent event is not published.
                         if (context != null && context!!.packageManager != null) {
                             startActivity(intent)
                             EventBus.publish(CustomEvent(EventName.EVENT_INVITE_SENT))
                         }
                     } catch (ignore: Exception) {
                     }
                 }))
     }

     /**
      * With permission granted, the contact count decides the outcome: 0 or fewer shows an alert
      * pointing to text or email, and anything more switches to contacts mode and opens the
      * picker. Without permission it shows the same dialog as showContactsDialog, but here a
      * refusal does nothing. Errors from the count are ignored.
      */
     private fun onContactsClick(view: View) {
         if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
             contactRepo.getContactCount().subscribe({
                 if (it <= 0) {
                     this@InviteFragment.showAlertDialog("Oops", "There are currently no contacts for us to access. Please use the text or email buttons to manually refer friends & family",
                             { _, _ -> getAlertDialog()?.dismiss() })
                 } else {
                     // Contacts mode: hides the intro content and the third and fourth buttons,
                     // and shows the select-contact button. The same four assignments appear in
                     // updateContactsViews, onActivityResult and onViewCreated and must stay in
                     // step.
                     binding.contentLayout.visibility = View.GONE
                     binding.secondaryButton.visibility = View.VISIBLE
                     binding.thirdButton.visibility = View.GONE
                     binding.fourthButton.visibility = View.GONE

                     startActivity(Intent(activity, InviteContactActivity::class.java))
                 }
             }, {})
         } else {
             context?.let {
                 val dialog = ReferPermissionDialog(it, StyleIds.dialogStyle, { granted ->
                     if (granted) {
                         requestContactsPermission()
                     }
                 })
                 dialog.setCancelable(false)
                 dialog.show()
             }

         }
     }

     /**
      * Skips the system prompt if the permission is already held and goes straight to the count
      * check and picker. Otherwise the answer arrives later in onPermissionResult.
      */
     private fun requestContactsPermission() {
         val context = requireContext()

         if (PermissionHelper.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
             updateContactsViews(true)
             EventBus.publish(CustomEvent(EventName.EVENT_INVITE_CONTACT_ALLOW))
         } else {
             permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
         }

     }

     /**
      * A grant behaves like an already-held permission. A denial records the refusal and offers to
      * open the app settings page.
      */
     private fun onPermissionResult(granted: Boolean)  {
         if (granted) {
             updateContactsViews(true)

             EventBus.publish(CustomEvent(EventName.EVENT_INVITE_CONTACT_ALLOW))
         } else {
             EventBus.publish(CustomEvent(EventName.EVENT_INVITE_CONTACT_DISALLOW))

             val builder = AlertDialog.Builder(context)
             builder.setMessage("Acme Yard & Snow requires access to Contacts. Would you like to open settings and grant permission?")
             builder.setPositiveButton("Open Setting") { d, which -> openAppSettings(d, which) }
                     .setNegativeButton("no, thanks") { d, which -> dismissDialog(d, which) }
                     .show()
         }
     }

         /**
          * Adapter for the dialog button callback. The zero-argument call inside resolves to the
          * imported openAppSettings, not to this two-argument method. The dialog and button index
          * are ignored.
          */
         private fun openAppSettings(d: DialogInterface?, which: Int) {
         openAppSettings()
     }

     private fun dismissDialog(d: DialogInterface, which: Int) {
         d.dismiss()
     }


     /**
      * Uses the same chain as onEmailClick but opens an SMS composer through the sms: URI, with
      * the text in the sms_body extra. The invite-sent event is published only if startActivity
      * does not throw.
      */
     private fun sendSmsReferral(){
         shareDisposables.add(loadReferralCode()
                 .delay(1, TimeUnit.SECONDS)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .doOnSubscribe { showProgress() }
                 .doFinally { hideProgress() }
                 .onErrorReturn { "" }
                 .subscribe({ s ->
                     try {
                         val intent = Intent(Intent.ACTION_SENDTO).apply {
                             this.flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
                             data = Uri.parse("sms:")
                             putExtra("sms_body", s)
                         }
                         startActivity(intent)
                         EventBus.publish(CustomEvent(EventName.EVENT_INVITE_SENT))
                     } catch (ignore: Exception) {
                     }
                 }))
     }

     /**
      * Picks the layout from the contact count. Above 0 gives contacts mode and opens the picker
      * only when gotoContacts is true. 0 or fewer gives manual mode. onViewCreated passes false,
      * so opening the tab never launches the picker by itself. Count errors leave the views
      * unchanged.
      */
     private fun updateContactsViews(gotoContacts: Boolean) {
         contactRepo.getContactCount().subscribe({
             if (it > 0) {
                 binding.contentLayout.visibility = View.GONE
                 binding.secondaryButton.visibility = View.VISIBLE
                 binding.thirdButton.visibility = View.GONE
                 binding.fourthButton.visibility = View.GONE

                 if (gotoContacts) {
                     startActivity(Intent(activity, InviteContactActivity::class.java))
                 }
             } else {
                 binding.contentLayout.visibility = View.VISIBLE
                 binding.secondaryButton.visibility = View.GONE
                 binding.thirdButton.visibility = View.VISIBLE
                 binding.fourthButton.visibility = View.VISIBLE
             }
         }, {})
     }

     // Builds the invite message from the referral link and the remote configuration
     private fun loadReferralCode(): Observable<String> {
         // Nothing runs until a caller subscribes. Every caller applies subscribeOn(io), so both
         // fetches start off the main thread.
         return getbranchLink
                 .shareReferral("sms_or_email", "customer_referral_tool")
                 .doOnNext {
                     // This must happen before flatMap. Once flatMap switches to the configuration
                     // stream the link is no longer in the stream, so map reads it back from the
                     // field. Each emitted link causes one configuration fetch, and a null
                     // referralCode is passed on as an empty string.
                     referralCode = it
                 }
                 .flatMap {
                     getConfig.fetchConfiguration()
                 }
                 .map {
                     it.buildInviteMessage(plowzpref.profileIdentifier, referralCode ?: "")
                 }
     }



     /**
      * Only the "profilev1" key is handled; all other keys are ignored. The two text updates
      * repeat the ones in onViewCreated.
      */
     private fun onPreferenceChanged(preferences: SharedPreferences, s: String?) {
         when (s) {
             "profilev1" -> {
                 binding.actionButton.text = "Your Referral Code:" + plowzpref.profileIdentifier
                 val textView = binding.linearContainer.findViewById<TextView>(ResourceIds.referralCodeText)
                 // A null profile passes null as the format argument.
                 textView.text = getString(DimenIds.referralCodeFormat, plowzpref.profile?.code)
             }


         }
     }

     /**
      * Reached only from secondaryButton, which is visible only in contacts mode.
      */
     private fun onSelectContactClick(view: View) {
         startActivity(Intent(activity, InviteContactActivity::class.java))
         EventBus.publish(CustomEvent(EventName.EVENT_INVITE_SELECT_CONTACT))
     }

     /**
      * Same steps as onShareClick: it copies the built text to the clipboard and opens the share
      * sheet with it.
      */
     private fun onRefreshClick(view: View) {
         shareDisposables.add(loadReferralCode()
                 .delay(1, TimeUnit.SECONDS)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .doOnSubscribe { showProgress() }
                 .doFinally { hideProgress() }
                 .onErrorReturn { "" }
                 .subscribe({ s ->
                     val clip = ClipData.newPlainText("referralCode", s)
                     val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                     clipboard.setPrimaryClip(clip)
                     Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()

                     val sendIntent = Intent().apply {
                         action = Intent.ACTION_SEND
                         putExtra(Intent.EXTRA_TEXT, s)
                         type = "text/plain"
                     }

                     val shareIntent = Intent.createChooser(sendIntent, "Send To ")
                     startActivity(shareIntent)


                 }, {  }))
     }

     /**
      * Copies the built invite text to the clipboard, shows a toast, then opens the system chooser
      * with an ACTION_SEND text intent. Because onErrorReturn supplies an empty string, a failed
      * fetch copies and shares empty text rather than reaching the error consumer.
      */
     private fun onShareClick(view: View) {
         shareDisposables.add(loadReferralCode()
                 .delay(1, TimeUnit.SECONDS)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .doOnSubscribe { showProgress() }
                 .doFinally { hideProgress() }
                 .onErrorReturn { "" }
                 .subscribe({ s ->
                     val clip = ClipData.newPlainText("referralCode", s)
                     val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                     clipboard.setPrimaryClip(clip)
                     Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()

                     val sendIntent = Intent().apply {
                         action = Intent.ACTION_SEND
                         putExtra(Intent.EXTRA_TEXT, s)
                         type = "text/plain"
                     }

                     val shareIntent = Intent.createChooser(sendIntent, "Send To ")
                     startActivity(shareIntent)


                 }, {  }))

     }

     /**
      * Publishes the give-gift event first, then opens the in-app web view at an address taken
      * from a string resource.
      */
     private fun onGiveGiftClick(view: View) {
         EventBus.publish(CustomEvent(EventName.EVENT_GIVE__GIFT))

         val context = requireContext()
         WebViewActivity.start(context, getString(DimenIds.giveGiftUrl), true)
     }

     /**
      * Removes any fragment tagged "dialog" in the same transaction that shows the new one, so
      * this path never leaves two redeem dialogs with that tag. When the dialog invokes its
      * callback, the customer is refetched.
      */
     private fun showGiftDialog(view: View) {
         val ft = childFragmentManager.beginTransaction()
         val prev = childFragmentManager.findFragmentByTag("dialog")
         if (prev != null) {
             ft.remove(prev)
         }
         val giftCardDialog = RedeemGiftCardDialog {
             refreshProfile()
         }
         giftCardDialog.show(ft, "dialog")
     }

     /**
      * Refetches the customer with the progress indicator shown. The result and any error are both
      * discarded here.
      */
     fun refreshProfile() {
         this.getProfile.fetchCustomer()
                 .doOnSubscribe { showProgress() }
                 .doFinally { hideProgress() }
                 .subscribe({}, {})
     }

     /**
      * Handles the return from app settings. It re-checks READ_CONTACTS directly and ignores
      * resultCode. Unlike updateContactsViews, it sets contacts mode without checking the contact
      * count and without opening the picker.
      */
     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
         super.onActivityResult(requestCode, resultCode, data)

         if (getSettingsRequestCode() == requestCode) {
             if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                 binding.contentLayout.visibility = View.GONE
                 binding.secondaryButton.visibility = View.VISIBLE
                 binding.thirdButton.visibility = View.GONE
                 binding.fourthButton.visibility = View.GONE
             } else {
                 binding.contentLayout.visibility = View.VISIBLE
                 binding.secondaryButton.visibility = View.GONE
                 binding.thirdButton.visibility = View.VISIBLE
                 binding.fourthButton.visibility = View.VISIBLE
             }
         }
     }

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
         // Inflated without a parent. Every other method reads binding, so none of them may run
         // before this assignment.
         binding = NestedScrollBinding.inflate(inflater)
         return binding.root
     }

     /**
      * Removes the preference listener and cancels pending share chains. After dispose, any chain
      * added to shareDisposables is disposed immediately.
      */
     override fun onDestroy() {
         super.onDestroy()
         plowzpref.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
         shareDisposables.dispose()
     }

     /**
      * Every resume refetches the profile.
      */
     override fun onResume() {
         super.onResume()

         refreshProfile()

         // A "giftcode" argument opens the redeem dialog prefilled with that code. The argument is
         // then removed so that later resumes do not open the dialog again.
         arguments?.let { bundle ->
             bundle.getString("giftcode")?.let { s ->
                 val ft = childFragmentManager.beginTransaction()
                 val prev = childFragmentManager.findFragmentByTag("dialog")
                 if (prev != null) {
                     ft.remove(prev)
                 }
                 val giftCardDialog = RedeemGiftCardDialog {
                     refreshProfile()
                 }
                 giftCardDialog.setCouponCode(s)
                 giftCardDialog.show(ft, "dialog")
                 arguments?.remove("giftcode")
             }

         }
     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)

         // Published every time the view is created.
         EventBus.publish(CustomEvent(EventName.EVENT_TAB_FREE_CREDIT))

         // With permission, the layout depends on the contact count and the picker stays closed.
         // Without it, manual mode is set directly.
         if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

             updateContactsViews(false)

         } else {
             binding.contentLayout.visibility = View.VISIBLE
             binding.secondaryButton.visibility = View.GONE
             binding.thirdButton.visibility = View.VISIBLE
             binding.fourthButton.visibility = View.VISIBLE
         }

         binding.primaryButton.setOnClickListener { onContactsClick(it) }
         binding.secondaryButton.setOnClickListener { onSelectContactClick(it) }

         // Registered before the texts are first set, so any later "profilev1" change updates both
         // of them.
         plowzpref.preferences.registerOnSharedPreferenceChangeListener(preferenceListener)

         binding.actionButton.text = "Your Referral Code:" + plowzpref.profileIdentifier
         val textView = binding.linearContainer.findViewById<TextView>(ResourceIds.referralCodeText)
         textView.text = getString(DimenIds.referralCodeFormat, plowzpref.profile?.code)


         binding.actionButton.setOnClickListener { onRefreshClick(it) }
         binding.actionButton.setOnClickListener { onShareClick(it) }

         binding.linearContainer.findViewById<View>(ResourceIds.giveGiftButton).setOnClickListener { onGiveGiftClick(it) }
         binding.linearContainer.findViewById<View>(ResourceIds.redeemGiftButton).setOnClickListener { showGiftDialog(it) }

         // The resource text has "$10" replaced with amount. Both are "$10", so the text stays the
         // same, and the fixed link offsets below rely on that length.
         val amount = "$10"

         val terms = getString(DimenIds.inviteTerms).replace("$10", amount)
         val spannableString = SpannableString(terms)
         val clickableSpan = object : ClickableSpan() {
             override fun onClick(textView: View) {
                 context?.let {
                     WebViewActivity.start(it, "https://order.acmeyard.example/consumer/terms")

                 }
             }
         }
         // Characters 107 to 112 of the text link to the terms page
         spannableString.setSpan(clickableSpan, 107, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
         binding.titleText.text = spannableString
         // The ClickableSpan only receives taps with LinkMovementMethod set. The transparent
         // highlight color hides the tap highlight on the linked range.
         binding.titleText.movementMethod = LinkMovementMethod.getInstance()
         binding.titleText.setHighlightColor(Color.TRANSPARENT)


         // In manual mode, the fourth button asks about contacts first and falls back to SMS,
         // while the third button goes straight to email.
         binding.fourthButton.setOnClickListener {
             showContactsDialog(it)
         }

         binding.thirdButton.setOnClickListener { onEmailClick(it) }


     }


 }
