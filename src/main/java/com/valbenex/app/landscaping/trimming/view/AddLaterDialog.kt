/*
 * Shows a non-cancellable message dialog whose close button and image tap only dismiss it, and
 * whose optional primary button dismisses it and then runs the caller's callback;
 * setShowSecondAction must be called before show() to take effect.
 */
package com.valbenex.app.landscaping.trimming.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import app.binding2.ItemActionBinding

class AddLaterDialog(context: Context, private val message: String, private val onPhotoAddLaterClicked: () -> Unit) : Dialog(context) {
    /**
     * Read only inside show(), so changing it while the dialog is already showing has no effect
     * until show() is called again.
     */
    private var showSecondAction: Boolean = false

    private lateinit var binding: ItemActionBinding

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onSkipClicked() {
        dismiss()
    }

    fun setShowSecondAction(showSecondAction: Boolean) {
        this.showSecondAction = showSecondAction
    }

    private fun onAddLaterTapped() {
        // Dismissing first means the callback runs after the dialog has started closing.
        dismiss()
        onPhotoAddLaterClicked.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ItemActionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
    }

    override fun show() {
        // super.show() creates the dialog on first use, which runs onCreate and initialises
        // binding, so the views are touched only after this call.
        super.show()
        binding.secondaryButton.setOnClickListener { onCloseClicked() }

        binding.titleView.text = message

        binding.imageView.setOnClickListener { onSkipClicked() }

        if (showSecondAction) {
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.setOnClickListener { onAddLaterTapped() }
        }
    }

}
