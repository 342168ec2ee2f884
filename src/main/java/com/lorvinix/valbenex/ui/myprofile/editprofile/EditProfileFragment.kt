/*
 * Hosts the profile edit form and forwards its input to EditProfileViewModel. The save button
 * passes the three text fields to updateUser, and a photo path returned as a fragment result goes
 * to setFilePath. The view model's loading state switches the save button between progress colors
 * and its label. Typing in any field clears that field's layout error, and an analytics event is
 * published each time the view is created.
 */
package com.lorvinix.valbenex.ui.myprofile.editprofile

import app.analytics3.BaseEvent
import app.analytics3.EventName
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.hilt.editprofile.HiltBaseFragment
import app.bindingadapters.setButtonText
import app.bindingadapters.showProgressColors
import app.binding2.EditProfileBinding2 as FragmentEditProfileBinding
import events.EventBus
import com.valbenex.app.R

/**
 * The layout can be swapped through the constructor, and layoutId simply hands it to the base
 * fragment.
 */
class EditProfileFragment(private  val layoutRes: Int = R.layout.new_fragment_edit_profile) : HiltBaseFragment<EditProfileViewModel, FragmentEditProfileBinding>() {

    override val layoutId: Int
        get() = layoutRes



    /**
     * Scoped to this fragment, so the form state survives configuration changes but not leaving
     * the screen.
     */
    override val viewModel: EditProfileViewModel by viewModels ()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = AutoTransition()
        sharedElementReturnTransition = AutoTransition()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the listeners are set, so the layout's bindings read this view model.
        binding.viewModel = viewModel

        binding.buttonSave.setOnClickListener {
            viewModel.updateUser(binding.editTextUserEmail.text.toString(), binding.editTextUserName.text.toString(), binding.editTextPhone.text.toString())
        }

        // Registered on the parent manager and tied to the view lifecycle, so it is removed when
        // the view is destroyed. A result without a path string is ignored.
        parentFragmentManager.setFragmentResultListener("contentFilePath", viewLifecycleOwner) { _, result->
            result.getString("contentFilePath")?.let { viewModel.setFilePath(it) }
        }

        binding.editTextUserEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.emailLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        binding.editTextUserName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.nameLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        binding.editTextPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.phoneLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // The false value set in the view model's init gives the button its label on the first
        // observation.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.buttonSave.showProgressColors()

            } else {
                binding.buttonSave.setButtonText(R.string.edit_profile)
            }
        })

        EventBus.publish(BaseEvent(EventName.EVENT_MYPROFILE2))
    }

}
