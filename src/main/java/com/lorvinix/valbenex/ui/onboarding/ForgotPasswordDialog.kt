package com.lorvinix.valbenex.ui.onboarding

import android.app.Dialog
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding2.DialogForgotPasswordBinding
import com.valbenex.app.R

/**
 * Forgot-password dialog of the login screen: asks for the account email or mobile number. An email
 * goes to [onSubmit] with a null country code, which the login view model treats as a
 * password-reset request (SignUpService.resetPassword); a mobile number goes with the login
 * screen's default country code, which requests a verification OTP.
 */
class ForgotPasswordDialog(
    private val onSubmit: (countryCode: String?, numberorEmail: String) -> Unit = { _, _ -> }
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The input (hint, keyboard) comes from the dialog_forgot_password layout.
        val binding = DataBindingUtil.inflate<DialogForgotPasswordBinding>(
            LayoutInflater.from(requireContext()), R.layout.dialog_forgot_password, null, false
        )
        val input = binding.forgotPasswordInput
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.forgot_password_title)
            .setView(binding.root)
            .setPositiveButton(R.string.forgot_password_send, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // The positive button is wired after show so an invalid entry keeps the dialog open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val value = input.text.toString().trim()
                if (Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                    onSubmit(null, value)
                    dismiss()
                } else if (Patterns.PHONE.matcher(value).matches()) {
                    onSubmit(getString(R.string.login_country_code), value.replace("[^0-9]".toRegex(), ""))
                    dismiss()
                } else {
                    input.error = getString(R.string.forgot_password_input_error)
                }
            }
        }
        return dialog
    }
}
