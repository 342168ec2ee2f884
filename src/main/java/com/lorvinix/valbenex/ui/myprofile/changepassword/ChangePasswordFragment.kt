/*
 * Shows the change-password screen and connects it to a ChangePasswordViewModel obtained through
 * viewModels(). After the base setup in onViewCreated, it gives the binding the view model and
 * attaches a watcher to each of the three password fields. Every edit then clears the view model's
 * error, so a message from a failed submit disappears as soon as any field changes. Finally it
 * publishes a change-password analytics event on the EventBus.
 */
package com.lorvinix.valbenex.ui.myprofile.changepassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.binding2.ChangePasswordBinding
import app.changepassword.ChangePasswordBaseFragment
import com.valbenex.app.R
import events.EventBus

class ChangePasswordFragment(
    @LayoutRes override val layoutId: Int = R.layout.fragment_change_password
): ChangePasswordBaseFragment<ChangePasswordViewModel,
        ChangePasswordBinding>() {

    /**
     * viewModels() scopes the instance to this fragment, so it survives configuration changes and
     * is created on first access.
     */
    private val changePasswordViewModel: ChangePasswordViewModel by viewModels()


    /**
     * Overrides the base class's view model with the delegated instance, so the base class and
     * this fragment always work with one object.
     */
    override val viewModel: ChangePasswordViewModel get() =
        changePasswordViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the layout the same instance the base class gets from viewModel.
        binding.viewModel = viewModel
        
        // Add text change listeners to clear errors when user starts typing
        binding.editTextNewPassword.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged does any work; the other two callbacks are required by
            // TextWatcher and left empty.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // This also fires when text is set from code, so a programmatic update clears the
            // error too.
            override fun afterTextChanged(s: Editable?) {
                // Clear error when user starts typing
                viewModel.clearError()
            }
        })
        
        // Same error clearing for the current-password field.
        binding.editTextPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clear error when user starts typing
                viewModel.clearError()
            }
        })
        
        // Same error clearing for the retype field.
        binding.editTextRetypeNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clear error when user starts typing
                viewModel.clearError()
            }
        })

        // Runs on every onViewCreated, so a recreated view publishes the event again.
        EventBus.publish(BaseEvent(EventName.EVENT_CHANGE_PASSWORD))
    }
}
