/*
 * Collects a one-time code, typed by the user or read from an SMS, and passes it to the presenter
 * together with the host StateHolder. The presenter is attached in onCreate and detached in
 * onDestroy. An SMS receiver is registered only after the SMS retriever starts, and a flag records
 * that so onDestroy unregisters it only in that case.
 */
package otp

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.binding2.InputFieldBinding
import app.otp.OtpPresenter
import app.ui.view.FlowView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.valbenex.app.onboardingv2.signup.mobilenumber.view.SMSBroadcastReceiver
import signup.VerificationStep
import state.StateHolder
import javax.inject.Inject

internal class OtpFragment : OtpBaseFragment(), FlowView {
    @Inject
    lateinit var presenter: OtpPresenter

    var listener: StateHolder? = null

    private lateinit var binding: InputFieldBinding

    /**
     * Created on first use, which is inside the retriever's success callback.
     */
    private val smsReceiver: SMSBroadcastReceiver by lazy {
        SMSBroadcastReceiver()
    }

    var receiverRegistered = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement StateHolder; then typed and received codes are not
        // verified.
        listener = context as? StateHolder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InputFieldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (receiverRegistered) {
            activity?.unregisterReceiver(smsReceiver)
        }
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showOtpInput()

        binding.icon.setOnClickListener {
            listener?.let {
                presenter.verifyOtp(binding.input.text.toString(), it)
            }
        }

        binding.labelView.setOnClickListener {
            // Unlike verification, resend runs even without a StateHolder, passing null.
            presenter.resendOtp(listener)
        }
        binding.labelView?.text = "Resend code"

        val helper = SmsRetriever.getClient(requireActivity())
        // On failure the receiver is never registered and the error goes to the presenter.
        val task = helper.startSmsRetriever()
        task
                .addOnSuccessListener {
                    // Only listen for the SMS once the retriever has started
                    smsReceiver.setOtpListener(object : SMSBroadcastReceiver.OtpListener {
                        override fun onTimeout() {
                            presenter.onDismissError()
                        }

                        override fun onCodeReceived(otp: String) {
                            listener?.let { presenter.submitOtp(otp, it) }
                        }
                    })
                    // SEND_PERMISSION limits which senders can deliver the broadcast to this
                    // exported receiver.
                    ContextCompat.registerReceiver(
                            requireContext(),
                            smsReceiver,
                            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                            SmsRetriever.SEND_PERMISSION,
                            null,
                            ContextCompat.RECEIVER_EXPORTED
                    )
                    // Unregistering a receiver that was never registered throws, so onDestroy
                    // checks this flag.
                    receiverRegistered = true
                }
                .addOnFailureListener {
                    presenter.onRequestFailed(it)
                }

    }

    /**
     * Hides the animation and error text; finishView shows both again.
     */
    override fun showProgress() {
        binding.animation.visibility = View.GONE
        binding.errorText.visibility = View.GONE
    }

    override fun showError(stringMessage: String?) {
        Toast.makeText(context, stringMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onLoginSuccess() {
        startActivity(Intent(
                context,
                HomeScreenActivity::class.java)
        )
        // finishAffinity closes the activities of this task so back does not return to code entry.
        activity?.finishAffinity()
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun finishView() {
        binding.animation.visibility = View.VISIBLE
        binding.errorText.visibility = View.VISIBLE
    }

    /**
     * Fills the input field with the given code without verifying it.
     */
    override fun showMessage(otp: String) {
        binding.input.setText(otp)
    }

    /**
     * Forwards the step to the host; nothing happens without a StateHolder.
     */
    override fun showAddress(page: VerificationStep) {
        listener?.setStatus(page)
    }
}
