/*
 * A dialog fragment shows an action card whose button finishes the host activity with RESULT_OK
 * and a navigateTo_active extra set to false.
 */
package com.valbenex.app.landscaping.common.customquote.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ActionCardBinding
import dialogs2.AlertDialogFragment

class ConfirmFragment : AlertDialogFragment() {

    private lateinit var binding: ActionCardBinding

    companion object ConfirmLauncher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActionCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { onDoneClick(it) }
    }

    private fun onDoneClick(view: View?) {
        // If the fragment is no longer attached, activity is null, so no result is set and nothing
        // is finished.
        activity?.let {
            it.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("navigateTo_active", false)
            })
        }
        activity?.finish()
    }

}
