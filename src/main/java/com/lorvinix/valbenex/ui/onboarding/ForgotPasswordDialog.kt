package com.lorvinix.valbenex.ui.onboarding

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.valbenex.app.R

/**
 * Forgot-password dialog of the login screen: asks for the account email and hands it to
 * [onSubmit] with a null country code, which the login view model treats as a password-reset
 * request (SignUpService.resetPassword).
 */
class ForgotPasswordDialog(
    private val onSubmit: (countryCode: String?, numberorEmail: String) -> Unit = { _, _ -> }
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val emailInput = EditText(requireContext()).apply {
            hint = getString(R.string.forgot_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.forgot_password_title)
            .setView(emailInput)
            .setPositiveButton(R.string.forgot_password_send, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // The positive button is wired after show so an invalid email keeps the dialog open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val email = emailInput.text.toString().trim()
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailInput.error = getString(R.string.error_email)
                } else {
                    onSubmit(null, email)
                    dismiss()
                }
            }
        }
        return dialog
    }
}
